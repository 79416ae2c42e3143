/*
 * A poll row: a question-and-answer communication row with no fields of its own, given its own
 * writeToParcel and its own CREATOR built for this class.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;
import com.sportinginnovations.elreno.fan360.config.BaseQACommRowDescriptor;

public class PollCommRowDescriptor extends BaseQACommRowDescriptor {

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<PollCommRowDescriptor> CREATOR = creator(PollCommRowDescriptor.class);
}
