/*
 * Static helpers that convert between dip and pixels using the screen density, format a numeric
 * string as money, and check a mobile number pattern.
 */
package com.example.x.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Util {

    /**
     * 手机单位转换 dip to px
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values. For example, 3 dip
        // at density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 手机单位转换 px to dip
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }



    public static String formatMoney(String st_money, int accuracy){
        // Null, empty and the literal text "null" return an empty string. Other non-numeric text
        // makes parseDouble throw.
        if(st_money==null || "null".equals(st_money) || st_money.length()<1)
            return "";
        double money=Double.parseDouble(st_money);
        NumberFormat df=null;
        if(accuracy==0){
            df = new DecimalFormat("######");
        }else{
            StringBuffer sb=new StringBuffer();
            sb.append("######.");
            for(int i=0;i<accuracy;i++){
                sb.append("#");
            }
            df = new DecimalFormat(sb.toString());
        }
        String rt= df.format(money);
        // Each # drops trailing zeros, so ".0" is added to whole results. For example, "3.10" at
        // accuracy 2 gives "3.1", and "3" gives "3.0".
        if(rt.indexOf(".")==-1){
            rt+=".0";
        }
        return rt+"";
    }

    /**
     * 严格返回true
     */
    public static boolean isMobileNO(String phoneNo){
        if(TextUtils.isEmpty(phoneNo)){
            return false;
        }
        // Matches exactly 11 digits: a 1, then 3, 5 or 8, then nine more.
        String  elreg = "[1][358]\\d{9}";
        if(phoneNo.matches(elreg)){
            return true;
        }
        return false;
    }

}
