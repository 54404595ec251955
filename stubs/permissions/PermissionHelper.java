// Stand-in for the library's permission helper (no registry serves it): asks the Context.
package permissions;

import android.content.Context;

public final class PermissionHelper {
    private PermissionHelper() { }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
