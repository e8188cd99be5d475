// Stand-in for XXPermissions (com.hjq.permissions.Permission): the permission names callers request.
package com.hjq.permissions;

/**
 * Only four names here; XXPermissions defines many more.
 */
public final class Permission {
    private Permission() {
    }

    public static final String CAMERA = "android.permission.CAMERA";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
}
