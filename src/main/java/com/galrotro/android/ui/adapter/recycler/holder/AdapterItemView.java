/*
 * Contract for an item view that holds and exposes one bound data item.
 */
package com.galrotro.android.ui.adapter.recycler.holder;

public interface AdapterItemView<ItemType>
{
	void setData(ItemType data);

	ItemType getData();
}
