/*
 * Supplies user suggestions to an autocomplete widget. The filter looks up matches for the typed
 * text by blocking on the first list the lookup emits. publishResults then replaces the backing
 * list and notifies observers. The normal and drop-down views share one path: reuse the holder
 * tagged on a recycled view, or create a new one, then bind the item at that position.
 */
package com.galrotro.android.dayofevent.transfer

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable

import com.galrotro.android.social.UserAutocomplete
import com.galrotro.android.transfer.UserViewModel

class TransferSuggestionsAdapter(
  private val userClickDelegate: TransferSuggestionViewHolder.UserClickDelegate,
  private val userAutocomplete: UserAutocomplete,
) : BaseAdapter(), Filterable {

  private var data = listOf<UserViewModel>()

  override fun getCount(): Int {
    return data.size
  }

  override fun getItem(position: Int): UserViewModel {
    return data[position]
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    return getViewInternal(position, convertView, parent)
  }

  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
    return getViewInternal(position, convertView, parent)
  }

  private fun getViewInternal(position: Int, convertView: View?, parent: ViewGroup): View {
    val view: View
    val holder: TransferSuggestionViewHolder

    if (convertView == null) {
      holder = TransferSuggestionViewHolder(parent, userClickDelegate)
      view = holder.itemView
      // The holder is stored in the tag so that a recycled convertView can find it again without
      // inflating.
      view.tag = holder
    } else {
      view = convertView
      holder = convertView.tag as TransferSuggestionViewHolder
    }

    holder.bindData(data[position])

    return view
  }

  override fun getFilter(): Filter {
    return object : Filter() {
      override fun performFiltering(constraint: CharSequence?): FilterResults? {
        // performFiltering runs on the Filter's worker thread, so blocking here does not stall the
        // UI thread. A null constraint becomes the text "null" through toString().
        val results = userAutocomplete.lookup(constraint.toString()).toBlocking().first()

        return FilterResults().apply {
          this.values = results
          this.count = results.size
        }
      }

      @Suppress("UNCHECKED_CAST")
      override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // When there are no results, the current list and the views are left unchanged.
        val r = results?.values ?: return

        data = r as List<UserViewModel>
        notifyDataSetChanged()
      }
    }
  }

  override fun getItemId(position: Int): Long {
    // Ids are just positions, so they do not identify a user across different filter results.
    return position.toLong()
  }

  override fun getAutofillOptions(): Array<CharSequence> {
    return arrayOf()
  }
}
