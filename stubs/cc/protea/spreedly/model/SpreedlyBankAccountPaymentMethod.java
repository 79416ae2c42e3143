// Stand-in for the Spreedly Java client (cc.protea.spreedly), a card vault / billing service that is not
// served by a registry: only the members the SDK calls.
package cc.protea.spreedly.model;

public class SpreedlyBankAccountPaymentMethod {
    private final String token;

    public SpreedlyBankAccountPaymentMethod(String token) {
        this.token = token;
    }

    public String getToken() { return token; }
}
