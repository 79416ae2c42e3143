package com.galrotro.android.dayofevent.repository;

import android.net.Uri;

import com.galrotro.android.dayofevent.repository.pdf.PdfRequestData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Where the day-of-event repositories keep their files: the My Tickets feed, the event tickets and
 * widgets caches, cached PDFs and downloaded images. The host supplies it.
 */
public interface DayOfEventRepositoryFileManager {

    String DAY_OF_EVENT_MY_TICKETS_FILE_NAME = "my_tickets.json";
    String EVENT_TICKETS_CACHE = "event_tickets";
    String WIDGETS_CACHE = "widgets";
    String PDF_DISK_CACHE = "pdf";
    String SCREENSHOTS_CACHE = "screenshots";
    String JSON_EXT = ".json";
    String PDF_EXT = ".pdf";

    FileInputStream openMyTicketsInput() throws FileNotFoundException;

    FileOutputStream openMyTicketsOutput() throws FileNotFoundException;

    File getEventTicketsCacheDir();

    File getEventTicketsCacheFile(String eventId);

    File getWidgetsCacheDir();

    File getWidgetsCacheFile(String eventId);

    File getPdfCacheDir();

    File getPdfCacheFile(PdfRequestData data);

    /** A content uri that other apps may be granted, for a file under this manager. */
    Uri getFileProviderUri(File file);

    File getRootImagesDir();

    File getImagesSubDir(String dirKey);
}
