/*
 * Holds only the nickname from a WeChat user-info reply.
 */
package xiang.ai.chen2.ww.entry;

/**
 * 微信 sns/userinfo 的返回
 */
public class WeChatInfoBean {
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
