// Stand-in for the Spreedly Java client (cc.protea.spreedly), a card vault / billing service that is not
// served by a registry: only the members the SDK calls.
package cc.protea.spreedly.model;

public class SpreedlyBankAccountRequest {
    public final SpreedlyBankAccount bankAccount;
    public final Object metadata;

    public SpreedlyBankAccountRequest(SpreedlyBankAccount bankAccount, Object metadata) {
        this.bankAccount = bankAccount;
        this.metadata = metadata;
    }
}
