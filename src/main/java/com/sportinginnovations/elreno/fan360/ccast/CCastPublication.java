/*
 * A published item with title, time, thumbnail, sponsor and video assets. getDefaultVideo picks
 * the first asset flagged defaultVideo, else the first asset, else null.
 */
package com.sportinginnovations.elreno.fan360.ccast;

import java.util.ArrayList;
import java.util.List;

public class CCastPublication {

    public String id;
    public String title;
    public String time;
    public CCastAsset thumbAsset;
    public CCastSponsor sponsor;
    public List<CCastVideoAsset> videoAssets = new ArrayList<>();

    /** The video marked default, else the first one. */
    public CCastVideoAsset getDefaultVideo() {
        for (CCastVideoAsset asset : videoAssets) {
            if (asset.defaultVideo) {
                return asset;
            }
        }
        // With assets [A, B] and neither flagged, A is returned; with B flagged, B is returned; an
        // empty list gives null.
        return videoAssets.isEmpty() ? null : videoAssets.get(0);
    }
}
