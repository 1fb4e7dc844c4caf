// Stand-in for RongCloud IM kit: permission checks on Android's own API.
package io.rong.imkit.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheckUtil {
    public static boolean checkPermissions(Context context, String[] permissions) {
        if (context == null) {
            return false;
        }
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Tells the user which permissions were refused. */
    public static void showRequestPermissionFailedAlter(Context context, String[] permissions, int[] grantResults) {
        if (context == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        new AlertDialog.Builder(context)
                .setMessage("需要以下权限: " + TextUtils.join(", ", denied))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
