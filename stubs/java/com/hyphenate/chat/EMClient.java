// Stand-in for the Hyphenate chat SDK: accounts and the logged-in user kept in memory; login and
// logout answer on the main thread (204 = no such user, 202 = wrong password, 203 = user exists).
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> accounts = new HashMap<>();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * The context and options are ignored here, while the SDK sets itself up from them.
     */
    public void init(Context context, EMOptions options) {
    }

    public synchronized void createAccount(String username, String password) throws HyphenateException {
        if (accounts.containsKey(username)) throw new HyphenateException(203, "User already exist");
        accounts.put(username, password);
    }

    /**
     * Answers are posted to the main thread here, while the SDK calls EMCallBack from a worker
     * thread once the server replies.
     */
    public void login(String username, String password, EMCallBack callback) {
        String known;
        synchronized (this) {
            known = accounts.get(username);
        }
        if (known == null) {
            main.post(() -> callback.onError(204, "User does not exist"));
        } else if (!known.equals(password)) {
            main.post(() -> callback.onError(202, "User authentication failed"));
        } else {
            currentUser = username;
            main.post(callback::onSuccess);
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        if (callback != null) main.post(callback::onSuccess);
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
