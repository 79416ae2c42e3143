// Stand-in for the Spreedly Java client (cc.protea.spreedly), a card vault / billing service that is not
// served by a registry: only the members the SDK calls.
package cc.protea.spreedly.model;

public class SpreedlyBankAccount {
    public final String firstName, lastName, routingNumber, accountNumber, phone, email, address1, address2, city, state, zip;

    public SpreedlyBankAccount(String firstName, String lastName, String routingNumber, String accountNumber,
                               String phone, String email, String address1, String address2, String city,
                               String state, String zip) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.routingNumber = routingNumber;
        this.accountNumber = accountNumber;
        this.phone = phone;
        this.email = email;
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.state = state;
        this.zip = zip;
    }
}
