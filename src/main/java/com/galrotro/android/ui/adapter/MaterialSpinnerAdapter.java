/*
 * Base spinner adapter that brings the RecyclerView holder pattern to a BaseAdapter. For a missing
 * convertView, getView and getDropDownView create a holder and store it as a tag on its root view.
 * When that view comes back for reuse they read the holder from the tag, and in both cases they
 * pass it to the subclass's bind method. Subclasses supply the four create and bind callbacks and
 * read the shared data list and enabled flag while binding. setData and setEnabled both end in
 * notifyDataSetChanged, so the spinner rebinds its rows.
 */
package com.galrotro.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.ui.R;

import java.util.ArrayList;
import java.util.List;

public abstract class MaterialSpinnerAdapter<DataType, ViewHolderNormal extends RecyclerView.ViewHolder, ViewHolderDropDown extends RecyclerView.ViewHolder> extends BaseAdapter {

    protected List<DataType> data = new ArrayList<>();
    protected boolean enabled = true;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        //Reuse ViewHolder stored as view tag
        ViewHolderNormal viewHolder;
        if (convertView == null) {
            viewHolder = onCreateNormalViewHolder(parent);
            convertView = viewHolder.itemView;
            //Store ViewHolder as View tag
            convertView.setTag(R.id.sg_material_spinner_view_holder, viewHolder);
        }
        else {
            // The cast relies on convertView being a view this method created earlier; a view
            // without this tag yields null here, and that null is then passed to the bind
            // callback.
            viewHolder = (ViewHolderNormal) convertView.getTag(R.id.sg_material_spinner_view_holder);
        }

        onBindNormalViewHolder(viewHolder, position);

        return convertView;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        //Reuse ViewHolder stored as view tag
        ViewHolderDropDown viewHolder;
        if (convertView == null) {
            viewHolder = onCreateDropDownViewHolder(parent);
            convertView = viewHolder.itemView;
            //Store ViewHolder as View tag
            convertView.setTag(R.id.sg_material_spinner_view_holder, viewHolder);
        }
        else {
            viewHolder = (ViewHolderDropDown) convertView.getTag(R.id.sg_material_spinner_view_holder);
        }

        onBindDropDownViewHolder(viewHolder, position);

        return convertView;
    }

    public abstract ViewHolderNormal onCreateNormalViewHolder(ViewGroup parent);

    public abstract ViewHolderDropDown onCreateDropDownViewHolder(ViewGroup parent);

    public abstract void onBindNormalViewHolder(ViewHolderNormal holder, int position);

    public abstract void onBindDropDownViewHolder(ViewHolderDropDown holder, int position);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;

        notifyDataSetChanged();
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen; a null argument throws from addAll after the old items have already been cleared.
     */
    public void setData(List<DataType> data) {
        this.data.clear();
        this.data.addAll(data);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public DataType getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode, so a null item throws NullPointerException here.
        return data.get(position).hashCode();
    }

}
