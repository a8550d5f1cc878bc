// Stand-in for the Getui push SDK: gives this install a stable random client id (kept in shared
// preferences) and hands it to the registered receiving service once both are set up. No pushes arrive by themselves.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<?> pushService;
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userPushService) {
        pushService = userPushService;
        sendClientId(context);
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
        sendClientId(context);
    }

    private void sendClientId(Context context) {
        if (pushService != null && intentService != null) {
            context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_CLIENT_ID, getClientid(context)));
        }
    }

    public synchronized String getClientid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
        String cid = sp.getString("cid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("cid", cid).apply();
        }
        return cid;
    }

    /** There is no push server to receive it: true only once the SDK is set up. */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        return pushService != null && taskid != null && messageid != null;
    }
}
