// Stand-in for the Hyphenate chat SDK: a chat message kept in memory.
package com.hyphenate.chat;

import java.util.UUID;

public class EMMessage {
    public enum Direct {SEND, RECEIVE}

    public enum Status {SUCCESS, FAIL, INPROGRESS, CREATE}

    private final String msgId = UUID.randomUUID().toString();
    private final String from;
    private final String to;
    private final EMMessageBody body;
    private final Direct direct;
    private final long msgTime = System.currentTimeMillis();
    /**
     * sendMessage sets this straight to SUCCESS or FAIL, while the SDK passes through INPROGRESS
     * while the server answers.
     */
    Status status = Status.CREATE;
    boolean unread;

    EMMessage(String from, String to, EMMessageBody body, Direct direct) {
        this.from = from;
        this.to = to;
        this.body = body;
        this.direct = direct;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), username, new EMTextMessageBody(content), Direct.SEND);
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

}
