/*
 * Holds one completion-rate record as three read-only strings: rate_desc, rate_string and
 * rate_time.
 */
package xiang.ai.chen2.ww.entry;

/**
 * 完成率记录 (app_rate_range_aut)
 */
public class CompletionRateBean {
    private String rate_desc;
    private String rate_string;
    private String rate_time;

    public String getRate_desc() {
        return rate_desc;
    }

    public String getRate_string() {
        return rate_string;
    }

    public String getRate_time() {
        return rate_time;
    }
}
