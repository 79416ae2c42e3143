package com.sportinginnovations.elreno.fan360.account;

public class LoyaltyCardDisplay {

    public String cardNumber;
    /** The barcode format, a zxing BarcodeFormat name such as CODE_128 or QR_CODE. */
    public String barcodeFormat;
}
