/*
 * Kinds of phone number: cell, home or work.
 */
package com.sportinginnovations.elreno.fan360.enums;

public enum PhoneTypeCode {
    CELL, HOME, WORK
}
