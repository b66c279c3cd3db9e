// Stand-in for XXPermissions under its ProGuard-shortened name h, as the app calls it (h.a(...)).
package com.hjq.permissions;

import android.app.Activity;

public class h extends XXPermissions {
    h(Activity activity) {
        super(activity);
    }
}
