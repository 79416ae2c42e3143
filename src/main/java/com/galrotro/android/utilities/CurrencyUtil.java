/*
 * Keeps per-thread currency formatters in an enum singleton; each thread builds its own
 * NumberFormat on first get, since NumberFormat instances are not thread-safe.
 */
package com.galrotro.android.utilities;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Currency formats fixed to the US dollar ({@code Locale.US}), whatever the device's currency.
 */
public enum CurrencyUtil {
  INSTANCE;

  private final ThreadLocal<NumberFormat> noDecimalCurrency = new ThreadLocal<NumberFormat>() {
    @Override protected NumberFormat initialValue() {
      // Separators and symbol placement follow the device's default locale; only the currency
      // itself is fixed.
      NumberFormat instance = NumberFormat.getCurrencyInstance();
      instance.setCurrency(Currency.getInstance(Locale.US));
      instance.setMaximumFractionDigits(0);
      instance.setGroupingUsed(true);
      return instance;
    }
  };

  private final ThreadLocal<NumberFormat> decimalCurrency = new ThreadLocal<NumberFormat>() {
    @Override protected NumberFormat initialValue() {
      NumberFormat instance = NumberFormat.getCurrencyInstance();
      instance.setCurrency(Currency.getInstance(Locale.US));
      // Allows at most two fraction digits with grouping, so 1234.5 prints as $1,234.50 when the
      // default locale is US.
      instance.setMaximumFractionDigits(2);
      instance.setGroupingUsed(true);
      return instance;
    }
  };

  public static CurrencyUtil getInstance() {
    return INSTANCE;
  }

  public NumberFormat getDecimalCurrencyFormat() {
    return decimalCurrency.get();
  }
}
