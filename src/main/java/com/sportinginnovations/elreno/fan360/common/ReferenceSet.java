/*
 * A keyed set of reference terms whose keys are strings.
 */
package com.sportinginnovations.elreno.fan360.common;

import java.util.List;

public class ReferenceSet {

    public String key;
    public List<ReferenceTerm<String>> refTerms;
}
