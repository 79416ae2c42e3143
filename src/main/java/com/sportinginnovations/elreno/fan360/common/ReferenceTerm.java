/*
 * A coded key with a map of display names; only the key takes part in equality and hashing.
 */
package com.sportinginnovations.elreno.fan360.common;

import java.util.Map;
import java.util.Objects;

/** A coded value with its localized display names. */
public class ReferenceTerm<T> {

    public T key;
    public Map<String, String> displays;

    public ReferenceTerm() {
    }

    public ReferenceTerm(final T key) {
        this.key = key;
    }

    @Override
    public boolean equals(final Object o) {
        // displays are ignored and the type argument is not checked, so two terms with the same
        // key but different labels are equal, and two null keys are equal too.
        return o instanceof ReferenceTerm && Objects.equals(key, ((ReferenceTerm<?>) o).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }
}
