/*
 * Groups related organizations under a parent id, name and list header.
 */
package com.sportinginnovations.elreno.fan360.organization;

import java.util.ArrayList;
import java.util.List;

public class RelatedOrgListDisplayGroup {

    public String parentId;
    public String parentName;
    public String orgListHeader;
    public List<RelatedOrg> children;

    public List<RelatedOrg> getChildren() {
        // A null list yields a new empty list that is not stored back, so adding to it changes
        // nothing here.
        return children == null ? new ArrayList<>() : children;
    }
}
