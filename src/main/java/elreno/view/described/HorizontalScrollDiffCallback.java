/*
 * DiffUtil callback over two lists that treats items as the same, and as unchanged, only when
 * equals returns true. An item whose content changed therefore shows up as a removal plus an
 * insertion, never as an in-place change.
 */
package elreno.view.described;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Compares the old and new items of a horizontal list by equality.
 */
public class HorizontalScrollDiffCallback extends DiffUtil.Callback {

    private final List<?> mOldList;
    private final List<?> mNewList;

    public HorizontalScrollDiffCallback(List<?> oldList, List<?> newList) {
        mOldList = oldList;
        mNewList = newList;
    }

    @Override
    public int getOldListSize() {
        return mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // equals is called on the old entry, so the old list must hold no null entries.
        return mOldList.get(oldItemPosition).equals(mNewList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity and contents use the same test, so any two items that match never need a
        // rebind.
        return areItemsTheSame(oldItemPosition, newItemPosition);
    }
}
