/*
 * The base of communication rows: an id, status, expiry date, image and video urls, an extra
 * action, a full-detail link and a needsUpdated flag. hasValidData requires only a non-empty
 * commId, with null and empty failing alike. It replaces the ViewDescriptor check instead of
 * calling it, and subclasses such as InfoCommRowDescriptor inherit that rule. The row is written
 * through writeJson.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;
import android.text.TextUtils;
import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;
import com.sportinginnovations.elreno.fan360.enums.CustomerCommunicationStatusTypeCode;
import java.util.Date;

public class BaseCommRowDescriptor extends ViewDescriptor {

    public String commId;
    public ReferenceTerm<CustomerCommunicationStatusTypeCode> status;
    public Date expirationDate;
    public String imageUrl;
    public NavigableDescriptor extraAction;
    public String videoUrl;
    public NavigableDescriptor fullDetailLink;
    public boolean needsUpdated;

    @Override
    public boolean hasValidData() {
        return !TextUtils.isEmpty(commId);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<BaseCommRowDescriptor> CREATOR = creator(BaseCommRowDescriptor.class);
}
