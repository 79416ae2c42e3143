package com.galrotro.android.sdk.payment.model;

import cc.protea.spreedly.model.SpreedlyCardType;

import com.galrotro.api.model.checkout.PaymentMethodCardType;

/**
 * A payment card as the user enters it, before and after it is vaulted: the card data, the
 * billing name and address, and the vault token once it has one. Months and years are kept as
 * the text entered.
 */
public class Card {
    public String firstName;
    public String lastName;
    public String address1;
    public String address2;
    public String city;
    public String state;
    public String country;
    public String postalCode;
    public String cardNumber;
    public PaymentMethodCardType cardType;
    public String expirationMonth;
    public String expirationYear;
    public String lastFourDigits;
    public String verification;
    public String vaultToken;
    public boolean sandbox;

    /**
     * The vault's name for the card brand; null for none.
     */
    public static SpreedlyCardType getSpreedlyCardType(PaymentMethodCardType cardType) {
        if (cardType == null) return null;
        switch (cardType) {
            case VISA:
                return SpreedlyCardType.VISA;
            case MASTERCARD:
                return SpreedlyCardType.MASTERCARD;
            case AMERICAN_EXPRESS:
                return SpreedlyCardType.AMEX;
            case DISCOVER:
                return SpreedlyCardType.DISCOVER;
            default:
                return null;
        }
    }
}
