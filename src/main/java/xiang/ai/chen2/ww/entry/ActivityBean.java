/*
 * Holds the description text of one recommended activity, read-only.
 */
package xiang.ai.chen2.ww.entry;

/**
 * 推荐活动 (app_activity_tuijian_list)
 */
public class ActivityBean {
    private String activity_desc;// 活动描述

    public String getActivity_desc() {
        return activity_desc;
    }
}
