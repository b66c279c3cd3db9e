package com.bravivan.express.app;

import com.bravivan.express.mvp.model.bean.UserBean;

/**
 * Process-wide state shared by the screens.
 */
public class AppConstants {

    /** The logged-in courier (null when logged out); saved and restored through UserBean. */
    public static UserBean currentUser;

    /** Download url of the pending app update, set before the update dialog and read by UpdateService. */
    public static String updateUrl;

    /** True while the app update is downloading. */
    public static boolean downloading;

    /** Whether the courier has a password, read by the change-password screen: 0 = none yet (no old password asked), 1 = has one. */
    public static int hasPassword;
}
