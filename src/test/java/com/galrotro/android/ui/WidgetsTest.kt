/*
 * Drives the list pagination footer and the line-breaking text view on a Robolectric application
 * or activity, checking what each shows after its state changes. The footer tests bind
 * ListMetadata states straight through onBindData and read the bound child views by id. The
 * text-view test needs a real activity window and idles the main looper after each text change.
 */
package com.galrotro.android.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.ui.model.ListErrorMetadata
import com.galrotro.android.ui.model.ListMetadata
import com.galrotro.android.ui.view.PrettyBreakTextView
import com.galrotro.android.ui.view.ViewPaginationFooter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import rx.functions.Action0
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun paginationFooterShowsTheErrorAndItsMessage() {
        val footer = ViewPaginationFooter(context)
        val error = ListErrorMetadata().apply { errorMessage = "Could not load" }

        // Only the state and the error metadata are given, so the footer must take its visible
        // error text from errorMessage.
        footer.onBindData(ListMetadata(state = ListMetadata.State.ERROR, listErrorMetadata = error))

        assertEquals(View.VISIBLE, footer.findViewById<View>(R.id.textError).visibility)
        assertEquals("Could not load", footer.findViewById<TextView>(R.id.textError).text.toString())
    }

    @Test
    fun paginationFooterErrorAfterLoadMoreRunsTheErrorAction() {
        val footer = ViewPaginationFooter(context)
        val loadMores = mutableListOf<ListMetadata>()
        footer.listener = object : ViewPaginationFooter.Listener {
            override fun onClickLoadMore(listMetadata: ListMetadata) {
                loadMores.add(listMetadata)
            }
        }
        var retries = 0
        val error = ListErrorMetadata().apply {
            errorButtonTextOne = "Retry"
            errorActionOne = Action0 { retries++ }
        }

        // Binding LOAD_MORE first puts the footer in the state where a click asks the listener for
        // more. The later ERROR binding must replace that state, so the click on buttonOne reaches
        // errorActionOne and loadMores stays empty.
        footer.onBindData(ListMetadata(state = ListMetadata.State.LOAD_MORE))
        footer.onBindData(ListMetadata(state = ListMetadata.State.ERROR, listErrorMetadata = error))
        footer.findViewById<View>(R.id.buttonOne).performClick()

        assertEquals(1, retries)
        assertEquals(0, loadMores.size)
    }

    @Test
    fun prettyBreakTextWithoutTargetThenClearedToNull() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val textView = PrettyBreakTextView(activity)
        activity.setContentView(textView)
        // Advances 100 ms of main-looper time so work the view posts when attached runs before any
        // text is set.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        textView.text = "Section 101 at Row B"
        // Each idle lets any posted or delayed rewrite of the text finish before the assertion
        // reads it; this text comes back unchanged.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals("Section 101 at Row B", textView.text.toString())

        // A null text must read back as an empty string rather than fail.
        textView.text = null
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals("", textView.text.toString())
    }
}
