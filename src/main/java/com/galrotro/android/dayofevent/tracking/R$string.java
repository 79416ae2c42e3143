/*
 * Integer IDs for string resources used by tracking code; the text is looked up through Android's
 * resource system, not held here.
 */
package com.galrotro.android.dayofevent.tracking;

/**
 * Every member is a static final int constant, so code that reads one has its value compiled in.
 */
public final class R$string {
    public static final int sg_track_error_with_name = 2131821677;
    public static final int sg_track_event_error = 2131821678;
    public static final int sg_track_performer_error = 2131821679;
    public static final int sg_track_venue_error = 2131821680;
    public static final int sg_untrack_error_with_name = 2131821705;
    public static final int sg_untrack_event_error = 2131821706;
    public static final int sg_untrack_performer_error = 2131821707;
    public static final int sg_untrack_venue_error = 2131821708;
    public static final int status_bar_notification_info_overflow = 2131822188;
}
