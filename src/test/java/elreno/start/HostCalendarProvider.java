package com.galrotro.android.dayofevent.calendar

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events

/**
 * The device's calendar provider for the tests: calendars and events in an in-memory database,
 * behind the calendar permissions, as Robolectric has none.
 */
class TestCalendarProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY, calendar_displayName TEXT, account_name TEXT, calendar_access_level INTEGER)")
        db.execSQL(
            "CREATE TABLE Events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title TEXT, eventLocation TEXT, eventTimezone TEXT," +
                " dtstart INTEGER, dtend INTEGER, allDay INTEGER, availability INTEGER, deleted INTEGER DEFAULT 0, customAppUri TEXT, customAppPackage TEXT)"
        )
        return true
    }

    private fun table(uri: Uri) = if (uri.pathSegments[0] == "calendars") "Calendars" else "Events"

    private fun check(permission: String) {
        if (context!!.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) throw SecurityException(permission)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        check(Manifest.permission.READ_CALENDAR)
        val id = if (uri.pathSegments.size > 1) uri.lastPathSegment else null
        val where = listOfNotNull(selection, id?.let { "_id = ?" }).joinToString(" AND ")
        return db.query(table(uri), projection, where.ifEmpty { null }, ((args ?: emptyArray()) + listOfNotNull(id)), null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        check(Manifest.permission.WRITE_CALENDAR)
        return ContentUris.withAppendedId(if (table(uri) == "Calendars") Calendars.CONTENT_URI else Events.CONTENT_URI, db.insert(table(uri), null, values))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        check(Manifest.permission.WRITE_CALENDAR)
        return db.update(table(uri), values, "_id = ?", arrayOf(uri.lastPathSegment))
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}
