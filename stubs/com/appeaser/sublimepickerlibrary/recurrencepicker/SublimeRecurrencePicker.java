// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary), a date/time picker library that no
// registry serves: only the members the SDK calls, with the platform DatePicker doing the picking.
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {
    public enum RecurrenceOption { DOES_NOT_REPEAT, DAILY, WEEKLY, MONTHLY, YEARLY, CUSTOM }
}
