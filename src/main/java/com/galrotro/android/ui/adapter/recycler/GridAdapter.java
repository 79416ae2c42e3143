/*
 * Abstract RecyclerView adapter base that declares no members of its own.
 */
package com.galrotro.android.ui.adapter.recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GridAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

}
