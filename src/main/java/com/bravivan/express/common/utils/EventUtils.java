/*
 * Declares a Listener interface with positive and negative callbacks, plus a logEvent method whose
 * empty body reports nothing.
 */
package com.bravivan.express.common.utils;

public class EventUtils {
    public interface Listener {
        @SuppressWarnings("UnusedDeclaration")
        void onPositive();

        @SuppressWarnings("UnusedDeclaration")
        void onNegative();
    }

    public static void logEvent(String action, String label) {
        // Event reporting is disabled.
    }
}
