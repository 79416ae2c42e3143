/*
 * Binds list metadata to a footer row whose view it creates itself and wires to the given
 * listener.
 */
package com.galrotro.android.ui.adapter.viewholders;

import android.view.ViewGroup;

import com.galrotro.android.ui.model.ListMetadata;
import com.galrotro.android.ui.view.ViewPaginationFooter;

/**
 * Holds the footer row of a paginated list.
 */
public class ViewHolderPaginationFooter extends ViewHolderData<ListMetadata> {

    public ViewHolderPaginationFooter(ViewGroup parent, ViewPaginationFooter.Listener listener) {
        // The new footer becomes itemView, which is why the casts to ViewPaginationFooter hold.
        super(new ViewPaginationFooter(parent.getContext()));
        ((ViewPaginationFooter) itemView).setListener(listener);
    }

    @Override
    protected void onBindData(ListMetadata data) {
        ((ViewPaginationFooter) itemView).onBindData(data);
    }
}
