package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.api.model.sales.SplitOption
import com.galrotro.java.util.ObjectUtils
import com.galrotro.java.util.functions.Func1

/**
 * Predicate over a split option, using a null-safe, case-insensitive type comparison.
 */
private object SameSplitTypeFilter : Func1<SplitOption, Boolean> {

    override fun call(splitOption: SplitOption): Boolean {
        val leftType = splitOption.type
        val rightType = splitOption.type
        return ObjectUtils.nullSafeEqualsIgnoreCase(leftType, rightType)
    }
}
