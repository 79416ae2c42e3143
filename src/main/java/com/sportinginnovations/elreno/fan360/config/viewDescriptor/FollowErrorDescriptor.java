/*
 * A view descriptor that carries a follow error message. generateDefault builds one in code and
 * sets its view type to FOLLOW_ERROR itself. Like the other descriptors, it is written through
 * writeJson.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;

import com.sportinginnovations.elreno.core.R;

public class FollowErrorDescriptor extends ViewDescriptor {

    public String message;

    /** A follow error that shows this message, or the default one when it is empty. */
    public static FollowErrorDescriptor generateDefault(final Context context, final String message) {
        final FollowErrorDescriptor descriptor = new FollowErrorDescriptor();
        descriptor.type = ViewType.FOLLOW_ERROR;
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the
        // follow_error_default string resource read from the given context.
        descriptor.message = TextUtils.isEmpty(message) ? context.getString(R.string.follow_error_default) : message;
        return descriptor;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<FollowErrorDescriptor> CREATOR = creator(FollowErrorDescriptor.class);
}
