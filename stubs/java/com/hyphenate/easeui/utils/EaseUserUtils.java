// Stand-in for the EaseUI library: user info (there is no profile source, so the user name is the nick).
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {
    public static EaseUser getUserInfo(String username) {
        return new EaseUser(username);
    }

    /** No avatars are known: the view keeps the picture its layout gives it. */
    public static void setUserAvatar(Context context, String username, ImageView imageView) {
    }
}
