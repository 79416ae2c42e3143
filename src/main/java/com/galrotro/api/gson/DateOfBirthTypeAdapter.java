package com.galrotro.api.gson;

import com.galrotro.api.util.GalroTroApiDates;

/**
 * Reads and writes a date of birth as a calendar day ("1990-04-23").
 */
public class DateOfBirthTypeAdapter extends DateTypeAdapter {
    public DateOfBirthTypeAdapter() {
        super(GalroTroApiDates.DATE_OF_BIRTH_FORMAT);
    }
}
