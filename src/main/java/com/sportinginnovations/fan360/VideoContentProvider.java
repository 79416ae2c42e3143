/*
 * The two services a video can be hosted by.
 */
package com.sportinginnovations.fan360;

public enum VideoContentProvider {
    OOYALA, YOUTUBE
}
