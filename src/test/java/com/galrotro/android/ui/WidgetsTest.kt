package com.galrotro.android.ui

import android.view.View
import android.widget.TextView
import com.galrotro.android.ui.model.ListErrorMetadata
import com.galrotro.android.ui.model.ListMetadata
import com.galrotro.android.ui.view.ViewPaginationFooter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun paginationFooterShowsTheErrorAndItsMessage() {
        val footer = ViewPaginationFooter(context)
        val error = ListErrorMetadata().apply { errorMessage = "Could not load" }

        footer.onBindData(ListMetadata(state = ListMetadata.State.ERROR, listErrorMetadata = error))

        assertEquals(View.VISIBLE, footer.findViewById<View>(R.id.textError).visibility)
        assertEquals("Could not load", footer.findViewById<TextView>(R.id.textError).text.toString())
    }
}
