package com.galrotro.android.utilities;

import com.galrotro.api.model.checkout.LineItem;
import com.galrotro.api.model.checkout.LineItemRole;
import com.galrotro.java.util.Lists;

import java.util.List;

public final class LineItemsUtil {

  /**
   * Finds a line item by its role.
   *
   * @param lineItems {@link List} of line items.
   * @param lineItemRole {@link LineItemRole}
   * @return The first line item with that role. If not found, null will be
   * returned.
   */
  public static LineItem getByRole(List<LineItem> lineItems, LineItemRole lineItemRole) {
    // Null or empty lists return null before lineItemRole is touched.
    if (Lists.isNullOrEmpty(lineItems)) {
      return null;
    }

    for (LineItem item : lineItems) {
      // equals is called on lineItemRole, so items with a null role are skipped, but lineItemRole
      // must not be null once the list has items.
      if (lineItemRole.equals(item.getRole())) {
        return item;
      }
    }

    return null;
  }
}
