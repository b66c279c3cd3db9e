// Stand-in for XXPermissions' OnPermission callback, as the app calls it.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** The granted permissions; all is true when every requested one is granted. */
    void hasPermission(List<String> granted, boolean all);

    /** The denied permissions; never is true when the system will not ask for one of them again. */
    void noPermission(List<String> denied, boolean never);
}
