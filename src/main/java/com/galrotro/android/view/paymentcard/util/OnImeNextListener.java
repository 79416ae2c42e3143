package com.galrotro.android.view.paymentcard.util;

import com.galrotro.android.view.paymentcard.ui.PaymentCardView;

/** Called when the IME's next action is pressed in the card's last input; true consumes it. */
public interface OnImeNextListener {
    boolean onImeNext(PaymentCardView view);
}
