// Stand-in for the AMap search SDK: what district to look up.
package com.amap.api.services.district;

public class DistrictSearchQuery {
    private String keywords = "";
    private String keywordsLevel;
    private boolean showBoundary;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setShowBoundary(boolean showBoundary) {
        this.showBoundary = showBoundary;
    }

    public void setKeywordsLevel(String keywordsLevel) {
        this.keywordsLevel = keywordsLevel;
    }
}
