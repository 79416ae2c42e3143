// Stand-in for the Spreedly Java client (cc.protea.spreedly), a card vault / billing service that is not
// served by a registry: only the members the SDK calls.
package cc.protea.spreedly.model;

/** A card to vault, with the caller's metadata. */
public class SpreedlyCreditCard {
    public String firstName, lastName, address1, address2, city, state, zip, country, number, verificationValue;
    public SpreedlyCardType cardType;
    public Integer month, year;
    public Object data;

    public void setFirstName(String v) { firstName = v; }
    public void setLastName(String v) { lastName = v; }
    public void setAddress1(String v) { address1 = v; }
    public void setAddress2(String v) { address2 = v; }
    public void setCity(String v) { city = v; }
    public void setState(String v) { state = v; }
    public void setZip(String v) { zip = v; }
    public void setCountry(String v) { country = v; }
    public void setNumber(String v) { number = v; }
    public void setVerificationValue(String v) { verificationValue = v; }
    public void setCardType(SpreedlyCardType v) { cardType = v; }
    public void setMonth(Integer v) { month = v; }
    public void setYear(Integer v) { year = v; }
    public void setData(Object v) { data = v; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getAddress1() { return address1; }
    public String getAddress2() { return address2; }
    public String getCity() { return city; }
    public String getState() { return state; }
    public String getZip() { return zip; }
    public String getCountry() { return country; }
    public String getNumber() { return number; }
    public String getVerificationValue() { return verificationValue; }
    public SpreedlyCardType getCardType() { return cardType; }
    public Integer getMonth() { return month; }
    public Integer getYear() { return year; }
    public Object getData() { return data; }
}
