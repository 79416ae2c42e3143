// Stand-in for the Spreedly Java client (cc.protea.spreedly), a card vault / billing service that is not
// served by a registry: only the members the SDK calls.
package cc.protea.spreedly.model;

import java.util.ArrayList;
import java.util.List;

/** A vaulted card as the vault keeps it: no full number, no verification value. */
public class SpreedlyPaymentMethod {
    public List<SpreedlyVaultError> errors = new ArrayList<>();
    private final String token;
    private final SpreedlyCreditCard card;
    private final String lastFourDigits;

    public SpreedlyPaymentMethod(String token, SpreedlyCreditCard card) {
        this.token = token;
        this.card = card;
        String number = card.number == null ? "" : card.number.replaceAll("\\D", "");
        lastFourDigits = number.length() >= 4 ? number.substring(number.length() - 4) : number;
    }

    public String getToken() { return token; }
    public String getFirstName() { return card.firstName; }
    public String getLastName() { return card.lastName; }
    public String getAddress1() { return card.address1; }
    public String getAddress2() { return card.address2; }
    public String getCity() { return card.city; }
    public String getState() { return card.state; }
    public String getCountry() { return card.country; }
    public String getZip() { return card.zip; }
    public Integer getMonth() { return card.month; }
    public Integer getYear() { return card.year; }
    public SpreedlyCardType getCardType() { return card.cardType; }
    public String getLastFourDigits() { return lastFourDigits; }
}
