/*
 * Video content with one URL per platform, a provider, an embed code and a partner code.
 */
package com.sportinginnovations.fan360;

import java.util.Map;

public class VideoContent extends BaseContent {

    public Map<VideoUrlType, String> videoUrl;
    public VideoContentProvider contentProvider;
    public String embedCode;
    public String partnerCode;
}
