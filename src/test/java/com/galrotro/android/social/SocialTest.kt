/*
 * Builds the merged recipient autocomplete from the social module and reads the display names in
 * its first result. Its two sources are a fake address book, registered as the contacts provider,
 * and a proxy API that answers user suggestions with one friend. Immediate schedulers keep every
 * stream on the test thread, so the blocking read sees both sources. Contacts answers every query
 * the same way, while SearchedContacts filters its two people by the query argument. The tests
 * check which contacts come back and that they come before the API's friend.
 */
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
    open class Contacts : ContentProvider() {
        /**
         * Picks the answer by URI path and projection width. Phone queries get an empty cursor, a
         * one-column query gets an email address, an emails query gets id, name, null and email,
         * and any other query gets id, name and null. Each row must have as many values as the
         * projection has columns, or MatrixCursor's addRow throws.
         */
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

        /**
         * Nothing writes to this address book; only query carries data.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * An address book that answers each query by its argument: Ann Lee and a contact saved with no
     * name, each with one email address and no phone number.
     */
    class SearchedContacts : Contacts() {
        private val people = listOf(arrayOf<Any?>(7L, "Ann Lee", null, "ann@example.com"), arrayOf<Any?>(8L, null, null, "fan@example.com"))

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            val cursor = MatrixCursor(projection)
            val path = uri.path.orEmpty()
            // Percent signs are trimmed off the first argument, so "%lee%" becomes "lee"; in a
            // one-column query it is then matched against the contact id.
            val like = args!![0].trim('%')
            when {
                path.contains("phones") -> {}
                projection!!.size == 1 -> people.filter { it[0].toString() == like }.forEach { cursor.addRow(arrayOf(it[3])) }
                path.contains("emails") -> people.filter { (it[3] as String).contains(like) }.forEach { cursor.addRow(it) }
                else -> people.filter { (it[1] as String?)?.contains(like, ignoreCase = true) == true }.forEach { cursor.addRow(it.copyOf(3)) }
            }
            return cursor
        }
    }

    /**
     * Every scheduler runs its work at once on the calling thread.
     */
    private object Immediate : RxSchedulerFactory {
        override fun io() = Schedulers.immediate()
        override fun trampoline() = Schedulers.immediate()
        override fun api() = Schedulers.immediate()
        override fun main() = Schedulers.immediate()
        override fun computation() = Schedulers.immediate()
    }

    private val online = object : NetworkStatusService {
        // Always reports a connected network, so the API source is never held back.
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

    /** The names of the recipients suggested for [query], the device's address book being [contacts]. */
    private fun recipients(contacts: Class<out ContentProvider>, query: String): List<String?> {
        val context = RuntimeEnvironment.getApplication()
        // The READ_CONTACTS grant gets the contacts search past the permission checker, and
        // registering under the contacts authority routes the database's queries to this provider.
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(contacts, ContactsContract.AUTHORITY)
        val module = SocialModule()
        val autocomplete = module.provideMergedUserAutocomplete(
            module.provideGalroTroAutocomplete(api, online, Immediate),
            module.provideContactsAutocomplete(AndroidPermissionChecker(context), AndroidContactsDatabase(context), Immediate),
        )

        // Only the first emitted list is read; with immediate schedulers it already holds both
        // sources' results.
        return autocomplete.lookup(query).toBlocking().first().map { it.displayName }
    }

    @Test
    fun recipientsComeFromTheContactsAndFromTheApi() {
        // With an address book that ignores the query, the contact comes first and the API's
        // friend after it.
        assertEquals(listOf("Ann Lee", "Bob Roe"), recipients(Contacts::class.java, "an"))
    }

    @Test
    fun contactFoundByItsNameAloneIsSuggestedWithoutAPhone() {
        // "lee" matches the name but not the email address, and the phone query finds nothing, yet
        // the contact is still suggested.
        assertEquals(listOf("Ann Lee", "Bob Roe"), recipients(SearchedContacts::class.java, "lee"))
    }

    @Test
    fun contactSavedWithoutANameIsSuggestedAfterTheNamedOnes() {
        // "example" matches both email addresses; the nameless contact comes out as a null display
        // name after the named one.
        assertEquals(listOf("Ann Lee", null, "Bob Roe"), recipients(SearchedContacts::class.java, "example"))
    }
}
