/*
 * Lets a payment method row, with its selection flag, be written to a Parcel and rebuilt from one.
 */
package com.galrotro.android.sdk.ui.view.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.api.model.checkout.PaymentMethod;

/**
 * A row of the payment methods list: the method and whether it is the selected one.
 */
public class SdkPaymentMethodViewModel implements Parcelable {
    public PaymentMethod paymentMethod;
    public boolean isSelected;

    public SdkPaymentMethodViewModel(PaymentMethod paymentMethod, boolean isSelected) {
        this.paymentMethod = paymentMethod;
        this.isSelected = isSelected;
    }

    /**
     * Reads in the order writeToParcel writes: first the method, then one byte for the flag.
     * Changing one side alone makes the parcel misread.
     */
    protected SdkPaymentMethodViewModel(Parcel in) {
        paymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
        // Any nonzero byte counts as selected.
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(paymentMethod, flags);
        // The flag is written as 1 or 0, since Parcel has no boolean write used here.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    public static final Creator<SdkPaymentMethodViewModel> CREATOR = new Creator<SdkPaymentMethodViewModel>() {
        @Override
        public SdkPaymentMethodViewModel createFromParcel(Parcel in) {
            return new SdkPaymentMethodViewModel(in);
        }

        @Override
        public SdkPaymentMethodViewModel[] newArray(int size) {
            return new SdkPaymentMethodViewModel[size];
        }
    };
}
