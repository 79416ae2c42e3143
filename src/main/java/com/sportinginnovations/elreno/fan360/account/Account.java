/*
 * Holds a fan's account as public fields: names, sign-in user, contact lists, connections,
 * aliases, opt-ins and loyalty cards. The lookup methods scan one list in order and return the
 * first match, or null when nothing matches. getVisibleEmail is built on getPreferredEmail and
 * hasFan360. setOptInByType is the only method that changes a list, and it uses getOptInByType so
 * that an existing channel entry is updated. Copies come from clone on the CloneableObject base.
 */
package com.sportinginnovations.elreno.fan360.account;

import com.sportinginnovations.elreno.fan360.common.Address;
import com.sportinginnovations.elreno.fan360.common.Alias;
import com.sportinginnovations.elreno.fan360.common.Asset;
import com.sportinginnovations.elreno.fan360.common.Email;
import com.sportinginnovations.elreno.fan360.common.Phone;
import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;
import com.sportinginnovations.elreno.fan360.domain.CloneableObject;
import com.sportinginnovations.elreno.fan360.enums.AccountConnectionTokenProviderTypeCode;
import com.sportinginnovations.elreno.fan360.enums.AliasTypeCode;
import com.sportinginnovations.elreno.fan360.enums.OptInChannelTypeCode;
import com.sportinginnovations.elreno.fan360.enums.OptInValueTypeCode;
import com.sportinginnovations.elreno.fan360.enums.PhoneTypeCode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Account extends CloneableObject {

    public String id;
    public String sessionToken;
    public String givenName;
    public String surname;
    public User user;
    public boolean optedIn;
    public Date registrationDateTime;
    public ReferenceTerm<String> gender;
    /**
     * Each list starts empty, so on a new Account the lookups below return null or an empty list
     * without touching a null reference.
     */
    public List<Email> emails = new ArrayList<>();
    public List<Phone> phones = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<Asset> assets = new ArrayList<>();
    public List<AccountConnection> connections = new ArrayList<>();
    public List<Alias> aliases = new ArrayList<>();
    public List<OptIn> optIns = new ArrayList<>();
    public List<CustomerLoyaltyCard> customerLoyaltyCards = new ArrayList<>();

    /** One opt-in choice of the account, by channel. */
    public static class OptIn {
        public ReferenceTerm<OptInChannelTypeCode> channel;
        public ReferenceTerm<OptInValueTypeCode> optInValue;
    }

    @Override
    public Account clone() {
        // Narrows the inherited clone result to Account, so callers need no cast.
        return (Account) super.clone();
    }

    /** An account holds fan360 credentials once its user has a username (email sign-up). */
    public boolean hasFan360() {
        // Each test guards the next one. A missing user, a null list or an empty list all give
        // false, which lets getVisibleEmail read usernames.get(0) once this returns true.
        return user != null && user.usernames != null && !user.usernames.isEmpty();
    }

    public Email getPreferredEmail() {
        // Returns the first email whose preferred flag is set, in list order, or null when none is
        // set.
        return preferred(emails, e -> e.preferred);
    }

    public boolean hasPreferredEmail() {
        return getPreferredEmail() != null;
    }

    /** The preferred email, else the fan360 username. */
    public String getVisibleEmail() {
        final Email email = getPreferredEmail();
        if (email != null) {
            return email.email;
        }
        // Falls back to the first username only after hasFan360 has confirmed that the list is
        // non-empty; otherwise the result is null.
        return hasFan360() ? user.usernames.get(0).userName : null;
    }

    public Phone getPreferredPhone() {
        return preferred(phones, p -> p.preferred);
    }

    public Phone getMobilePhone() {
        for (Phone phone : phones) {
            // Compares the enum key by identity and skips phones with no type term. The first CELL
            // phone in list order wins.
            if (phone.type != null && phone.type.key == PhoneTypeCode.CELL) {
                return phone;
            }
        }
        return null;
    }

    public boolean hasMobilePhone() {
        return getMobilePhone() != null;
    }

    public Address getPreferredAddress() {
        return preferred(addresses, a -> a.preferred);
    }

    public boolean hasPreferredAddress() {
        return getPreferredAddress() != null;
    }

    public boolean hasGender() {
        // A gender term whose key is null counts as absent.
        return gender != null && gender.key != null;
    }

    public AccountConnection getConnectionByType(final AccountConnectionTokenProviderTypeCode type) {
        for (AccountConnection connection : connections) {
            // Returns the first connection whose provider key is type. A null type matches a
            // provider term whose key is null.
            if (connection.tokenProvider != null && connection.tokenProvider.key == type) {
                return connection;
            }
        }
        return null;
    }

    public List<Alias> getAliasesByType(final AliasTypeCode type) {
        // Unlike the single-result lookups, this collects every match into a new list, which is
        // empty when nothing matches.
        final List<Alias> result = new ArrayList<>();
        for (Alias alias : aliases) {
            if (alias.type != null && alias.type.key == type) {
                result.add(alias);
            }
        }
        return result;
    }

    public OptIn getOptInByType(final OptInChannelTypeCode channel) {
        for (OptIn optIn : optIns) {
            // Returns the first entry for the channel; setOptInByType relies on this to update
            // that entry instead of adding a second one.
            if (optIn.channel != null && optIn.channel.key == channel) {
                return optIn;
            }
        }
        return null;
    }

    public boolean hasOptInByType(final OptInChannelTypeCode channel) {
        final OptIn optIn = getOptInByType(channel);
        // An entry that exists but has no value key is reported as not set.
        return optIn != null && optIn.optInValue != null && optIn.optInValue.key != null;
    }

    public void setOptInByType(final OptInChannelTypeCode channel, final OptInValueTypeCode value) {
        OptIn optIn = getOptInByType(channel);
        // Adds a channel entry only when none exists. Calling setOptInByType(c, X) and then
        // setOptInByType(c, Y) leaves one entry for c, whose value is Y.
        if (optIn == null) {
            optIn = new OptIn();
            optIn.channel = new ReferenceTerm<>(channel);
            optIns.add(optIn);
        }
        // Replaces the whole value term, so any displays carried by the previous term are dropped.
        optIn.optInValue = new ReferenceTerm<>(value);
    }

    private static <T> T preferred(final List<T> items, final java.util.function.Predicate<T> isPreferred) {
        // A null list yields null, the same result as a list with no preferred item.
        if (items == null) {
            return null;
        }
        for (T item : items) {
            if (isPreferred.test(item)) {
                return item;
            }
        }
        return null;
    }

    public static final Creator<Account> CREATOR = creator(Account.class);
}
