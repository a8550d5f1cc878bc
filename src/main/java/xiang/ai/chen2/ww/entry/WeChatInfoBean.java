package xiang.ai.chen2.ww.entry;

/**
 * 微信 sns/userinfo 的返回
 */
public class WeChatInfoBean {
    private String openid;
    private String nickname;
    private int sex;
    private String headimgurl;
    private String unionid;

    public String getNickname() {
        return nickname;
    }
}
