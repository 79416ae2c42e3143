/*
 * Base ViewHolder that stores each bound item in data before calling the subclass hook onBindData,
 * so the hook and later handlers can read the current item.
 */
package com.galrotro.android.ui.adapter.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolderData<DataType> extends RecyclerView.ViewHolder
{
	protected DataType data;

	public ViewHolderData(final View itemView)
	{
		super(itemView);
	}

	public final void bindData(final DataType data)
	{
		this.data = data;
		onBindData(data);
	}

	protected abstract void onBindData(final DataType data);
}
