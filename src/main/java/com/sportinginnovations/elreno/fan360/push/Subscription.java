/*
 * A push subscription topic with a reference-term name, a defaultInd flag and an ordinality,
 * copied and parcelled through the JSON form of CloneableObject.
 */
package com.sportinginnovations.elreno.fan360.push;

import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;
import com.sportinginnovations.elreno.fan360.domain.CloneableObject;
import java.util.Objects;

public class Subscription extends CloneableObject {

    public String id;
    public ReferenceTerm<String> name;
    public boolean defaultInd;
    public int ordinality;

    /** Subscriptions are the same topic when their names' keys match. */
    @Override
    public boolean equals(final Object o) {
        return o instanceof Subscription && Objects.equals(name, ((Subscription) o).name);
    }

    @Override
    public int hashCode() {
        // Hashes only the name, to match equals; id, defaultInd and ordinality play no part, so
        // entries differing only there collapse into one in a set.
        return Objects.hashCode(name);
    }

    public static final Creator<Subscription> CREATOR = creator(Subscription.class);
}
