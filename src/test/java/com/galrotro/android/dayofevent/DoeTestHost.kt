package com.galrotro.android.dayofevent

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.sdk.SdkTestEnv
import com.galrotro.android.sdk.ui.GalroTroFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The day-of-event screens as the app hosts them: the wallet fragment in an activity, signed in. */
object DoeTestHost {

    fun wallet(signedIn: Boolean = true, userId: Int = 1): GalroTroFragment {
        SdkTestEnv.galroTro // built on the main thread, as the app builds it
        if (signedIn) SdkTestEnv.signIn(userId) else SdkTestEnv.galroTro.oAuthClient.logOut()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val wallet = GalroTroFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, wallet).commitNow()
        return wallet
    }

    /** The fragment on top of the wallet's stack. */
    fun top(wallet: GalroTroFragment): Fragment? =
        wallet.childFragmentManager.findFragmentById(com.galrotro.android.sdk.R.id.sg_fragment_container)

    /** The texts shown under a view, in layout order. */
    fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The views of a type under a view, in layout order. */
    inline fun <reified T : View> find(view: View?): List<T> = find(view, T::class.java)

    fun <T : View> find(view: View?, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it), type) }
        else -> emptyList()
    }

    /**
     * Runs the main looper and lays the screen out until the condition holds (or a moment passes);
     * the screen is laid out tall, so that a list shows all its rows. The looper's clock moves on
     * at least as fast as the real one, as a device's does (a queued snackbar waits seconds).
     */
    fun settle(view: () -> View?, condition: (() -> Boolean)? = null) {
        val end = System.currentTimeMillis() + if (condition == null) 300 else 15_000
        var last = System.currentTimeMillis()
        do {
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(maxOf(20, now - last)))
            last = now
            view()?.rootView?.let { it.measure(1080 or 0x40000000, 8000 or 0x40000000); it.layout(0, 0, 1080, 8000) }
            if (condition?.invoke() == true) return
            Thread.sleep(5)
        } while (System.currentTimeMillis() < end)
    }

    /** Waits until [text] shows under the view; fails with what it shows instead. */
    fun awaitText(view: () -> View?, text: String) {
        settle(view) { texts(view()).any { it.contains(text) } }
        assertTrue("\"$text\" in ${texts(view())}", texts(view()).any { it.contains(text) })
    }

    /** Waits until [text] no longer shows under the view. */
    fun awaitGone(view: () -> View?, text: String) {
        settle(view) { texts(view()).none { it.contains(text) } }
        assertTrue("no \"$text\" in ${texts(view())}", texts(view()).none { it.contains(text) })
    }

    /** Taps the first view showing [text] (or the nearest ancestor that takes taps). */
    fun clickText(root: View?, text: String) {
        var view: View? = find<TextView>(root).first { it.isShown && it.text.toString().contains(text) }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** Opens an event of the feed (scrolling on to the feed's next page for a later one). */
    fun openEvent(wallet: GalroTroFragment, eventId: String, title: String): EventTicketsFragment {
        val feed = { top(wallet)?.view }
        awaitText(feed, "Reno 1868 FC vs. Sacramento")
        if (eventId != "9001") {
            val recycler = feed()!!.findViewById<RecyclerView>(com.galrotro.android.dayofevent.mytickets.R.id.recycler)
            settle(feed) { recycler.scrollToPosition(recycler.adapter!!.itemCount - 1); texts(feed()).any { it.contains(title) } }
            awaitText(feed, title)
        }
        val pointer = find<MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView>(feed()).firstOrNull { it.data.data.eventId == eventId }
            ?: find<MyTicketsBuzzfeedEventTicketsPointerCompactView>(feed()).first { it.data.data.eventId == eventId }
        pointer.performClick()
        settle(feed) { top(wallet) is EventTicketsFragment }
        return top(wallet) as EventTicketsFragment
    }
}
