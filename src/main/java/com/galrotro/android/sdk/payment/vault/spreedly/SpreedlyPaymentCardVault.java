/*
 * Implements the vault contract against a Spreedly client. Each call sends one request, turns
 * library and I/O exceptions into PaymentVaultException, and checks the response's success flag
 * before returning. Card add and recache share the same failure rule, and both convert Spreedly's
 * payment method into the app's PaymentMethod through convertToPaymentMethod. Bank-account add
 * returns Spreedly's own payment-method object unchanged.
 */
package com.galrotro.android.sdk.payment.vault.spreedly;

import cc.protea.spreedly.Spreedly;
import cc.protea.spreedly.SpreedlyException;
import cc.protea.spreedly.model.SpreedlyBankAccount;
import cc.protea.spreedly.model.SpreedlyBankAccountPaymentMethod;
import cc.protea.spreedly.model.SpreedlyBankAccountRequest;
import cc.protea.spreedly.model.SpreedlyBankAccountResponse;
import cc.protea.spreedly.model.SpreedlyCardType;
import cc.protea.spreedly.model.SpreedlyCreditCard;
import cc.protea.spreedly.model.SpreedlyPaymentMethod;
import cc.protea.spreedly.model.SpreedlyTransactionResponse;

import com.galrotro.android.sdk.payment.model.Card;
import com.galrotro.android.sdk.payment.utilities.CardConversionUtils;
import com.galrotro.android.sdk.payment.vault.PaymentCardVault;
import com.galrotro.android.sdk.payment.vault.PaymentVaultException;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.checkout.PaymentMethodCardType;

import java.io.IOException;

public class SpreedlyPaymentCardVault implements PaymentCardVault
{
    private final Spreedly mSpreedly;

    public SpreedlyPaymentCardVault(final Spreedly spreedly) {
        mSpreedly = spreedly;
    }

    /**
     * The card is converted by CardConversionUtils, gets the metadata attached as its data, and is
     * then created. A failure thrown before any response exists carries only the cause. An
     * unsuccessful response, or one without a payment method, is thrown with the response attached
     * so callers can pull field errors out through SpreedlyUtils.
     */
    @Override
    public PaymentMethod add(final Card card, Object metadata) throws PaymentVaultException {
        final SpreedlyCreditCard spreedlyCard = CardConversionUtils.toSpreedlyCard(card);
        spreedlyCard.setData(metadata);
        final SpreedlyTransactionResponse response;

        try {
            response = mSpreedly.create(spreedlyCard);
        } catch (SpreedlyException e) {
            throw new PaymentVaultException(e);
        } catch (IOException e) {
            throw new PaymentVaultException(e);
        }

        SpreedlyPaymentMethod paymentMethod = response.paymentMethod;

        // Both conditions matter, because a succeeded response without a payment method still has
        // nothing to convert.
        if (!response.succeeded || paymentMethod == null) {
            throw new PaymentVaultException(response);
        } else {
            return convertToPaymentMethod(paymentMethod);
        }
    }

    /**
     * Unlike card add, an unsuccessful response is not attached: the thrown exception wraps a
     * plain Exception. spreedlyResponse is therefore null, and
     * SpreedlyUtils.parsePaymentVaultException will call neither callback for it.
     */
    @Override
    public SpreedlyBankAccountPaymentMethod add(SpreedlyBankAccount bankAccount, GalroTroSpreedlyBankAccountMetadata metadata) throws Exception {
        final SpreedlyBankAccountRequest bankAccountRequest = new SpreedlyBankAccountRequest(bankAccount, metadata);
        final SpreedlyBankAccountResponse response;

        try {
            response = mSpreedly.create(bankAccountRequest);
        } catch (SpreedlyException e) {
            throw new PaymentVaultException(e);
        } catch (IOException e) {
            throw new PaymentVaultException(e);
        }

        if (!response.getSucceeded()) {
            throw new PaymentVaultException(new Exception());
        } else {
            return response.getPaymentMethod();
        }
    }

    /**
     * Sends the stored token with a new CVV and follows the card add rule: exceptions become
     * cause-only PaymentVaultExceptions, and a failed or empty response is thrown with the
     * response attached.
     */
    @Override
    public PaymentMethod recache(String token, String cvv) throws PaymentVaultException {
        final SpreedlyTransactionResponse response;

        try {
            response = mSpreedly.recache(token, cvv);
        } catch (IOException e) {
            throw new PaymentVaultException(e);
        } catch (SpreedlyException e) {
            throw new PaymentVaultException(e);
        }

        SpreedlyPaymentMethod paymentMethod = response.paymentMethod;

        if (!response.succeeded || paymentMethod == null) {
            throw new PaymentVaultException(response);
        } else {
            return convertToPaymentMethod(paymentMethod);
        }
    }

    /**
     * Copies the fields one to one, except that Spreedly's zip becomes postalCode and month and
     * year become the expiration fields.
     */
    private PaymentMethod convertToPaymentMethod(SpreedlyPaymentMethod spreedlyPaymentMethod) {
        final PaymentMethod paymentMethod = new PaymentMethod();
        paymentMethod.setAddress1(spreedlyPaymentMethod.getAddress1());
        paymentMethod.setAddress2(spreedlyPaymentMethod.getAddress2());
        paymentMethod.setFirstName(spreedlyPaymentMethod.getFirstName());
        paymentMethod.setLastName(spreedlyPaymentMethod.getLastName());
        paymentMethod.setLastFourDigits(spreedlyPaymentMethod.getLastFourDigits());
        paymentMethod.setExpirationMonth(spreedlyPaymentMethod.getMonth());
        paymentMethod.setExpirationYear(spreedlyPaymentMethod.getYear());
        paymentMethod.setToken(spreedlyPaymentMethod.getToken());
        paymentMethod.setCity(spreedlyPaymentMethod.getCity());
        paymentMethod.setState(spreedlyPaymentMethod.getState());
        paymentMethod.setCountry(spreedlyPaymentMethod.getCountry());
        paymentMethod.setPostalCode(spreedlyPaymentMethod.getZip());
        paymentMethod.setCardType(getPaymentMethodCardTypeFromSpreedlyCardType(spreedlyPaymentMethod.getCardType()));
        return paymentMethod;
    }

    /**
     * Only four Spreedly types have a counterpart; for example, AMEX becomes AMERICAN_EXPRESS.
     * Every other type leaves the PaymentMethod with a null card type.
     */
    private PaymentMethodCardType getPaymentMethodCardTypeFromSpreedlyCardType(SpreedlyCardType cardType) {
        switch (cardType) {
            case VISA:
                return PaymentMethodCardType.VISA;
            case MASTERCARD:
                return PaymentMethodCardType.MASTERCARD;
            case AMEX:
                return PaymentMethodCardType.AMERICAN_EXPRESS;
            case DISCOVER:
                return PaymentMethodCardType.DISCOVER;
            default:
                return null;
        }
    }
}
