/*
 * An alias value with its type term. The two-argument constructor wraps the type in a
 * ReferenceTerm, so Account.getAliasesByType can match its key.
 */
package com.sportinginnovations.elreno.fan360.common;

import com.sportinginnovations.elreno.fan360.enums.AliasTypeCode;

public class Alias {

    public String value;
    public ReferenceTerm<AliasTypeCode> type;

    public Alias() {
    }

    public Alias(final String value, final AliasTypeCode type) {
        this.value = value;
        this.type = new ReferenceTerm<>(type);
    }
}
