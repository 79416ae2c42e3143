// Stand-in for the Spreedly Java client (cc.protea.spreedly), a card vault / billing service that is not
// served by a registry: only the members the SDK calls. It vaults in memory the card or bank account it
// is given, after the checks a vault makes (names, card number, expiry, verification value, routing
// number), and hands back a token; nothing is charged and nothing is sent.
package cc.protea.spreedly;

import cc.protea.spreedly.model.SpreedlyBankAccount;
import cc.protea.spreedly.model.SpreedlyBankAccountPaymentMethod;
import cc.protea.spreedly.model.SpreedlyBankAccountRequest;
import cc.protea.spreedly.model.SpreedlyBankAccountResponse;
import cc.protea.spreedly.model.SpreedlyCreditCard;
import cc.protea.spreedly.model.SpreedlyPaymentMethod;
import cc.protea.spreedly.model.SpreedlyTransactionResponse;
import cc.protea.spreedly.model.SpreedlyVaultError;
import cc.protea.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Spreedly {
    /** The vault: token -> card, shared by every client of this process. */
    private static final Map<String, SpreedlyCreditCard> CARDS = new ConcurrentHashMap<>();

    private final HttpClient httpClient;

    public Spreedly(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public SpreedlyTransactionResponse create(SpreedlyCreditCard card) throws IOException {
        SpreedlyTransactionResponse response = new SpreedlyTransactionResponse();
        String number = card.number == null ? "" : card.number.replaceAll("[\\s-]", "");
        required(response.errors, "first_name", card.firstName);
        required(response.errors, "last_name", card.lastName);
        if (!number.matches("\\d{12,19}") || !luhn(number)) {
            response.errors.add(new SpreedlyVaultError("number", "Number is not a valid credit card number"));
        }
        checkVerificationValue(response.errors, card.verificationValue);
        Calendar now = Calendar.getInstance();
        if (card.month == null || card.month < 1 || card.month > 12) {
            response.errors.add(new SpreedlyVaultError("month", "Month is invalid"));
        } else if (card.year == null || card.year < now.get(Calendar.YEAR)
                || (card.year == now.get(Calendar.YEAR) && card.month < now.get(Calendar.MONTH) + 1)) {
            response.errors.add(new SpreedlyVaultError("year", "Expiration date is in the past"));
        }
        if (response.errors.isEmpty()) {
            String token = UUID.randomUUID().toString().replace("-", "");
            CARDS.put(token, card);
            response.paymentMethod = new SpreedlyPaymentMethod(token, card);
            response.succeeded = true;
        }
        return response;
    }

    /** Takes a new verification value for a card already vaulted. */
    public SpreedlyTransactionResponse recache(String token, String verificationValue) throws IOException {
        SpreedlyTransactionResponse response = new SpreedlyTransactionResponse();
        SpreedlyCreditCard card = token == null ? null : CARDS.get(token);
        if (card == null) response.errors.add(new SpreedlyVaultError("token", "Unable to find the specified payment method"));
        checkVerificationValue(response.errors, verificationValue);
        if (response.errors.isEmpty()) {
            card.verificationValue = verificationValue;
            response.paymentMethod = new SpreedlyPaymentMethod(token, card);
            response.succeeded = true;
        }
        return response;
    }

    /**
     * The vaulted card of a token, or null; the ticketing API stand-in asks the vault, as the API asks
     * its billing service, whether a card's verification value was entered again.
     */
    public static SpreedlyCreditCard vaulted(String token) {
        return CARDS.get(token);
    }

    /** Holds a card vaulted before this process started under its token (the API stand-in's seeded cards). */
    public static void keep(String token, SpreedlyCreditCard card) {
        CARDS.put(token, card);
    }

    public SpreedlyBankAccountResponse create(SpreedlyBankAccountRequest request) throws IOException {
        SpreedlyBankAccount account = request.bankAccount;
        List<SpreedlyVaultError> errors = new ArrayList<>();
        required(errors, "first_name", account.firstName);
        required(errors, "last_name", account.lastName);
        if (account.routingNumber == null || !account.routingNumber.matches("\\d{9}") || !abaChecksum(account.routingNumber)) {
            errors.add(new SpreedlyVaultError("bank_routing_number", "Routing number is invalid"));
        }
        if (account.accountNumber == null || !account.accountNumber.matches("\\d{4,17}")) {
            errors.add(new SpreedlyVaultError("bank_account_number", "Account number is invalid"));
        }
        SpreedlyBankAccountResponse response = new SpreedlyBankAccountResponse(errors.isEmpty()
                ? new SpreedlyBankAccountPaymentMethod(UUID.randomUUID().toString().replace("-", "")) : null);
        response.errors.addAll(errors);
        return response;
    }

    private static void required(List<SpreedlyVaultError> errors, String field, String value) {
        if (value == null || value.trim().isEmpty()) errors.add(new SpreedlyVaultError(field, "can't be blank"));
    }

    private static void checkVerificationValue(List<SpreedlyVaultError> errors, String value) {
        if (value == null || !value.matches("\\d{3,4}")) {
            errors.add(new SpreedlyVaultError("verification_value", "Verification value is invalid"));
        }
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static boolean abaChecksum(String r) {
        int[] w = {3, 7, 1};
        int sum = 0;
        for (int i = 0; i < 9; i++) sum += (r.charAt(i) - '0') * w[i % 3];
        return sum % 10 == 0;
    }
}
