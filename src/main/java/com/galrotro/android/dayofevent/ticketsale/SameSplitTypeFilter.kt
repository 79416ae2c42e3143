package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.api.model.sales.SplitOption
import com.galrotro.java.util.ObjectUtils
import com.galrotro.java.util.functions.Func1

/**
 * Whether a split option has the previous option's type, compared null-safe and case-insensitive.
 */
class SameSplitTypeFilter(private val previous: SplitOption) : Func1<SplitOption, Boolean> {

    override fun call(splitOption: SplitOption): Boolean {
        val leftType = splitOption.type
        val rightType = previous.type
        return ObjectUtils.nullSafeEqualsIgnoreCase(leftType, rightType)
    }
}
