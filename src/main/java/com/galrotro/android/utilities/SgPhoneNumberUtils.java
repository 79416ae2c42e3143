/*
 * Formats a phone number for display; null or empty input is returned unchanged.
 */
package com.galrotro.android.utilities;

import android.os.Build;
import android.telephony.PhoneNumberUtils;

import com.galrotro.java.util.SgTextUtils;

import java.util.Locale;

public final class SgPhoneNumberUtils {

  public static String formatNumber(String number) {
    if (SgTextUtils.isEmpty(number)) return number;

    // Below Lollipop the one-argument formatter is used; from Lollipop on, the number is formatted
    // for the US country code.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      return PhoneNumberUtils.formatNumber(number);
    } else {
      return PhoneNumberUtils.formatNumber(number, Locale.US.getCountry());
    }
  }
}
