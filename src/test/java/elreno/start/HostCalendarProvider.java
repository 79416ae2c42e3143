/*
 * Serves calendar and event rows from an in-memory SQLite database built in onCreate, so onCreate
 * must run before seed or any query. The first path segment picks the table and an optional later
 * segment names a row id. Reads need READ_CALENDAR, while inserts and updates need WRITE_CALENDAR;
 * a missing permission throws SecurityException. seed writes owner-level calendars directly, with
 * no permission check.
 */
package elreno.start;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The device's calendar provider, which Robolectric lacks (the host registers it, and the tests):
 * calendars and events in an in-memory database, behind the calendar permissions.
 */
public class HostCalendarProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path gives a memory-only database, so every provider instance starts empty and
        // its rows go when it does.
        db = SQLiteDatabase.create(null);
        // Column names are those of CalendarContract, so callers' projections and selections built
        // from its constants resolve against these tables.
        db.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY, calendar_displayName TEXT, account_name TEXT, calendar_access_level INTEGER)");
        // deleted defaults to 0, so an event inserted without that column counts as not deleted.
        db.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title TEXT, eventLocation TEXT, eventTimezone TEXT,"
                + " dtstart INTEGER, dtend INTEGER, allDay INTEGER, availability INTEGER, deleted INTEGER DEFAULT 0, customAppUri TEXT, customAppPackage TEXT)");
        return true;
    }

    /** Calendars that the device's own accounts hold (not the app's doing, so no permission is asked). */
    public void seed(String account, String... names) {
        for (String name : names) {
            // Each name becomes one row under the same account, with ids from the INTEGER PRIMARY
            // KEY: seed("a", "Work", "Home") on a fresh database gives ids 1 and 2.
            db.execSQL("INSERT INTO Calendars (calendar_displayName, account_name, calendar_access_level) VALUES (?, ?, ?)",
                    new Object[]{name, account, Calendars.CAL_ACCESS_OWNER});
        }
    }

    private static String table(Uri uri) {
        // The path needs at least one segment: ".../calendars/3" maps to Calendars, while
        // ".../events/7" or any other first segment maps to Events.
        return uri.getPathSegments().get(0).equals("calendars") ? "Calendars" : "Events";
    }

    private void check(String permission) {
        if (getContext().checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) throw new SecurityException(permission);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        check(Manifest.permission.READ_CALENDAR);
        // With a path like "events/5" this takes "5"; a path of one segment queries the whole
        // table.
        String id = uri.getPathSegments().size() > 1 ? uri.getLastPathSegment() : null;
        List<String> where = new ArrayList<>();
        // The arguments are copied into a growable list because Arrays.asList is fixed-size and
        // the id argument is appended after them.
        List<String> values = new ArrayList<>(args == null ? List.of() : Arrays.asList(args));
        if (selection != null) where.add(selection);
        if (id != null) {
            where.add("_id = ?");
            values.add(id);
        }
        // The id placeholder is joined last, matching its argument's place: selection "calendar_id
        // = ?" with ["1"] on "events/5" becomes "calendar_id = ? AND _id = ?" with ["1", "5"].
        return db.query(table(uri), projection, where.isEmpty() ? null : String.join(" AND ", where), values.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        check(Manifest.permission.WRITE_CALENDAR);
        // The returned URI is built on CalendarContract's own content URI for the table, not on
        // the incoming one, with the row id that db.insert returns.
        return ContentUris.withAppendedId(table(uri).equals("Calendars") ? Calendars.CONTENT_URI : Events.CONTENT_URI, db.insert(table(uri), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        check(Manifest.permission.WRITE_CALENDAR);
        // The row is matched only by the id in the URI's last segment; the result is the number of
        // rows changed, 0 when no row has that id.
        return db.update(table(uri), values, "_id = ?", new String[]{uri.getLastPathSegment()});
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
