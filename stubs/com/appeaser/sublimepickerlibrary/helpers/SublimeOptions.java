// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary), a date/time picker library that no
// registry serves: only the members the SDK calls, with the platform DatePicker doing the picking.
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

/** What the picker shows: the start date and the range a date may be picked from. */
public class SublimeOptions implements Parcelable {
    public static final int ACTIVATE_DATE_PICKER = 0x01;
    public static final int ACTIVATE_TIME_PICKER = 0x02;

    public enum Picker { DATE_PICKER, TIME_PICKER, REPEAT_OPTION_PICKER, INVALID }

    int year = -1, month, day;
    long minDate = Long.MIN_VALUE, maxDate = Long.MAX_VALUE;
    int displayOptions = ACTIVATE_DATE_PICKER;
    Picker pickerToShow = Picker.DATE_PICKER;

    public SublimeOptions() {
    }

    /**
     * Unlike SublimePicker's own setDisplayOptions, which throws IllegalArgumentException for
     * flags that activate no valid picker, this stub stores any value unchecked.
     */
    public SublimeOptions setDateParams(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.day = dayOfMonth;
        return this;
    }

    public SublimeOptions setDateRange(long minDate, long maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        return this;
    }

    public SublimeOptions setDisplayOptions(int displayOptions) {
        this.displayOptions = displayOptions;
        return this;
    }

    public SublimeOptions setPickerToShow(Picker picker) {
        pickerToShow = picker;
        return this;
    }

    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }
    public long getMinDate() { return minDate; }
    public long getMaxDate() { return maxDate; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(year);
        out.writeInt(month);
        out.writeInt(day);
        out.writeLong(minDate);
        out.writeLong(maxDate);
        out.writeInt(displayOptions);
        out.writeInt(pickerToShow.ordinal());
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            SublimeOptions o = new SublimeOptions();
            o.year = in.readInt();
            o.month = in.readInt();
            o.day = in.readInt();
            o.minDate = in.readLong();
            o.maxDate = in.readLong();
            o.displayOptions = in.readInt();
            o.pickerToShow = Picker.values()[in.readInt()];
            return o;
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
