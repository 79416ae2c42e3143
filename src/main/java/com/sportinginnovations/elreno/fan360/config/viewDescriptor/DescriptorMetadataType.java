package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

/** Metadata keys of a navigable descriptor; each names the query argument it takes in a deep link. */
public enum DescriptorMetadataType {
    VENUE_ID("venueId"), EVENT_ID("eventId"), ORG_ID("orgId"), EVENT_PRIMARY_NAME("eventPrimaryName"), EXTERNAL_URL("url"), REQUEST_HEADER("requestHeader"), USER_AGENT("userAgent"), LINK_PREVIEW("linkPreview"), MEDIA("media"), ANDROID_DEEP_LINK("androidDeepLink"), ANDROID_TARGET_PACKAGE("androidTargetPackage"), ANDROID_STORE_LINK("androidStoreLink");

    private final String mDeepLinkArgName;

    DescriptorMetadataType(final String deepLinkArgName) {
        mDeepLinkArgName = deepLinkArgName;
    }

    public String getDeepLinkArgName() {
        return mDeepLinkArgName;
    }
}
