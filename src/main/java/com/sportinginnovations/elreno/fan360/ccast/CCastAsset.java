/*
 * An asset reference whose getAssetUri returns the raw url string unchanged.
 */
package com.sportinginnovations.elreno.fan360.ccast;

public class CCastAsset {

    public String url;

    public String getAssetUri() {
        return url;
    }
}
