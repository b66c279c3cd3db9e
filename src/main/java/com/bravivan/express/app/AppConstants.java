package com.bravivan.express.app;

import com.bravivan.express.mvp.model.bean.UserBean;

/**
 * Process-wide state shared by the screens. The names are historical; each field says what it holds.
 */
public class AppConstants {

    /** The logged-in courier (null when logged out); saved and restored through UserBean. */
    public static UserBean currentUser;

    /** Download url of the pending app update, set before the update dialog and read by UpdateService. */
    public static String currentToken;

    /** True while the app update is downloading. */
    public static boolean loggedIn;

    /** Password mode of the change-password screen: 0 = no password set yet (no old password asked), 1 = has one. */
    public static int requestTimeout;
}
