/*
 * Binds one purchase into a history row and adds payment, order number, market and optional
 * contact views to the shared ones. bindData takes the status text and date from the fulfillment
 * when there is one, otherwise from the status details, and builds the summary from the Total line
 * item. It then fills the payment block according to the payment type. Finally it matches the
 * purchase's market name against the supplied list to show a display name. Because holders are
 * recycled, the views whose content depends on a branch are reset before branching.
 */
package com.galrotro.android.sdk.ui.adapter.viewholder.history;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.TextViewCompat;

import com.galrotro.android.gson.GalroTroGson;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.ui.utilities.PurchaseUtils;
import com.galrotro.android.utilities.CurrencyUtil;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.android.utilities.LineItemsUtil;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.checkout.AndroidPayInstrumentationDoc;
import com.galrotro.api.model.checkout.LineItem;
import com.galrotro.api.model.checkout.LineItemRole;
import com.galrotro.api.model.checkout.Purchase;
import com.galrotro.api.model.checkout.PurchasePaymentType;
import com.galrotro.api.model.markets.Market;

import java.util.Date;
import java.util.List;

public class SdkViewHolderHistoryPurchase extends SdkViewHolderHistory {

    private ViewGroup layoutPayment;

    private TextView textPayment;

    private TextView textPaymentInfo;

    private TextView textOrderNumber;

    private TextView textMarket;

    private TextView textContact;

    /**
     * Holds the market matched during the last bindData call, or null when no entry matched the
     * purchase's market name.
     */
    private Market market;

    public SdkViewHolderHistoryPurchase(View itemView, AuthUser authUser) {
        super(itemView, authUser);

        layoutPayment = itemView.findViewById(R.id.layout_payment);
        textPayment = itemView.findViewById(R.id.text_payment);
        textPaymentInfo = itemView.findViewById(R.id.text_payment_info);
        textMarket = itemView.findViewById(R.id.text_market);
        textOrderNumber = itemView.findViewById(R.id.text_order_number);
        textContact = itemView.findViewById(R.id.text_contact);
    }

    /**
     * marketSgs must be non-null; an empty list makes the row fall back to the raw market name
     * from the purchase.
     */
    public void bindData(
            Purchase purchase,
            List<Market> marketSgs
    ) {
        final Resources resources = itemView.getResources();

        final String status;
        final Date statusDate;
        // When a fulfillment is present, it takes priority over the status details for both the
        // status text and the date.
        if (purchase.getFulfillment() == null) {
            status = purchase.getStatusDetails().displayStatus;
            statusDate = purchase.getStatusDetails().dateTime;
        } else {
            status = purchase.getFulfillment().displayStatus;
            statusDate = purchase.getFulfillment().dateTime;
        }

        final LineItem total = LineItemsUtil.getByRole(purchase.getLineItems(), LineItemRole.Total.INSTANCE);
        // Without a Total line item, the missing-price plural gets only the quantity. For example,
        // a quantity of 3 picks the plural form and fills in the count, and no price is shown.
        if (total == null) {
            textSummary.setText(resources.getQuantityString(R.plurals.sge_ticket_history_summary_purchase_missing_price, purchase.getProduct().getQuantity(), purchase.getProduct().getQuantity()));
        } else {
            final String price = CurrencyUtil.getInstance()
                                             .getDecimalCurrencyFormat().format(total.totalPrice);

            textSummary.setText(resources.getQuantityString(R.plurals.sge_ticket_history_summary_purchase, purchase.getProduct().getQuantity(), purchase.getProduct().getQuantity(), price));
        }

        // Whichever source supplied the status must also carry a dateTime, since getTime() is
        // called on it without a check.
        textInfo.setText(resources.getString(R.string.sge_ticket_history_status_info, status, DateHelper.getDate(itemView.getContext(), statusDate.getTime(), true)));

        // Reset the payment block first: show the layout, and clear and hide the extra info, so
        // text from an earlier purchase does not carry over.
        layoutPayment.setVisibility(View.VISIBLE);
        textPaymentInfo.setText(null);
        textPaymentInfo.setVisibility(View.GONE);
        if (purchase.getPaymentMethod().type == PurchasePaymentType.GOOGLE_WALLET) {
            textPayment.setText(R.string.sge_google_wallet);

            Drawable icon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.sge_ic_google_wallet_logo);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textPayment, icon, null, null, null);
        } else if (purchase.getPaymentMethod().type == PurchasePaymentType.ANDROID_PAY) {
            textPayment.setText(R.string.sge_android_pay);

            Drawable icon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.sge_ic_android_pay_horizontal);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textPayment, icon, null, null, null);

            // The Android Pay instrument document is stored as JSON and parsed with the standard
            // Gson, and each payment description becomes one line of the info text. Any failure
            // while parsing or reading it goes to crashReporter, and the info view stays hidden
            // from the reset above.
            try {
                AndroidPayInstrumentationDoc doc = GalroTroGson.INSTANCE
                        .getStandardGson()
                        .fromJson(purchase.getPaymentMethod().data.getInstrumentTransactionDoc(), AndroidPayInstrumentationDoc.class);

                // Gson returns null for null or empty JSON input, so the info view is shown only
                // when a document was actually parsed.
                if (doc != null) {
                    textPaymentInfo.setText(TextUtils.join("\n", doc.paymentDescriptions));
                    textPaymentInfo.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                crashReporter.failsafe(e);
            }
        } else {
            // Other payment types with no payment data hide the whole payment block. Otherwise the
            // row shows the last four digits with a small card icon chosen from the card type.
            if (purchase.getPaymentMethod().data == null) {
                layoutPayment.setVisibility(View.GONE);
            } else {
                textPayment.setText(purchase.getPaymentMethod().data.getLastFourDigits());

                Drawable cardDrawable = AppCompatResources.getDrawable(itemView.getContext(), PurchaseUtils.getCardDrawableResourceSmall(purchase.getPaymentMethod().data.getCardType()));
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textPayment, cardDrawable, null, null, null);
            }
        }

        textOrderNumber.setText(purchase.getOrderId());
        userAvatarView.setUser(picasso, authUser);

        // the holder is recycled, so drop the market of a previous purchase
        this.market = null;
        // The loop does not stop at the first match, so if several markets share a name (ignoring
        // case), the last one in the list wins.
        for (Market market : marketSgs) {
            if (market.name.equalsIgnoreCase(purchase.getMarket())) {
                this.market = market;
            }
        }

        final String marketName;
        // An unmatched market falls back to the raw market name from the purchase, and the contact
        // line uses the same name.
        if (market == null) {
            marketName = purchase.getMarket();
        } else {
            marketName = market.displayName;
        }

        textMarket.setText(marketName);
        // the contact view is not present in every layout
        if (textContact != null) {
            textContact.setText(resources.getString(R.string.sge_ticket_history_contact_info, marketName));
        }
    }
}
