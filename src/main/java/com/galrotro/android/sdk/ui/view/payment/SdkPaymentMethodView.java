/*
 * Shows one saved card payment method as a list row and reports user actions to a
 * PaymentMethodViewListener. The constructor picks a layout by view type and binds the child
 * views. setData fills in the icon, last four digits, name and expiration, builds the options
 * popup menu and syncs the radio. setData must run before the options button is tapped, because
 * the popup menu is created there. The listener must be set before the user checks the radio or
 * picks a menu item, because it is called without a null check.
 */
package com.galrotro.android.sdk.ui.view.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.PopupMenuCompat;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView;
import com.galrotro.android.ui.utilities.PurchaseUtils;
import com.galrotro.android.ui.widgets.CheatSheet;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.checkout.PaymentMethodCardType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SdkPaymentMethodView extends RelativeLayout
        implements AdapterItemView<SdkPaymentMethodViewModel> {

    /**
     * Chooses the layout, the icon size, the popup menu resource and what the default indicator
     * means.
     */
    public enum ViewType {
        SELECTION,
        MANAGEMENT,
        RECOUPMENT,
    }

    public interface PaymentMethodViewListener {
        void onCheckedChanged(@NonNull SdkPaymentMethodView view, boolean isChecked);
        void onDeleteClicked(@NonNull SdkPaymentMethodView view);
        void onEditClicked(@NonNull SdkPaymentMethodView view);
        void onSetAsDefaultClicked(@NonNull SdkPaymentMethodView view);
    }

    /**
     * Fixed at construction, because init inflates the layout for this type only once.
     */
    private final ViewType viewType;

    ImageView cardIcon;
    TextView cardLastFourDigits;
    TextView cardNameAndExpiration;
    View deleteProgress;
    View optionsMenu;
    View defaultIndicator;
    /**
     * Null when the inflated layout has no view with id radio, which is why init and
     * setSelfChecked check it first.
     */
    CompoundButton radio;

    private PaymentMethodViewListener paymentMethodViewListener;
    private SdkPaymentMethodViewModel paymentMethod;
    /**
     * True only while setSelfChecked changes the radio, so onCheckedChanged can tell code-driven
     * changes from user taps.
     */
    private boolean isSelfSettingChecked;
    private PopupMenu popupMenu;

    public SdkPaymentMethodView(@NonNull Context context, @NonNull ViewType viewType) {
        super(context);
        this.viewType = viewType;
        init();
    }

    private void init() {
        int layoutId;

        // SELECTION gets its own layout; RECOUPMENT, MANAGEMENT and any other value share the
        // management layout.
        switch (viewType) {
            case SELECTION:
                layoutId = R.layout.sge_view_payment_method_selection;
                break;
            case RECOUPMENT:
            case MANAGEMENT:
            default:
                layoutId = R.layout.sge_view_payment_method_management;
                break;
        }

        // Passing this as the root attaches the inflated views under this RelativeLayout, so the
        // findViewById calls below find them.
        inflate(getContext(), layoutId, this);

        cardIcon = findViewById(R.id.card_icon);
        cardLastFourDigits = findViewById(R.id.card_last_four_digits);
        cardNameAndExpiration = findViewById(R.id.card_name_and_expiration);
        optionsMenu = findViewById(R.id.item_options);
        optionsMenu.setOnClickListener(this::onItemOptionsClicked);
        deleteProgress = findViewById(R.id.delete_progress);
        defaultIndicator = findViewById(R.id.is_default);
        radio = findViewById(R.id.radio);
        if (radio != null) {
            radio.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> onCheckedChanged());
        }
    }

    @Override
    public void setData(@NonNull SdkPaymentMethodViewModel data) {
        paymentMethod = data;

        setSelfChecked(data);

        PaymentMethod method = data.paymentMethod;

        cardIcon.setImageResource(getCardDrawableResource(method.getCardType()));
        cardLastFourDigits.setText(getResources().getString(R.string.sge_card_last_four_fmt, method.getLastFourDigits()));

        // The day is set to 1 before the month so that a long current day cannot roll the date
        // over. On the 31st, setting April would otherwise roll to May 1. Calendar months start at
        // 0, so an expiration month of 4 is stored as 3.
        final Calendar calendar = DateHelper.getCalendarInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, method.getExpirationMonth().intValue() - 1);
        calendar.set(Calendar.YEAR, method.getExpirationYear().intValue());

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat formatter = new SimpleDateFormat(getContext().getString(R.string.sge_card_expiration_format), Locale.US);
        String formattedExpiration = formatter.format(calendar.getTime());

        cardNameAndExpiration.setText(getResources().getString(R.string.sge_card_name_and_expiration_fmt, method.getFirstName(), method.getLastName(), formattedExpiration));

        // Each bind builds a fresh menu, so a row that is bound again does not keep menu items
        // from its earlier data.
        popupMenu = new PopupMenu(getContext(), optionsMenu);
        optionsMenu.setOnTouchListener(PopupMenuCompat.getDragToOpenListener(popupMenu));

        // In RECOUPMENT the indicator marks methods eligible for recoupment, and in MANAGEMENT it
        // marks the default method. SELECTION rows always hide it.
        boolean isVisible = (viewType == ViewType.RECOUPMENT && method.getEligibleForRecoupment())
                            || (viewType == ViewType.MANAGEMENT && method.isDefault());
        defaultIndicator.setVisibility(isVisible ? VISIBLE : GONE);
        CheatSheet.setup(defaultIndicator);

        inflateMenu();
    }

    private void setSelfChecked(SdkPaymentMethodViewModel data) {
        if (radio != null) {
            isSelfSettingChecked = true;
            radio.setChecked(data.isSelected);
            isSelfSettingChecked = false;
        }
    }

    /**
     * Called by the radio's change listener. Changes made inside setSelfChecked return early, so
     * binding data never reports a selection to the listener.
     */
    public void onCheckedChanged() {
        if (isSelfSettingChecked) {
            return;
        } //don't care about calls from radio.setChecked(..)

        paymentMethodViewListener.onCheckedChanged(this, radio.isChecked());
    }

    @Override
    @Nullable
    public SdkPaymentMethodViewModel getData() {
        return paymentMethod;
    }

    @DrawableRes
    private int getCardDrawableResource(PaymentMethodCardType type) {
        // Selection rows use the small card drawables, and the other types use the square ones.
        switch (viewType) {
            case SELECTION:
                return PurchaseUtils.getCardDrawableResourceSmall(type);
            case RECOUPMENT:
            case MANAGEMENT:
            default:
                return PurchaseUtils.getCardDrawableResourceSquare(type);
        }
    }

    public void onItemOptionsClicked(View v) {
        popupMenu.show();
    }

    private void inflateMenu() {
        int menuResId = R.menu.sge_popup_menu_checkout_item_settings;
        if (viewType == ViewType.RECOUPMENT) {
            menuResId = R.menu.sge_popup_menu_recoupment_item_settings;
        }

        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(menuResId, popupMenu.getMenu());

        // Hides "set as default" for a method that is already the default. findItem returns null
        // when the inflated menu has no such item, for example when the menu resource leaves it
        // out.
        if (paymentMethod.paymentMethod.isDefault()) {
            MenuItem item = popupMenu.getMenu().findItem(R.id.menu_set_as_default);
            if (item != null) {
                item.setVisible(false);
            }
        }

        // Returns true for the three known item ids and false for any other id, which leaves that
        // item unhandled here.
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            int id = menuItem.getItemId();
            if (id == R.id.menu_delete) {
                paymentMethodViewListener.onDeleteClicked(this);
                return true;
            } else if (id == R.id.menu_set_as_default) {
                paymentMethodViewListener.onSetAsDefaultClicked(this);
                return true;
            } else if (id == R.id.menu_edit) {
                paymentMethodViewListener.onEditClicked(this);
                return true;
            }
            return false;
        });
    }

    /**
     * Swaps the options button for the progress view while a delete is pending, so the menu cannot
     * be opened again.
     */
    public void setShowDeleteProgress(boolean isDeleting) {
        optionsMenu.setVisibility(isDeleting ? GONE : VISIBLE);
        deleteProgress.setVisibility(isDeleting ? VISIBLE : GONE);
    }

    public void setPaymentMethodViewListener(@NonNull PaymentMethodViewListener paymentMethodViewListener) {
        this.paymentMethodViewListener = paymentMethodViewListener;
    }

    /**
     * Valid only after setData, because paymentMethod stays null until then.
     */
    public PaymentMethod getPaymentMethod() {
        return paymentMethod.paymentMethod;
    }
}
