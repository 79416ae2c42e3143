/*
 * Implements the PermissionChecker contract by asking the platform whether the app holds the
 * contacts-read, coarse-location or fine-location permission; all three go through one helper that
 * reports a failed check as not granted.
 */
package com.galrotro.android.utilities;

import android.Manifest;
import android.content.Context;

import com.galrotro.android.contract.PermissionChecker;

public class AndroidPermissionChecker implements PermissionChecker {

  Context context;

  public AndroidPermissionChecker(Context context) {
    this.context = context;
  }

  @Override public boolean hasContactsReadPermission() {
    return checkPermission(Manifest.permission.READ_CONTACTS);
  }

  @Override public boolean hasCoarseLocation() {
    return checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
  }

  @Override public boolean hasFineLocation() {
    return checkPermission(Manifest.permission.ACCESS_FINE_LOCATION);
  }

  private boolean checkPermission(String permission) {
    boolean granted;

    try {
      // Fully qualified because the contract interface has the same simple name; only
      // PERMISSION_GRANTED counts as true, so each denied result gives false.
      granted = androidx.core.content.PermissionChecker.checkSelfPermission(context, permission)
          == androidx.core.content.PermissionChecker.PERMISSION_GRANTED;
    } catch (RuntimeException ignore) {
      // treat a failed check as not granted
      granted = false;
    }

    return granted;
  }
}
