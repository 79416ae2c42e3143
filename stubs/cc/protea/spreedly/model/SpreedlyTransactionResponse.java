// Stand-in for the Spreedly Java client (cc.protea.spreedly), a card vault / billing service that is not
// served by a registry: only the members the SDK calls.
package cc.protea.spreedly.model;

import java.util.ArrayList;
import java.util.List;

public class SpreedlyTransactionResponse {
    public boolean succeeded;
    public SpreedlyPaymentMethod paymentMethod;
    public List<SpreedlyVaultError> errors = new ArrayList<>();
}
