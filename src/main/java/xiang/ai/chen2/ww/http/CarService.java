/*
 * Retrofit declaration of three vehicle lookups, built by X.getCarApp: brands, the series under a
 * parentid, and the details of one carid.
 */
package xiang.ai.chen2.ww.http;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import xiang.ai.chen2.ww.entry.CarBase;
import xiang.ai.chen2.ww.entry.CarBean;
import xiang.ai.chen2.ww.entry.CarColorBase;

/**
 * Replies use CarBase or CarColorBase rather than Dto, and each call sends the appkey as a query
 * argument.
 */
public interface CarService {

    /**
     * car_brand 品牌
     */
    @GET("car/brand")
    Observable<CarBase<CarBean>> car_brand(@Query("appkey") String appkey);

    /**
     * car_carlist 车系列表
     */
    @GET("car/carlist")
    Observable<CarBase<CarBean>> car_carlist(@Query("parentid") String parentid, @Query("appkey") String appkey);


    /**
     * car_detail 车型
     */
    @GET("car/detail")
    Observable<CarColorBase<CarBean>> car_detail(@Query("carid") String carid, @Query("appkey") String appkey);

}
