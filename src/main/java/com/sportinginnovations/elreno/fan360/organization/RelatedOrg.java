/*
 * Id, name and logo of a related organization, with the JSON-based copy and parcel support of
 * CloneableObject.
 */
package com.sportinginnovations.elreno.fan360.organization;

import com.sportinginnovations.elreno.fan360.domain.CloneableObject;

public class RelatedOrg extends CloneableObject {

    public String id;
    public String name;
    public String logo;

    public static final Creator<RelatedOrg> CREATOR = creator(RelatedOrg.class);
}
