/*
 * Closed, parcelable set of three singleton modes; Add and Edit are public, while EntryOnly is
 * visible only within this module.
 */
package com.galrotro.android.sdk.payment

import android.annotation.SuppressLint
import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
public sealed class AddEditMode : AutoParcelable {
    public object Add : AddEditMode()

    public object Edit : AddEditMode()

    internal object EntryOnly : AddEditMode()
}
