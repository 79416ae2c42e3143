package com.galrotro.android.social

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.social.contacts.AndroidContactsDatabase
import com.galrotro.android.utilities.AndroidPermissionChecker
import com.galrotro.api.model.transfers.UserSuggestionsResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.Observable
import rx.Single
import rx.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SocialTest {

    /** The device's address book: one contact, Ann Lee, with one email address. */
    class Contacts : ContentProvider() {
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            val cursor = MatrixCursor(projection)
            val path = uri.path.orEmpty()
            when {
                path.contains("phones") -> {}
                projection!!.size == 1 -> cursor.addRow(arrayOf("ann@example.com"))
                path.contains("emails") -> cursor.addRow(arrayOf<Any?>(7L, "Ann Lee", null, "ann@example.com"))
                else -> cursor.addRow(arrayOf<Any?>(7L, "Ann Lee", null))
            }
            return cursor
        }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private object Immediate : RxSchedulerFactory {
        override fun io() = Schedulers.immediate()
        override fun trampoline() = Schedulers.immediate()
        override fun api() = Schedulers.immediate()
        override fun main() = Schedulers.immediate()
        override fun computation() = Schedulers.immediate()
    }

    private val online = object : NetworkStatusService {
        override fun statusUpdates(): Observable<NetworkStatus> = Observable.just(NetworkStatus("WIFI", true, true))
        override fun connected() = statusUpdates()
        override fun connectedWithTimeout(timeout: Long, timeUnit: TimeUnit) = statusUpdates()
    }

    /** The API, answering only the user suggestions it is asked for. */
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CoreGalroTroApi::class.java)) { _, method, _ ->
        check(method.name == "userSuggestions")
        Single.just(GalroTroGson.standardGson.fromJson(
            """{"suggestions":{"friends":[{"id":2,"username":"bob","full_name":"Bob Roe"}],"strangers":[]}}""",
            UserSuggestionsResponse::class.java
        ))
    } as CoreGalroTroApi

    @Test
    fun recipientsComeFromTheContactsAndFromTheApi() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val module = SocialModule()
        val autocomplete = module.provideMergedUserAutocomplete(
            module.provideGalroTroAutocomplete(api, online, Immediate),
            module.provideContactsAutocomplete(AndroidPermissionChecker(context), AndroidContactsDatabase(context), Immediate),
        )

        val names = autocomplete.lookup("an").toBlocking().first().map { it.displayName }

        assertEquals(listOf("Ann Lee", "Bob Roe"), names)
    }

    @Test
    fun contactSavedWithoutANameIsSuggestedAfterTheNamedOnes() {
        assertEquals(listOf("Ann Lee", null, "Bob Roe"), recipients(SearchedContacts::class.java, "example"))
    }
}
