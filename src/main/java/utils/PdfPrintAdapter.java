/*
 * Feeds an existing file, opened through the activity's content resolver, to the Android print
 * framework as an already laid-out document. onLayout reports only the document name and that
 * content changed. onWrite then copies the bytes unchanged into the destination descriptor and
 * reports all pages written. Cancellation is checked before layout and before each chunk is
 * written.
 */
package utils;

import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class PdfPrintAdapter extends PrintDocumentAdapter {

    public final AppCompatActivity activity;

    public final Uri fileUri;

    public final String documentName;

    public PdfPrintAdapter(AppCompatActivity activity, Uri fileUri, String documentName) {
        this.activity = activity;
        this.fileUri = fileUri;
        this.documentName = documentName;
    }

    @Override // android.print.PrintDocumentAdapter
    public final void onLayout(PrintAttributes printAttributes, PrintAttributes printAttributes2, CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback callback, Bundle bundle) {
        Intrinsics.checkNotNullParameter(printAttributes, "oldAttributes");
        Intrinsics.checkNotNullParameter(printAttributes2, "newAttributes");
        Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // Only the name is set; content type and page count are left unset on the info.
        PrintDocumentInfo printDocumentInfoBuild = new PrintDocumentInfo.Builder(this.documentName).build();
        Intrinsics.checkNotNullExpressionValue(printDocumentInfoBuild, "build(...)");
        cancellationSignal.isCanceled();
        // Passing true tells the framework the layout changed, so it goes on to request content
        // through onWrite.
        callback.onLayoutFinished(printDocumentInfoBuild, true);
    }

    @Override // android.print.PrintDocumentAdapter
    public final void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback callback) {
        Intrinsics.checkNotNullParameter(pages, "pages");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The streams are declared outside the try so that finally can close whichever ones were
        // opened.
        InputStream input = null;
        OutputStream output = null;
        try {
            input = this.activity.getContentResolver().openInputStream(this.fileUri);
            output = new FileOutputStream(destination.getFileDescriptor());
            // Copies in 1024-byte chunks. A 2500-byte file takes reads of 1024, 1024 and 452
            // bytes, and a fourth read returns -1 to end the loop.
            byte[] buffer = new byte[1024];
            IntRef bytesRead = new IntRef();
            // Copy the document into the print destination, stopping if printing is cancelled
            while (true) {
                int read;
                // A null stream from the resolver reads as zero bytes, so the loop ends at once
                // and the write is still reported as finished.
                if (input != null) {
                    read = input.read(buffer);
                    bytesRead.element = read;
                } else {
                    read = 0;
                }
                if (read <= 0) {
                    break;
                }
                // Checked after each successful read and before its write, so a cancelled job can
                // leave a partly written destination and reports onWriteCancelled instead of
                // finishing.
                if (cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();
                    if (input != null) {
                        input.close();
                    }
                    output.close();
                    return;
                }
                output.write(buffer, 0, bytesRead.element);
            }
            // ALL_PAGES is reported whatever pages were requested, since the whole file is copied.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (Exception e) {
            // Any exception, such as a file that cannot be opened or a failed write, is reported
            // as a failure using its text.
            callback.onWriteFailed(e.toString());
        } finally {
            // Runs on every exit, including the cancel path that already closed both streams; any
            // error while closing is ignored.
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
