// Stand-in for XXPermissions (com.hjq.permissions.OnPermissionCallback): the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** permissions: those granted; all: whether every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: those refused; never: whether one of them was refused for good ("don't ask again"). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
