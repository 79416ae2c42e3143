// Stand-in for the Spreedly Java client (cc.protea.spreedly), a card vault / billing service that is not
// served by a registry: only the members the SDK calls.
package cc.protea.spreedly.model;

import java.util.ArrayList;
import java.util.List;

public class SpreedlyBankAccountResponse {
    private final SpreedlyBankAccountPaymentMethod paymentMethod;
    public final List<SpreedlyVaultError> errors = new ArrayList<>();

    public SpreedlyBankAccountResponse(SpreedlyBankAccountPaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public boolean getSucceeded() { return paymentMethod != null; }
    public SpreedlyBankAccountPaymentMethod getPaymentMethod() { return paymentMethod; }
}
