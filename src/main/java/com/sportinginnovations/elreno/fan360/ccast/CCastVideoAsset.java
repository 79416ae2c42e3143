/*
 * A video url with its thumbnail; defaultVideo marks the asset that getDefaultVideo prefers.
 */
package com.sportinginnovations.elreno.fan360.ccast;

public class CCastVideoAsset {

    public String url;
    public CCastAsset thumbAsset;
    public boolean defaultVideo;
}
