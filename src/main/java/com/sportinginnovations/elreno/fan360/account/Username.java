/*
 * One username with its type term; Account.getVisibleEmail shows the first one's userName.
 */
package com.sportinginnovations.elreno.fan360.account;

import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;
import com.sportinginnovations.elreno.fan360.enums.UsernameTypeCode;

public class Username {

    public String userName;
    public ReferenceTerm<UsernameTypeCode> type;
}
