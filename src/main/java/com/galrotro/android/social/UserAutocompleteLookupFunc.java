/*
 * Turns each incoming Boolean into the query held since construction, whatever the Boolean's
 * value; a non-Boolean input fails the cast.
 */
package com.galrotro.android.social;

import rx.functions.Func1;

public final class UserAutocompleteLookupFunc implements Func1 {
  private final String query;

  public UserAutocompleteLookupFunc(String query) {
    this.query = query;
  }

  @Override
  public final Object call(Object value) {
    Boolean hasPermission = (Boolean) value;
    return query;
  }
}
