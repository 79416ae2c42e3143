/*
 * Carries a provider token, its secret and the provider type as a reference term; this class only
 * holds them.
 */
package com.sportinginnovations.elreno.fan360.account;

import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;
import com.sportinginnovations.elreno.fan360.enums.AccountConnectionTokenProviderTypeCode;

public class AuthenticationConnectionRequest {

    public String token;
    public String secret;
    public ReferenceTerm<AccountConnectionTokenProviderTypeCode> tokenProvider;
}
