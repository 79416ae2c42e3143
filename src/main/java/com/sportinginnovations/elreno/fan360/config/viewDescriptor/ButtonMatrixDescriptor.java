package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;
import java.util.List;
import java.util.Map;

public class ButtonMatrixDescriptor extends ViewDescriptor {

    public Map<String, String> name;
    public String hexColor;
    public List<ButtonDescriptor> buttons;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<ButtonMatrixDescriptor> CREATOR = creator(ButtonMatrixDescriptor.class);
}
