// Stand-in for XXPermissions' Permission class under its ProGuard-shortened name d; d.a is its Group of
// permission sets: c = location, d = storage (LoginActivity asks it next to location for the update download).
package com.hjq.permissions;

import android.Manifest;

public final class d {
    public static final class a {
        public static final String[] c = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        public static final String[] d = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
