/*
 * Kinds of email address: personal or work.
 */
package com.sportinginnovations.elreno.fan360.enums;

public enum EmailTypeCode {
    PERSONAL, WORK
}
