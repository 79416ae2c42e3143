/*
 * Checks runtime permissions, stopping at the first one not granted.
 */
package com.galrotro.android.ui.utilities;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

@SuppressWarnings("unused")
public final class PermissionsHelper {

  public static boolean hasAllPermissions(Context context, String... permissions) {
    // An empty permission list returns true.
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }
}
