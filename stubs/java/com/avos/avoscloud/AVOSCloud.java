// Stand-in for the old LeanCloud SDK: set-up (the objects come from the file named by xiang.leancloud, see AVQuery).
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {
    public static void initialize(Context context, String appId, String clientKey) {
    }
}
