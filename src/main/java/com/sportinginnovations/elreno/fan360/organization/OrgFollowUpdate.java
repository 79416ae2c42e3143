/*
 * A follow-state change for one organization; following starts as true, so a new instance means
 * follow.
 */
package com.sportinginnovations.elreno.fan360.organization;

public class OrgFollowUpdate {

    public String orgId;
    public boolean following = true;

    public OrgFollowUpdate() {
    }

    public OrgFollowUpdate(final String orgId) {
        this.orgId = orgId;
    }
}
