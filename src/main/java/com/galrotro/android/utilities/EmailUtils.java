package com.galrotro.android.utilities;

import java.util.regex.Pattern;

public final class EmailUtils {

  /**
   * Passes anything with at least one character on each side of an '@', e.g. "a@b". A null
   * argument throws.
   */
  private static final Pattern PATTERN_EMAIL = Pattern.compile(".+@.+");

  /**
   * Validates if a string is an email.
   */
  public static boolean isEmail(CharSequence email) {
    return PATTERN_EMAIL.matcher(email)
        .matches();
  }
}
