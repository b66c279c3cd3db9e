// Stand-in for XXPermissions' Permission class; Group holds its permission sets: location, and storage
// (LoginActivity asks it next to location for the update download).
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
    public static final class Group {
        public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
