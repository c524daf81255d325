/*
 * Stores crash events as UTF-8 JSON files in a per-session directory and trims each session to the
 * configured maximum number of events, deleting first the files whose names sort lowest on their
 * first 15 characters. Each event name is built from "event", the next value of an atomic counter
 * formatted as ten zero-padded digits and, for high-priority events, "_". getAllReportFiles lists
 * priority and native reports sorted together, then appends the separately sorted ordinary
 * reports. The static helpers read and write whole files as UTF-8 and delete lists of files.
 */
package crashreport;

import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.k_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import report.CrashReport;
import serialization.ReportSerializer;
import settings.CalculateClickListener;
import settings.SettingsController;
import tasks.BackgroundTask;
import tasks.DismissListener;

public final class CrashEventStore {
    /**
     * 15 is the length of "event" plus the ten digits of the %010d counter, and is the part
     * FileNameComparator compares.
     */
    public static final int SORT_PREFIX_LENGTH = 15;
    public static final ReportFileComparator COMPARATOR = new ReportFileComparator();
    public static final ReportSerializer EVENT_SERIALIZER = new ReportSerializer();
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    public static final BackgroundTask BACKGROUND_TASK = new BackgroundTask(1);
    /**
     * Starts at 0 for each store; getAndIncrement gives every persistEvent call on this instance
     * its own number, even across threads.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final FileStore fileStore;
    public final DismissListener pathProvider;
    public final CalculateClickListener sessionProvider;

    public CrashEventStore(FileStore fileStore, SettingsController settingsController, DismissListener taskRunner) {
        this.fileStore = fileStore;
        this.sessionProvider = settingsController;
        this.pathProvider = taskRunner;
    }

    /**
     * Failures of File.delete are ignored and the loop moves on to the next file.
     */
    public static void deleteFiles(List<File> filesToDelete) {
        for (File file : filesToDelete) {
            file.delete();
        }
    }

    public static String readFile(File fileToRead) throws IOException {
        // Decodes only after all chunks are collected, so a multi-byte UTF-8 character split
        // across two 8192-byte reads still decodes whole.
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream = new FileInputStream(fileToRead)) {
            while (true) {
                int read = fileInputStream.read(buffer);
                // read returns -1 at end of file; with a non-empty buffer it never returns 0.
                if (read <= 0) {
                    return new String(byteArrayOutputStream.toByteArray(), UTF8_CHARSET);
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        }
    }

    public static void writeFile(File file, String content) throws IOException {
        // Replaces any existing content; closing the writer flushes it and closes the underlying
        // stream.
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF8_CHARSET)) {
            outputStreamWriter.write(content);
        }
    }

    public final ArrayList getAllReportFiles() {
        ArrayList arrayList = new ArrayList();
        FileStore store = this.fileStore;
        // Priority and native reports are merged and sorted as one group, so all of them come
        // before the ordinary reports appended below.
        arrayList.addAll(FileStore.toList(store.priorityReportsDir.listFiles()));
        arrayList.addAll(FileStore.toList(store.nativeReportsDir.listFiles()));
        ReportFileComparator comparator = COMPARATOR;
        Collections.sort(arrayList, comparator);
        List<File> reports = FileStore.toList(store.reportsDir.listFiles());
        Collections.sort(reports, comparator);
        arrayList.addAll(reports);
        return arrayList;
    }

    public final void persistEvent(CrashReport.Session.Event event, String sessionId, boolean isHighPriority) {
        FileStore store = this.fileStore;
        // The cast holds because the constructor only ever stores a SettingsController in this
        // field.
        int maxEvents = ((SettingsController) this.sessionProvider).getSettings().sessionData.maxEvents;
        String json = ReportSerializer.ENCODER.encode(event);
        Object[] objArr = new Object[1];
        int eventNumber = this.eventCounter.getAndIncrement();
        Locale locale = Locale.US;
        objArr[0] = Integer.valueOf(eventNumber);
        String fileName = k_2.e("event", String.format(locale, "%010d", objArr), isHighPriority ? "_" : "");
        try {
            // A failed write is logged and not rethrown, so the trimming below still runs.
            writeFile(store.getSessionFile(sessionId, fileName), json);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        EventFileFilter filter = new EventFileFilter();
        File file = new File(store.sessionsDir, sessionId);
        // Creates the session directory if needed so that listFiles has a directory to read.
        file.mkdirs();
        List<File> events = FileStore.toList(file.listFiles(filter));
        // Ascending order on the first 15 characters; with maxEvents 64 and 66 matching files, the
        // first two in this order are deleted and the rest kept.
        Collections.sort(events, new FileNameComparator());
        int size = events.size();
        // Drop the oldest event files until no more than the allowed number remain
        for (File eventFile : events) {
            if (size <= maxEvents) {
                return;
            }
            FileStore.deleteFile(eventFile);
            size--;
        }
    }
}
