/*
 * A postal address entry; Account.getPreferredAddress returns the first one whose preferred flag
 * is set.
 */
package com.sportinginnovations.elreno.fan360.common;

import com.sportinginnovations.elreno.fan360.enums.AddressTypeCode;

public class Address {

    public String id;
    public ReferenceTerm<AddressTypeCode> type;
    public String postalCode;
    public boolean preferred;
}
