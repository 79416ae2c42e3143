/*
 * A config that lists the organizations related to this one.
 */
package com.sportinginnovations.elreno.fan360.config;

import com.sportinginnovations.elreno.fan360.organization.OrganizationRelationship;
import java.util.List;

public class SubOrgConfig {

    public List<OrganizationRelationship> relatedOrgs;
}
