package com.sportinginnovations.elreno.fan360.common;

import android.net.Uri;

public class Asset {

    public String id;
    public String name;
    public String url;

    /** The asset's URL as a Uri, or null without one. */
    public Uri getAssetUri() {
        return url == null ? null : Uri.parse(url);
    }
}
