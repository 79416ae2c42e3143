package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;

import elreno.view.described.BaseButtonsDescriptor;

/** Buttons (name, colour, list) of a button matrix, bar or list. */
public class ButtonMatrixDescriptor extends BaseButtonsDescriptor {

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<ButtonMatrixDescriptor> CREATOR = creator(ButtonMatrixDescriptor.class);
}
