/*
 * An opt-in answer; getBoolean maps TRUE to true, FALSE to false.
 */
package com.sportinginnovations.elreno.fan360.enums;

public enum OptInValueTypeCode {
    TRUE, FALSE;

    public boolean getBoolean() {
        return this == TRUE;
    }
}
