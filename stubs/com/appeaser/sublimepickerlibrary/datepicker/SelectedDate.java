// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary), a date/time picker library that no
// registry serves: only the members the SDK calls, with the platform DatePicker doing the picking.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

/** The picked date (a single day here). */
public class SelectedDate {
    private final Calendar firstDate;

    public SelectedDate(Calendar date) {
        firstDate = date;
    }

    public Calendar getFirstDate() {
        return firstDate;
    }
}
