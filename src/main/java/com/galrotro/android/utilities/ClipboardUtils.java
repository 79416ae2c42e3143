/*
 * Copies text to the system clipboard as a plain-text clip with the given label, replacing the
 * current primary clip.
 */
package com.galrotro.android.utilities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.NonNull;

public class ClipboardUtils {

  public static void copyText(Context context, @NonNull String label, @NonNull String text) {
    ClipboardManager clipboardManager = (ClipboardManager) context
        .getSystemService(Context.CLIPBOARD_SERVICE);

    // getSystemService can return null; in that case nothing is copied and no error is raised.
    if (clipboardManager != null) {
      clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text));
    }
  }
}
