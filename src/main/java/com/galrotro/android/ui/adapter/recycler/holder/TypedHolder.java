/*
 * ViewHolder that keeps its item view under its concrete View subtype, so getView returns it
 * without a cast at bind time.
 */
package com.galrotro.android.ui.adapter.recycler.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TypedHolder<T extends View> extends RecyclerView.ViewHolder {

    private final T mView;

    public TypedHolder(final T itemView) {
        super(itemView);
        mView = itemView;
    }

    public T getView() {
        return mView;
    }
}
