// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary), a date/time picker library that no
// registry serves: only the members the SDK calls, with the platform DatePicker doing the picking.
package com.appeaser.sublimepickerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

/** A date picker with OK and Cancel, which reports to its listener. */
public class SublimePicker extends LinearLayout {
    private final DatePicker datePicker;
    private final Button ok;
    private final Button cancel;

    public SublimePicker(Context context) {
        this(context, null);
    }

    public SublimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        datePicker = new DatePicker(context);
        ok = new Button(context);
        ok.setText(android.R.string.ok);
        cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        addView(datePicker);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(cancel);
        buttons.addView(ok);
        addView(buttons);
    }

    public void initializePicker(SublimeOptions options, final SublimeListenerAdapter listener) {
        if (options != null) {
            if (options.getMinDate() != Long.MIN_VALUE) datePicker.setMinDate(options.getMinDate());
            if (options.getMaxDate() != Long.MAX_VALUE) datePicker.setMaxDate(options.getMaxDate());
            if (options.getYear() >= 0) datePicker.updateDate(options.getYear(), options.getMonth(), options.getDay());
        }
        ok.setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            // Always reports hour and minute as 0 and no recurrence, whatever the options ask for;
            // the SublimePicker library instead reports the time and recurrence the user picked
            // alongside the date.
            listener.onDateTimeRecurrenceSet(this, new SelectedDate(picked), 0, 0,
                    SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
        });
        cancel.setOnClickListener(v -> listener.onCancelled());
    }
}
