// Stand-in for the Getui push SDK: a command result (10009 = set tag, 10006 = feedback).
package com.igexin.sdk.message;

public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
