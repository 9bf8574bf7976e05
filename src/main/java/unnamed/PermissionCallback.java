/*
 * getRequestCode must return the same value when the request is made and when its result comes
 * back, or PermissionRequester cannot match them.
 */
package unnamed;

/**
 * What a screen asks PermissionRequester for, and how it hears the answer.
 */
public interface PermissionCallback {
    int getRequestCode();

    String[] getPermissions();

    void onPermissionsGranted();

    void onPermissionsDenied();
}
