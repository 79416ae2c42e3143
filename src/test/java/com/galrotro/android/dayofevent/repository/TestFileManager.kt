/*
 * Lays out the repositories' files under one root folder, so repository tests can write real files
 * in a temporary directory. Each directory getter creates its folder on every call. Each per-event
 * or PDF file getter resolves through its directory getter, so files always land in an existing
 * folder.
 */
package com.galrotro.android.dayofevent.repository

import android.net.Uri
import com.galrotro.android.dayofevent.repository.pdf.PdfRequestData
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * The repositories' files under [root], as the host's file manager lays them out; a file's uri is
 * its file uri.
 */
fun testFileManager(root: File) = object : DayOfEventRepositoryFileManager {
    override fun openMyTicketsInput() = FileInputStream(File(root, "my_tickets.json"))
    override fun openMyTicketsOutput() = FileOutputStream(File(root, "my_tickets.json"))
    override fun getEventTicketsCacheDir() = File(root, "event_tickets").apply { mkdirs() }
    override fun getEventTicketsCacheFile(eventId: String) = File(eventTicketsCacheDir, "$eventId.json")
    override fun getWidgetsCacheDir() = File(root, "widgets").apply { mkdirs() }
    override fun getWidgetsCacheFile(eventId: String) = File(widgetsCacheDir, "$eventId.json")
    override fun getPdfCacheDir() = File(root, "pdf").apply { mkdirs() }
    // Names a PDF by request id, an underscore and the url's hash code, so one id with two urls
    // gets two separate files.
    override fun getPdfCacheFile(data: PdfRequestData) = File(pdfCacheDir, data.id + "_" + data.url.hashCode() + ".pdf")
    override fun getFileProviderUri(file: File): Uri = Uri.fromFile(file)
    override fun getRootImagesDir() = File(root, "images").apply { mkdirs() }
    override fun getImagesSubDir(dirKey: String) = File(rootImagesDir, dirKey).apply { mkdirs() }
}
