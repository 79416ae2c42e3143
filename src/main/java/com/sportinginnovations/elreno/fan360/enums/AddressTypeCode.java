/*
 * Kinds of postal address: home, work or other.
 */
package com.sportinginnovations.elreno.fan360.enums;

public enum AddressTypeCode {
    HOME, WORK, OTHER
}
