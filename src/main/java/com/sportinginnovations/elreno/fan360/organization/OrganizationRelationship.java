/*
 * An organization given as id, name and logo string.
 */
package com.sportinginnovations.elreno.fan360.organization;

public class OrganizationRelationship {

    public String id;
    public String name;
    public String logo;
}
