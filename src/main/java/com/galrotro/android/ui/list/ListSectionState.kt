/*
 * Lists the load phases a list section can be in, and each case carries an optional id that
 * defaults to null.
 */
package com.galrotro.android.ui.list

sealed class ListSectionState {
  data class None(val id: String? = null) : ListSectionState()
  data class Loading(val id: String? = null) : ListSectionState()
  data class LoadMore(val id: String? = null) : ListSectionState()
  data class Complete(val id: String? = null) : ListSectionState()
  data class Error(val id: String? = null) : ListSectionState()
}
