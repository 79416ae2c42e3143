/*
 * A phone entry. Account picks the preferred one, and takes the first CELL-typed one as the
 * mobile.
 */
package com.sportinginnovations.elreno.fan360.common;

import com.sportinginnovations.elreno.fan360.enums.PhoneTypeCode;

public class Phone {

    public String id;
    public ReferenceTerm<PhoneTypeCode> type;
    public String number;
    public boolean preferred;
}
