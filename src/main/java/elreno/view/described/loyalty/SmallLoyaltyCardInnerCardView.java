/*
 * Binds a loyalty descriptor into a card that shows its localized name and card number, and on tap
 * starts the full-screen barcode activity with the descriptor's card as an extra. The inherited
 * setData decides what runs. isValidObject hides the card unless both the descriptor and its card
 * exist, and shouldUpdate allows a re-bind only for an unequal descriptor. So initialize runs only
 * on valid data and can read loyalty.card without a null check.
 */
package elreno.view.described.loyalty;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.LoyaltyDescriptor;

import java.util.Objects;

import elreno.util.LocalizedStringUtil;
import elreno.view.googleCard.ElrenoCardView;
import elreno.view.googleCard.LoyaltyBarcodeFullActivity;

/**
 * One loyalty card in the loyalty pager: its name and number. A tap opens the card's barcode
 * full screen.
 */
public class SmallLoyaltyCardInnerCardView extends ElrenoCardView<LoyaltyDescriptor> {

    private final TextView mName;
    private final TextView mNumber;

    public SmallLoyaltyCardInnerCardView(Context context) {
        this(context, null);
    }

    public SmallLoyaltyCardInnerCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallLoyaltyCardInnerCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.small_loyalty_card_inner_card_view, this);
        mName = findViewById(R.id.loyaltyCardName);
        mNumber = findViewById(R.id.loyaltyCardNumber);
    }

    @Override
    protected void initialize() {
        final LoyaltyDescriptor loyalty = getData();
        mName.setText(LocalizedStringUtil.getString(getContext(), loyalty.name));
        // displays may be null even when the card is valid. In that case the number text is
        // cleared, so a previous card's number does not stay on screen.
        mNumber.setText(loyalty.card.displays != null ? loyalty.card.displays.cardNumber : null);
    }

    @Override
    protected boolean shouldUpdate(LoyaltyDescriptor oldData, LoyaltyDescriptor newData) {
        // With equal descriptors the shown name and number are left as they are; the result
        // depends on LoyaltyDescriptor's equals.
        return !Objects.equals(oldData, newData);
    }

    @Override
    protected boolean isValidObject(LoyaltyDescriptor data) {
        return data != null && data.card != null;
    }

    /**
     * This result matters during construction. The base constructor calls isClickable and installs
     * the click listener only when it returns true, so this constant is what makes the tap reach
     * onCardClicked.
     */
    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public void onCardClicked() {
        final Intent intent = new Intent(getContext(), LoyaltyBarcodeFullActivity.class);
        intent.putExtra(LoyaltyBarcodeFullActivity.CUSTOMER_LOYALTY_CARD, getData().card);
        getContext().startActivity(intent);
    }
}
