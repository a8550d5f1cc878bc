// Stand-in for the Hyphenate chat SDK: conversations kept in memory. A message sent while logged in
// is stored as sent (there is no chat server, so no replies come).
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    public void loadAllConversations() {
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    /** The conversation with this user, made when there is none yet. */
    public synchronized EMConversation getConversation(String username) {
        EMConversation c = conversations.get(username);
        if (c == null) {
            c = new EMConversation(username);
            conversations.put(username, c);
        }
        return c;
    }

    public void sendMessage(EMMessage message) {
        boolean online = EMClient.getInstance().getCurrentUser() != null;
        message.status = online ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
        getConversation(message.getTo()).appendMessage(message);
    }
}
