/*
 * Dialog that hosts a SublimePicker for choosing a date, time and recurrence, and reports the
 * choice through an optional Callback. create stores the picker options in the fragment arguments.
 * onCreateView inflates the picker, reads those options back and initializes it with
 * listenerAdapter. Either outcome, a chosen value or a cancel, goes to the callback if one is set,
 * and the dialog is then dismissed.
 */
package com.galrotro.android.sdk.ui.fragment.payout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.galrotro.android.sdk.ui.R;

public class SublimePickerFragment extends DialogFragment
{
    private static final String SUBLIME_OPTIONS = "SUBLIME_OPTIONS";

    /**
     * The options go into the arguments bundle so they can be read back when the dialog's view is
     * rebuilt.
     */
    public static SublimePickerFragment create(SublimeOptions options)
    {
        SublimePickerFragment fragment = new SublimePickerFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable(SUBLIME_OPTIONS, options);

        fragment.setArguments(arguments);

        return fragment;
    }

    SublimePicker sublimePicker;

    /**
     * Set only through setCallback and not saved in the arguments, so a recreated dialog has no
     * callback until setCallback is called again.
     */
    Callback callback;

    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The cast needs inflate to return the picker itself, which holds when container is null.
        sublimePicker = (SublimePicker) getActivity().getLayoutInflater().inflate(R.layout.sublime_picker, container);

        Bundle arguments = getArguments();
        // Missing arguments give null options, which are still passed to initializePicker.
        SublimeOptions options = arguments != null ? arguments.<SublimeOptions>getParcelable(SUBLIME_OPTIONS) : null;

        sublimePicker.initializePicker(options, listenerAdapter);

        return sublimePicker;
    }

    SublimeListenerAdapter listenerAdapter = new SublimeListenerAdapter()
    {
        @Override
        public void onDateTimeRecurrenceSet(SublimePicker sublimeMaterialPicker, SelectedDate selectedDate,
                                            int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule)
        {

            if (callback != null)
            {
                callback.onDateTimeRecurrenceSet(selectedDate, hourOfDay, minute, recurrenceOption, recurrenceRule);
            }
            // Dismisses even when no callback is set, so the dialog always closes after a
            // selection.
            dismiss();
        }

        @Override
        public void onCancelled()
        {
            if (callback != null)
            {
                callback.onCanceled();
            }
            dismiss();
        }
    };

    public interface Callback
    {
        void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                     int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                     String recurrenceRule);

        void onCanceled();
    }
}
