// Stand-in for the Spreedly Java client (cc.protea.spreedly), a card vault / billing service that is not
// served by a registry: only the members the SDK calls.
package cc.protea.spreedly.model;

/** One field error of a vault call: the field name as sent (number, month, ...) and a message. */
public class SpreedlyVaultError {
    public String error_field;
    public String error_message;

    public SpreedlyVaultError(String field, String message) {
        error_field = field;
        error_message = message;
    }
}
