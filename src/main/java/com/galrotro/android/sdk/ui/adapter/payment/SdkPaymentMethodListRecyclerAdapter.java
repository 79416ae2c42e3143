/*
 * Builds the payment method list rows. Each row is a SdkPaymentMethodView in the ViewType given to
 * the constructor, and the adapter registers itself as each view's listener. Delete, edit,
 * set-as-default and check events are passed on to an optional Listener, but a check is passed on
 * only when the box becomes checked. The adapter also keeps a list of models whose delete is in
 * progress. setLoading updates that list and rebinds the row, and every bind shows the delete
 * progress for models in it.
 */
package com.galrotro.android.sdk.ui.adapter.payment;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodView;
import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodViewModel;
import com.galrotro.android.ui.adapter.recycler.TypedHolderRecyclerAdapter;
import com.galrotro.android.ui.adapter.recycler.holder.TypedHolder;

import java.util.ArrayList;
import java.util.List;

public class SdkPaymentMethodListRecyclerAdapter extends TypedHolderRecyclerAdapter<SdkPaymentMethodViewModel, SdkPaymentMethodView> implements SdkPaymentMethodView.PaymentMethodViewListener {

    public interface Listener {
        void onChecked(SdkPaymentMethodView view);

        void onDeleteClicked(SdkPaymentMethodView view);

        void onEditClicked(SdkPaymentMethodView view);

        void onSetAsDefaultClicked(SdkPaymentMethodView view);
    }

    /**
     * This applies to every row, because onCreateView ignores its int viewType argument.
     */
    private final SdkPaymentMethodView.ViewType viewType;

    @Nullable
    private Listener listener;

    /**
     * Models showing delete progress, matched by equals through contains and remove. Adding the
     * same model twice and clearing once leaves one copy, so its row still shows progress.
     */
    private List<SdkPaymentMethodViewModel> loading = new ArrayList<>();

    public SdkPaymentMethodListRecyclerAdapter(List<SdkPaymentMethodViewModel> paymentMethods, SdkPaymentMethodView.ViewType viewType) {
        super(paymentMethods);

        this.viewType = viewType;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public SdkPaymentMethodView onCreateView(final ViewGroup parent, int viewType) {
        SdkPaymentMethodView paymentMethodView = new SdkPaymentMethodView(parent.getContext(), this.viewType);
        paymentMethodView.setPaymentMethodViewListener(this);
        // Rows fill the list width and wrap their content height.
        paymentMethodView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return paymentMethodView;
    }

    @Override
    public void onAfterBindViewHolder(final TypedHolder<SdkPaymentMethodView> holder, final SdkPaymentMethodViewModel model) {
        // This runs on every bind, so a recycled view also turns its progress off when its new
        // model is not loading.
        holder.getView().setShowDeleteProgress(loading.contains(model));
    }

    public void setLoading(final SdkPaymentMethodViewModel model, final boolean isLoading) {
        // When indexOf returns -1 the model is not in the adapter, and neither the loading list
        // nor any row changes.
        final int position = indexOf(model);
        if (position != -1) {
            if (isLoading) {
                loading.add(model);
            } else {
                loading.remove(model);
            }

            // The rebind this triggers reaches onAfterBindViewHolder, which reads the updated
            // loading list.
            notifyItemChanged(position);
        }
    }

    @Override
    public void onDeleteClicked(final SdkPaymentMethodView view) {
        if (listener != null) {
            listener.onDeleteClicked(view);
        }
    }

    @Override
    public void onSetAsDefaultClicked(final SdkPaymentMethodView view) {
        if (listener != null) {
            listener.onSetAsDefaultClicked(view);
        }
    }

    @Override
    public void onCheckedChanged(final SdkPaymentMethodView view, final boolean checked) {
        // An uncheck is dropped, so the listener hears only about the row that became checked.
        if (listener != null && checked) {
            listener.onChecked(view);
        }
    }

    @Override
    public void onEditClicked(final SdkPaymentMethodView view) {
        if (listener != null) {
            listener.onEditClicked(view);
        }
    }
}
