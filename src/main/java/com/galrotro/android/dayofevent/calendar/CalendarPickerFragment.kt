/*
 * Dialog that lists the user calendars passed in its arguments. Tapping a row publishes that
 * calendar's id through the injected CalendarSelectNotifier and then dismisses the dialog. It must
 * be built with newInstance so the list is in its arguments. Its parent component must implement
 * Injector, because injection happens in onCreate, before the adapter and its click listeners use
 * the notifier.
 */
package com.galrotro.android.dayofevent.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.calendar.data.UserCalendarViewModel
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.android.ui.utilities.ComponentProviderUtils
import com.galrotro.android.ui.widgets.GalroTroTextView
import javax.inject.Inject

class CalendarPickerFragment : DialogFragment() {

  @Inject
  lateinit var calendarSelectNotifier: CalendarSelectNotifier

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This throws and fails fragment creation if no parent component is found or if it does not
    // implement Injector.
    ComponentProviderUtils.getParentComponent<Any>(this)!!
      .let { it as Injector }
      .inject(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.sg_calendar_picker_fragment, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireView().findViewById<RecyclerView>(R.id.recyclerCalendarList).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    requireView().findViewById<RecyclerView>(R.id.recyclerCalendarList).adapter = buildCalendarListAdapter()
  }

  private fun buildCalendarListAdapter(): BaseRecyclerAdapter<UserCalendarViewModel, UserCalendarHolder> {
    return object : BaseRecyclerAdapter<UserCalendarViewModel, UserCalendarHolder>(buildCalendarList()) {
      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserCalendarHolder {
        // The listener is attached once per holder. It reads userCalendarViewModel at click time,
        // so after recycling it reports the item the holder was last bound to.
        return UserCalendarHolder(parent).apply {
          itemView
            .findViewById<LinearLayout>(R.id.layoutCalendarItem)
            .setOnClickListener {
              // Any subscriber to the relay receives the id before the dialog closes.
              calendarSelectNotifier.onCalendarSelected.accept(userCalendarViewModel.calendarId)
              dismiss()
            }
        }
      }

      override fun onBindViewHolder(holder: UserCalendarHolder, item: UserCalendarViewModel) {
        holder.bindData(item)
      }
    }
  }

  private fun buildCalendarList(): List<UserCalendarViewModel> {
    // Both non-null assertions throw when the fragment was not created through newInstance.
    return arguments!!.getParcelableArrayList<UserCalendarViewModel>(EXTRA_USER_CALENDAR_LIST)!!
  }

  interface Injector {
    fun inject(fragment: CalendarPickerFragment)
  }

  class UserCalendarHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
      .inflate(R.layout.sg_calendar_picker_item, parent, false)
  ) {

    /**
     * Only bindData sets this, so a click before the first bind would throw.
     */
    lateinit var userCalendarViewModel: UserCalendarViewModel

    fun bindData(userCalendarViewModel: UserCalendarViewModel) {
      this.userCalendarViewModel = userCalendarViewModel

      itemView.findViewById<GalroTroTextView>(R.id.calendarTitle).text = userCalendarViewModel.calendarName
      itemView.findViewById<GalroTroTextView>(R.id.calendarEmail).text = userCalendarViewModel.calendarEmail
    }
  }

  companion object {
    fun newInstance(calendars: ArrayList<UserCalendarViewModel>): CalendarPickerFragment {
      return CalendarPickerFragment().apply {
        arguments = Bundle().apply {
          putParcelableArrayList(EXTRA_USER_CALENDAR_LIST, calendars)
        }
      }
    }

    /**
     * Bundle key shared by newInstance and buildCalendarList.
     */
    val EXTRA_USER_CALENDAR_LIST = "EXTRA_USER_CALENDAR_LIST"
  }
}
