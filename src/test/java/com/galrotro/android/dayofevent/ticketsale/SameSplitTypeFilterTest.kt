/*
 * Checks that SameSplitTypeFilter, used with Lists.contains, finds an offered split option whose
 * type matches the chosen one regardless of letter case ("PAIRS" matches "pairs"), and finds
 * nothing when no offered type matches.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.api.model.sales.SplitOption
import com.galrotro.java.util.Lists
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SameSplitTypeFilterTest {

    private val offered = listOf(SplitOption(type = "any"), SplitOption(type = "pairs"))

    @Test
    fun aChosenSplitStillOfferedIsFound() {
        assertTrue(Lists.contains(offered, SameSplitTypeFilter(SplitOption(type = "PAIRS"))))
    }

    @Test
    fun aChosenSplitNoLongerOfferedIsNotFound() {
        assertFalse(Lists.contains(offered, SameSplitTypeFilter(SplitOption(type = "no_singles"))))
    }
}
