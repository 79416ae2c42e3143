/*
 * A customer's loyalty card: ids, name, and display data holding card number and barcode format;
 * cloneable through CloneableObject.
 */
package com.sportinginnovations.elreno.fan360.account;

import com.sportinginnovations.elreno.fan360.domain.CloneableObject;

public class CustomerLoyaltyCard extends CloneableObject {

    public String id;
    public String customerId;
    public String name;
    public LoyaltyCardDisplay displays;

    public static final Creator<CustomerLoyaltyCard> CREATOR = creator(CustomerLoyaltyCard.class);
}
