/*
 * Feeds the bytes behind a content Uri to the print framework as one document. onLayout reports a
 * document named after jobName with no page count, and onWrite opens the Uri through the
 * activity's ContentResolver and copies it into the destination file descriptor in 1024-byte
 * chunks, checking for cancellation between chunks. Success always reports all pages, whatever
 * range was requested.
 */
package activities.base;

import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Print document adapter that copies the content behind a Uri to the print destination.
 */
public final class UriPrintAdapter extends PrintDocumentAdapter {
    public final Uri uri;

    public final RootActivity activity;

    public final String jobName;

    public UriPrintAdapter(Uri uri, RootActivity activity, String jobName) {
        this.uri = uri;
        this.activity = activity;
        this.jobName = jobName;
    }

    @Override
    public final void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback,
                         Bundle metadata) {
        Intrinsics.checkNotNullParameter(oldAttributes, "oldAttributes");
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(metadata, "extras");

        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }

        // String.valueOf turns a null jobName into the name "null" rather than failing.
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(String.valueOf(jobName)).build();
        Intrinsics.checkNotNullExpressionValue(info, "build(...)");

        if (cancellationSignal.isCanceled()) {
        }

        // Passing true marks the layout as changed, so the framework goes on to request content
        // through onWrite.
        callback.onLayoutFinished(info, true);
    }

    @Override
    public final void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
        Intrinsics.checkNotNullParameter(pageRanges, "pages");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Declared outside the try so the finally block can close whatever was opened.
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            Uri uri = this.uri;
            // With a null uri there is no input stream; the loop ends on its first pass and the
            // job is reported finished with nothing written.
            if (uri != null) {
                inputStream = activity.getContentResolver().openInputStream(uri);
            } else {
                inputStream = null;
            }
            outputStream = new FileOutputStream(destination.getFileDescriptor());
            byte[] buffer = new byte[1024];
            Ref.IntRef bytesRead = new Ref.IntRef();
            while (true) {
                // read returns -1 at end of stream, which the check below treats like a missing
                // stream. For a 2500-byte source the loop writes 1024, 1024 and 452 bytes, then
                // stops.
                Integer readCount = inputStream != null ? inputStream.read(buffer) : null;
                if (readCount != null) {
                    bytesRead.element = readCount;
                }
                if ((readCount != null ? readCount.intValue() : 0) <= 0) {
                    break;
                }
                // Checked after a read but before its write, so a chunk read when cancellation
                // arrives is not written.
                if (cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    outputStream.close();
                    return;
                }
                outputStream.write(buffer, 0, bytesRead.element);
            }
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            // Both failure paths hand the exception's toString text to the framework as the error
            // message.
            callback.onWriteFailed(e.toString());
        } catch (Exception e) {
            callback.onWriteFailed(e.toString());
        } finally {
            // Errors while closing are swallowed so they cannot replace the result already sent to
            // the callback.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
