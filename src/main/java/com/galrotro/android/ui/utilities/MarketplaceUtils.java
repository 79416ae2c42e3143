/*
 * Turns marketplace listing and payout statuses into display strings, with a shared unknown string
 * as fallback, and picks and describes split options.
 */
package com.galrotro.android.ui.utilities;

import android.content.res.Resources;
import android.text.TextUtils;

import com.galrotro.android.ui.R;
import com.galrotro.api.model.sales.MarketplaceListing;
import com.galrotro.api.model.sales.Payout;
import com.galrotro.api.model.sales.PayoutStatus;
import com.galrotro.api.model.sales.SplitOption;
import com.galrotro.java.util.Lists;

import java.util.List;

public class MarketplaceUtils {
  public static String getDisplayStatus(Resources resources, MarketplaceListing listing) {
    // The listing itself must be non-null; a null status, or one other than OPEN and CLOSED, falls
    // through to unknown.
    if (listing.getStatus() != null) {
      switch (listing.getStatus()) {
        case OPEN:
          return resources.getString(R.string.sg_marketplace_listing_status_open);
        case CLOSED:
          return resources.getString(R.string.sg_marketplace_listing_status_closed);
      }
    }
    return resources.getString(R.string.sg_status_unknown);
  }

  public static String getDisplayStatus(Resources resources, Payout payout) {
    // Unlike the listing overload, a null payout is accepted and treated as an unknown status.
    PayoutStatus status = payout == null ? null : payout.getStatus();
    if (status != null) {
      switch (status) {
        case PENDING:
          return resources.getString(R.string.sg_payout_status_pending);
        case ISSUED:
          return resources.getString(R.string.sg_payout_status_issued);
      }
    }
    return resources.getString(R.string.sg_status_unknown);
  }

  public static SplitOption getDefaultSplit(List<SplitOption> splitOptions) {
    if (Lists.isNullOrEmpty(splitOptions)) {
      return null;
    }

    SplitOption defaultSplit = splitOptions.get(0);
    // The first option flagged default wins, else the first element; e.g. [A, B default, C
    // default] gives B, and [A, B] gives A.
    for (SplitOption splitOption : splitOptions) {
      if (splitOption.isDefault) {
        defaultSplit = splitOption;
        break;
      }
    }

    return defaultSplit;
  }

  public static String getDisplayDescription(SplitOption option) {
    // Falls back to the full description when the short one is null or empty.
    if (!TextUtils.isEmpty(option.shortDescription)) {
      return option.shortDescription;
    } else {
      return option.description;
    }
  }
}
