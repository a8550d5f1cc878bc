// Stand-in for the EaseUI library: a chat user; the nick is the user name unless set.
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;
    private String nick;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getNick() {
        return nick != null ? nick : username;
    }

    @Override
    public String toString() {
        return getNick();
    }
}
