/*
 * An email entry with type and status terms; its preferred flag is what Account.getPreferredEmail
 * and getVisibleEmail select on.
 */
package com.sportinginnovations.elreno.fan360.common;

import com.sportinginnovations.elreno.fan360.enums.EmailStatusTypeCode;
import com.sportinginnovations.elreno.fan360.enums.EmailTypeCode;

public class Email {

    public String id;
    public ReferenceTerm<EmailTypeCode> type;
    public ReferenceTerm<EmailStatusTypeCode> status;
    public String email;
    public boolean preferred;
}
