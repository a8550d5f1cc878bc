/*
 * Holds the access_token and openid fields of a WeChat OAuth token reply, with getters only.
 */
package xiang.ai.chen2.ww.entry;

/**
 * 微信 sns/oauth2/access_token 的返回
 */
public class OpenidBean {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
