/*
 * Lazily creates one shared Otto Bus and hands the same instance to every caller.
 */
package com.bravivan.express.common.utils;

import com.squareup.otto.Bus;

/**
 * otto事件总线
 */
public class BusProvider {
    private static Bus bus;

    public static Bus getBus() {
        if (bus == null) {
            bus = new Bus();
        }
        return bus;
    }
}
