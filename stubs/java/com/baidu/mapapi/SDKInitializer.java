// Stand-in for the Baidu map SDK's SDKInitializer: the stand-in SDK needs no set-up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
        // the stand-in SDK checks no key and loads no native library
    }

    public static void setCoordType(CoordType coordType) {
        // the stand-in place list is in BD09LL, the only type the app sets
    }
}
