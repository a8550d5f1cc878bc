/*
 * Holds the url string returned for an uploaded file, read-only.
 */
package xiang.ai.chen2.ww.entry;

/**
 * 上传的文件 (AppFileUpload)
 */
public class FileBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
