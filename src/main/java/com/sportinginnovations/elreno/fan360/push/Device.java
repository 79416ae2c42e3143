/*
 * A push registration change for one organization, carrying the old and new registration ids,
 * platform and application key.
 */
package com.sportinginnovations.elreno.fan360.push;

import com.sportinginnovations.elreno.fan360.enums.PushPlatformTypeCode;

public class Device {

    public String oldDeviceRegistrationId;
    public String newDeviceRegistrationId;
    public String orgId;
    public PushPlatformTypeCode platformType;
    public String applicationKey;
}
