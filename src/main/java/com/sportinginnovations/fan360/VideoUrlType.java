/*
 * Platforms that key the URL map of VideoContent: Android, iOS and web.
 */
package com.sportinginnovations.fan360;

public enum VideoUrlType {
    ANDROID, IOS, WEB
}
