// Stand-in for XXPermissions' OnPermission callback under its ProGuard-shortened name c, as the app calls it.
package com.hjq.permissions;

import java.util.List;

public interface c {
    /** The granted permissions; all is true when every requested one is granted. */
    void a(List<String> granted, boolean all);

    /** The denied permissions; never is true when the system will not ask for one of them again. */
    void b(List<String> denied, boolean never);
}
