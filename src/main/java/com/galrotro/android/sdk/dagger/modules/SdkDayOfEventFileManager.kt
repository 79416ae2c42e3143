/*
 * Maps the day-of-event repository's storage onto a GalroTroSdk folder inside the app's private
 * files directory. Each directory getter calls mkdirs() every time it runs, and the per-item
 * getters build paths inside those directories, so callers get an existing folder but must create
 * the files themselves. Reading the tickets file works only after a write has created it, and
 * getFileProviderUri turns a cached file into a content URI that can be shared.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.pdf.PdfRequestData

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

public class SdkDayOfEventFileManager(
    context: Context
) : DayOfEventRepositoryFileManager {

    companion object

    /**
     * Only the application context is kept, so a shorter-lived context passed in is not retained.
     */
    private val context = context.applicationContext

    /**
     * Every SDK file lives under <filesDir>/GalroTroSdk; this method does not create that
     * directory.
     */
    fun getScopedFilesDir(): File {
        return File(context.filesDir, "GalroTroSdk")
    }

    // MyTickets Files

    @Throws(FileNotFoundException::class)
    override fun openMyTicketsInput(): FileInputStream {
        // Throws FileNotFoundException until openMyTicketsOutput has written the file; unlike the
        // output side, this does not create the directory.
        return FileInputStream(
            File(getScopedFilesDir(), DayOfEventRepositoryFileManager.DAY_OF_EVENT_MY_TICKETS_FILE_NAME)
        )
    }

    @Throws(FileNotFoundException::class)
    override fun openMyTicketsOutput(): FileOutputStream {
        // Opening truncates any existing file; the SDK directory is created first if it is
        // absent.
        return FileOutputStream(
            File(getScopedFilesDir().apply { mkdirs() }, DayOfEventRepositoryFileManager.DAY_OF_EVENT_MY_TICKETS_FILE_NAME)
        )
    }

    // EventTickets Cache

    override fun getEventTicketsCacheDir(): File {
        // mkdirs() also creates GalroTroSdk; its false result for an existing directory is
        // ignored.
        return File(
            getScopedFilesDir(),
            DayOfEventRepositoryFileManager.EVENT_TICKETS_CACHE
        ).apply { mkdirs() }
    }

    /**
     * Also creates the cache directory as a side effect; eventId is used raw as a path segment, so
     * an id containing '/' would point into a subdirectory.
     */
    override fun getEventTicketsCacheFile(eventId: String): File {
        return File(
            getEventTicketsCacheDir(),
            eventId + DayOfEventRepositoryFileManager.JSON_EXT
        )
    }

    // Widgets Cache

    override fun getWidgetsCacheDir(): File {
        return File(
            getScopedFilesDir(),
            DayOfEventRepositoryFileManager.WIDGETS_CACHE
        ).apply { mkdirs() }
    }

    /**
     * Named the same way as the event tickets cache, so one eventId maps to one file in each
     * directory.
     */
    override fun getWidgetsCacheFile(eventId: String): File {
        return File(
            getWidgetsCacheDir(),
            eventId + DayOfEventRepositoryFileManager.JSON_EXT
        )
    }

    // PDF Cache

    override fun getPdfCacheDir(): File {
        return File(
            getScopedFilesDir(),
            DayOfEventRepositoryFileManager.PDF_DISK_CACHE
        ).apply { mkdirs() }
    }

    override fun getPdfCacheFile(data: PdfRequestData): File {
        // String.hashCode is fixed by its definition, so the same id maps to the same file across
        // runs; a negative hash keeps its minus sign, e.g. -123 followed by PDF_EXT.
        val fileName = data.id.hashCode().toString() + DayOfEventRepositoryFileManager.PDF_EXT
        return File(getPdfCacheDir(), fileName)
    }

    override fun getFileProviderUri(file: File): Uri {
        // The authority must equal that of a FileProvider declared for this package, and the file
        // must lie under a path it shares, or getUriForFile throws IllegalArgumentException.
        val authority = "${context.packageName}.galrotro.fileprovider"
        return FileProvider.getUriForFile(context, authority, file)
    }

    // Screenshots Cache

    override fun getRootImagesDir(): File {
        return File(
            getScopedFilesDir(),
            DayOfEventRepositoryFileManager.SCREENSHOTS_CACHE
        ).apply { mkdirs() }
    }

    /**
     * Creates both the screenshots root and the dirKey subfolder; dirKey is used as a path segment
     * exactly as given.
     */
    override fun getImagesSubDir(dirKey: String): File {
        return File(getRootImagesDir(), dirKey).apply { mkdirs() }
    }
}
