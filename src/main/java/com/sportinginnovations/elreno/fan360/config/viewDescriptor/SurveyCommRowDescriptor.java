/*
 * A survey communication row that holds its questions as a list of base Q&A rows and parcels
 * itself through the inherited writeJson and creator helpers.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;
import com.sportinginnovations.elreno.fan360.config.BaseQACommRowDescriptor;
import java.util.List;

public class SurveyCommRowDescriptor extends BaseQACommRowDescriptor {

    public List<BaseQACommRowDescriptor> questions;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<SurveyCommRowDescriptor> CREATOR = creator(SurveyCommRowDescriptor.class);
}
