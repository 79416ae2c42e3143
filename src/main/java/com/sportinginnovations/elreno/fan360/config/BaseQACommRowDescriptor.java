/*
 * A communication row that adds a list of answers and a closed flag to InfoCommRowDescriptor;
 * PollCommRowDescriptor builds on it.
 */
package com.sportinginnovations.elreno.fan360.config;

import android.os.Parcel;
import com.sportinginnovations.elreno.fan360.communications.Answer;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.InfoCommRowDescriptor;
import java.util.List;

public class BaseQACommRowDescriptor extends InfoCommRowDescriptor {

    public List<Answer> answers;
    public boolean isClosed;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Writes the whole object through the inherited writeJson; the CREATOR below is built for
        // this same class.
        writeJson(this, dest);
    }

    public static final Creator<BaseQACommRowDescriptor> CREATOR = creator(BaseQACommRowDescriptor.class);
}
