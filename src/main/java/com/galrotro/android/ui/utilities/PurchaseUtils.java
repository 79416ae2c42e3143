/*
 * Maps a payment card type to a drawable resource id, in a small set and a square set, covering
 * four card brands plus an unknown-card fallback.
 */
package com.galrotro.android.ui.utilities;

import com.galrotro.android.ui.R;
import com.galrotro.api.model.checkout.PaymentMethodCardType;

@SuppressWarnings("unused")
public final class PurchaseUtils {
  /**
   * Null and every unlisted card type map to the small unknown-card icon.
   */
  public static int getCardDrawableResourceSmall(PaymentMethodCardType cardType) {
    int cardDrawable;
    if (cardType == null) {
      return R.drawable.sg_ic_card_unknown_small;
    }

    switch (cardType) {
      case VISA:
        cardDrawable = R.drawable.sg_ic_visa_small;
        break;
      case MASTERCARD:
        cardDrawable = R.drawable.sg_ic_mastercard_small;
        break;
      case DISCOVER:
        cardDrawable = R.drawable.sg_ic_discover_small;
        break;
      case AMERICAN_EXPRESS:
        cardDrawable = R.drawable.sg_ic_american_express_small;
        break;
      default:
        cardDrawable = R.drawable.sg_ic_card_unknown_small;
    }

    return cardDrawable;
  }

  /**
   * Same mapping as the small variant but with the square icons; null and unlisted types give the
   * large unknown-card icon.
   */
  public static int getCardDrawableResourceSquare(PaymentMethodCardType cardType) {
    int cardDrawableResource;

    if (cardType == null) {
      return R.drawable.sg_ic_card_unknown_large;
    }

    switch (cardType) {
      case VISA:
        cardDrawableResource = R.drawable.sg_ic_sg_card_visa;
        break;
      case MASTERCARD:
        cardDrawableResource = R.drawable.sg_ic_sg_card_mastercard;
        break;
      case AMERICAN_EXPRESS:
        cardDrawableResource = R.drawable.sg_ic_sg_card_amex;
        break;
      case DISCOVER:
        cardDrawableResource = R.drawable.sg_ic_sg_card_discover;
        break;
      default:
        cardDrawableResource = R.drawable.sg_ic_card_unknown_large;
        break;
    }

    return cardDrawableResource;
  }
}
