/*
 * Manages the user's payment methods with two fragments in one container: a list fragment that
 * stays underneath and an add/edit fragment pushed on top with a back-stack entry. The list is
 * created once and found again by tag when the activity is recreated, and both fragments get their
 * listeners re-attached in every onCreate so callbacks reach the current activity instance.
 * Results from the add/edit screen update the list directly, then the screen closes through
 * onBackPressed, which pops its back-stack entry. Any unauthorized callback logs the user out and
 * closes the activity.
 */
package com.galrotro.android.sdk.ui.activity.payment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.payment.AddEditMode;
import com.galrotro.android.sdk.payment.model.Card;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.activity.BaseGalroTroActivity;
import com.galrotro.android.sdk.ui.dagger.SdkUiComponentManager;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment.SelectionMode;
import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodView;
import com.galrotro.android.ui.utilities.FragmentUtils;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.error.ApiError;

public class SdkPaymentMethodsActivity extends BaseGalroTroActivity {

    /**
     * Set in onCreate and used by the add/edit callbacks to push new, edited or revaulted methods
     * into the list.
     */
    private SdkPaymentMethodsListFragment listFragment;
    /**
     * Read from the intent; RECOUPMENT is the only mode that makes the add/edit fragment receive
     * true as its third argument.
     */
    private SelectionMode selectionMode;
    private SdkAuthController sdkAuthController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sge_sdk_activity_payment_methods);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Used only by handleUnauthorized to log out.
        sdkAuthController = SdkUiComponentManager.getSdkUiComponent().sdkAuthController();

        selectionMode = (SelectionMode) getIntent().getSerializableExtra("com.galrotro.android.extraKeys.PAYMENT_SELECTION_MODE");
        if (selectionMode == null) {
            // A launch without the extra falls back to management mode.
            selectionMode = SelectionMode.MANAGEMENT;
        }

        // Reuse the list fragment if the fragment manager already has one
        listFragment = (SdkPaymentMethodsListFragment) getSupportFragmentManager().findFragmentByTag(ListFragment);
        // Only on a first launch; after recreation the fragment manager has already restored the
        // list, and adding a second would stack two lists in the container.
        if (listFragment == null) {
            listFragment = SdkPaymentMethodsListFragment.newInstance(selectionMode);

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.sg_fragment_container, listFragment, ListFragment)
                    .commit();
        }
        // Set on every onCreate, whether the fragment is new or restored, because the listener is
        // an anonymous object tied to this activity instance.
        listFragment.setListener(getPaymentMethodsListListener());
        // Re-binds an add/edit fragment that survived recreation; when none is open the lookup
        // gives null and setAddEditFragment does nothing.
        setAddEditFragment((SdkPaymentMethodsAddEditFragment) getSupportFragmentManager().findFragmentByTag("PaymentMethodsAddEdit"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like back, so it closes an open add/edit screen before it
        // closes the activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    private SdkPaymentMethodsListFragment.SdkPaymentMethodsListFragmentListener getPaymentMethodsListListener() {
        return new SdkPaymentMethodsListFragment.SdkPaymentMethodsListFragmentListener() {
            @Override
            public void onInitialLoad() {

            }

            @Override
            public void onPaymentMethodSelected(@NonNull PaymentMethod paymentMethod) {

            }

            @Override
            public void onAddPaymentClicked(@NonNull View anchorView) {
                // Add mode has no existing method to prefill, so the second argument is null.
                SdkPaymentMethodsAddEditFragment fragment = SdkPaymentMethodsAddEditFragment.invoke(
                        AddEditMode.Add.INSTANCE,
                        null,
                        selectionMode == SelectionMode.RECOUPMENT
                );

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                FragmentUtils.setDirectionAnimations(transaction, 2);
                // The form is added over the list rather than replacing it, so the list fragment
                // stays alive and can take updates from the add/edit callbacks; the named
                // back-stack entry is what complete() later pops.
                transaction.add(R.id.sg_fragment_container, fragment, "PaymentMethodsAddEdit")
                        .addToBackStack("PaymentMethodsAddEdit")
                        .commit();

                // The listener is set on the instance right away; the transaction itself is
                // committed asynchronously.
                setAddEditFragment(fragment);
            }

            @Override
            public void onUserUnauthorized() {
                handleUnauthorized();
            }

            @Override
            public void onPaymentMethodDeleted(@NonNull PaymentMethod paymentMethod) {

            }

            @Override
            public void onEditPaymentMethodClicked(@NonNull SdkPaymentMethodView anchorView, @NonNull PaymentMethod paymentMethod) {
                // Same flow as adding, except Edit mode and the selected method are passed so the
                // form can start from it.
                SdkPaymentMethodsAddEditFragment fragment = SdkPaymentMethodsAddEditFragment.invoke(
                        AddEditMode.Edit.INSTANCE,
                        paymentMethod,
                        selectionMode == SelectionMode.RECOUPMENT
                );

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                FragmentUtils.setDirectionAnimations(transaction, 2);
                transaction.add(R.id.sg_fragment_container, fragment, "PaymentMethodsAddEdit")
                        .addToBackStack("PaymentMethodsAddEdit")
                        .commit();

                setAddEditFragment(fragment);
            }
        };
    }

    @NonNull
    private SdkPaymentMethodsAddEditFragment.Companion.Listener getPaymentMethodsAddEditFragmentListener() {
        return new SdkPaymentMethodsAddEditFragment.Companion.Listener() {
            @Override
            public void onPaymentMethodAdded(@NonNull Card card, @NonNull PaymentMethod addedPaymentMethod) {
                // The add screen closes once, on the onCompleted that follows.
                listFragment.addPaymentMethod(addedPaymentMethod);
            }

            @Override
            public void onPaymentMethodRevaulted(@NonNull Card droppedCard,
                                                 @NonNull String droppedSgPaymentMethodId,
                                                 @NonNull PaymentMethod addedCard,
                                                 boolean droppedWasDefaultCard) {

                // A revault replaces one card with another: the new method is added first, then
                // the dropped one is removed by id along with whether it was the default, and the
                // screen closes here itself.
                listFragment.addPaymentMethod(addedCard);
                listFragment.removePaymentMethod(droppedSgPaymentMethodId, droppedWasDefaultCard);
                complete();
            }

            @Override
            public void onPaymentMethodVaulted(@NonNull Card card, @NonNull PaymentMethod paymentMethod) {}

            @Override
            public void onPaymentMethodEdited(@NonNull Card card, @NonNull PaymentMethod editedPaymentMethod) {
                // The edit screen closes once, on the onCompleted that follows.
                listFragment.updatePaymentMethod(editedPaymentMethod);
            }

            @Override
            public void onCompleted() {
                complete();
            }

            @Override
            public void onPaymentMethodSetAsDefault(@NonNull PaymentMethod paymentMethod) {
                listFragment.setPaymentMethodAsDefault(paymentMethod);
            }

            @Override
            public void onCancelClicked() {
                complete();
            }

            @Override
            public void onFatalError(@NonNull ApiError apiError) {
                // Both error paths show the API message in a snackbar and then close the add/edit
                // screen, so the user lands back on the list.
                onFatalError(apiError, apiError.getVerboseMessageOrMessageIfEmpty());
                complete();
            }

            @Override
            public void onNonFatalError(@NonNull ApiError apiError) {
                onError(apiError.getVerboseMessageOrMessageIfEmpty());
                complete();
            }

            @Override
            public void onUserUnauthorized() {
                handleUnauthorized();
            }

            private void complete() {
                // Closing goes through the back press so the add/edit back-stack entry is popped;
                // with an empty back stack this would finish the activity instead.
                onBackPressed();
            }

            private void onFatalError(@NonNull ApiError apiError, @NonNull String errorMessage) {
                showError(errorMessage);
            }

            private void onError(@NonNull String errorMessage) {
                showError(errorMessage);
            }
        };
    }

    private void handleUnauthorized() {
        // Reached from either fragment; the session is ended first, then the whole activity
        // closes.
        sdkAuthController.logOut();
        finish();
    }

    /**
     * Shared by the lookup in onCreate and the add transaction, so both must use the same tag.
     */
    private static final String ListFragment = "PaymentMethodsList";

    private void setAddEditFragment(@Nullable SdkPaymentMethodsAddEditFragment fragment) {
        // Null is expected when no add/edit fragment exists, such as on a first launch.
        if (fragment == null) return;

        // A new anonymous listener is built on each call, bound to this activity instance.
        fragment.setListener(getPaymentMethodsAddEditFragmentListener());
    }
}
