/*
 * A linked account connection: its id and the provider term that Account.getConnectionByType
 * matches on.
 */
package com.sportinginnovations.elreno.fan360.account;

import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;
import com.sportinginnovations.elreno.fan360.enums.AccountConnectionTokenProviderTypeCode;

public class AccountConnection {

    public String id;
    public ReferenceTerm<AccountConnectionTokenProviderTypeCode> tokenProvider;
}
