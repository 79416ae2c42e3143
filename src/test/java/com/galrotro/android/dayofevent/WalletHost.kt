package com.galrotro.android.dayofevent

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.sdk.SdkTestEnv
import com.galrotro.android.sdk.R
import com.galrotro.android.sdk.ui.GalroTroFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.util.Date

/**
 * The SDK's wallet screen signed in against the API stand-in, as the GalroTro tab hosts it, and
 * the event of the stand-in's ticket group 301 (tickets t1..t4) as the event screen hands it on.
 */
class WalletHost(userId: Int = 1) {
    val activity: AppCompatActivity
    val wallet: GalroTroFragment

    init {
        // Built on the main thread, as the app builds it (Mapbox starts with it).
        SdkTestEnv.galroTro
        // The device is online on a named Wi-Fi (the SDK waits for a connection before its calls,
        // and reads the network's type name).
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        listOf(RuntimeEnvironment.getApplication(), SdkTestEnv.component.context()).forEach {
            shadowOf(it.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(wifi)
        }
        SdkTestEnv.signIn(userId)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        activity = controller.setup().get()
        // As a layout's <fragment android:name="...GalroTroFragment"> tag puts it in the tab.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val tag = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.name, GalroTroFragment::class.java.name)
            .addAttribute(android.R.attr.tag, "wallet")
            // The tag's id becomes the fragment view's id: the wallet's root is its screens' container.
            .addAttribute(android.R.attr.id, "@id/sg_fragment_container")
            .build()
        content.addView(activity.onCreateView(content, "fragment", activity, tag))
        wallet = activity.supportFragmentManager.findFragmentByTag("wallet") as GalroTroFragment
        idle()
    }

    /** Navigates as the screens do and gives back the fragment then on top of the wallet. */
    fun open(screen: DayOfEventScreen): Fragment {
        wallet.navigator.navigate(screen)
        idle()
        return top()!!
    }

    fun top(): Fragment? = wallet.childFragmentManager.findFragmentById(R.id.sg_fragment_container)

    /** Runs the main looper for a while, its clock with it (animations, delays), letting the stand-in answer. */
    fun idle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    companion object {
        /** A call to the API stand-in as the given user, outside the app: another user's part. */
        fun api(userId: Int, method: String, path: String, json: String? = null): JsonObject {
            val token = OkHttpClient().newCall(
                Request.Builder().url(SdkTestEnv.server.baseUrl() + "oauth/access_token?grant_type=authorization_code")
                    .post(FormBody.Builder().add("code", SdkTestEnv.server.issueCode(userId, null)).build())
                    .build()
            ).execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject["access_token"].asString }
            val body = json?.let { RequestBody.create(MediaType.parse("application/json"), it) }
            val request = Request.Builder().url(SdkTestEnv.server.baseUrl() + path)
                .header("Authorization", "Bearer $token").method(method, body).build()
            return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject }
        }

        val group = EventTicketGroup(
            id = "301",
            eventId = "9001",
            quantity = "4",
            tickets = listOf("t1", "t2", "t3", "t4").map { EventTicket(id = it) },
            ticketMeta = listOf(TicketMeta(TicketMeta.Type.SECTION, "104", "Section"), TicketMeta(TicketMeta.Type.ROW, "F", "Row"))
        )

        val event = EventTicketsResponse(
            _id = "9001",
            _eventId = "9001",
            schedule = Schedule(eventStartUtc = Date(1797793200000L)),
            ticketGroups = EventTicketGroups(listOf(group), null, "Tickets")
        )

        /** Clicks the view that shows the text, or its nearest clickable parent. */
        fun click(root: View, text: String) {
            var view: View? = find(root, text) ?: throw AssertionError("No \"$text\" in ${texts(root)}")
            while (view != null && !view.isClickable) view = view.parent as? View
            view!!.performClick()
        }

        private fun find(view: View, text: String): View? = when {
            view.visibility != View.VISIBLE -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
            else -> null
        }

        /** Every text shown under the view, hidden ones left out. */
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
