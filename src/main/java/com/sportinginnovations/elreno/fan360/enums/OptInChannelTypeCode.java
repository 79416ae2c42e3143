/*
 * Channels an opt-in applies to: email, push, auto check-in.
 */
package com.sportinginnovations.elreno.fan360.enums;

public enum OptInChannelTypeCode {
    EMAIL, PUSH, AUTO_CHECKIN
}
