/*
 * The push platform of a Device: Google or Apple.
 */
package com.sportinginnovations.elreno.fan360.enums;

public enum PushPlatformTypeCode {
    GOOGLE, APPLE
}
