/*
 * Handles a finished attachment download: it writes the response body to a file in the app's
 * "Temporary Files" documents folder and reports the outcome to the AttachmentViewModel. The file
 * name starts as the attachment's document name. It may be replaced by a cleaned quoted name from
 * the Content-Disposition header. An existing file of the final name is removed first, except at
 * API level 29. The outcome is gathered in a FileInfo holding a uri and path, or an error message.
 * After loading is switched off, it goes to onFileDownloaded with a flag that is true only when
 * the view model's attachmentAction is "preview".
 */
package app.itinerary2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import runtime.NullChecks;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.common.model.FileInfo;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.model.AttachmentDetails;

import common.AppDelegate;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;

import json.AppLogger;

import retrofit2.Response;

import text.StringUtils2;
import text.StringUtils;

import zennonix.analytics.EventTracker;
import app.ui3.FileUtils;

/**
 * Invoked with a retrofit Response. The attachment details and the view model are fixed at
 * construction and read on each call.
 */
public final class AttachmentDownloadAction implements Function1 {
    public final AttachmentDetails attachmentDetails;
    public final AttachmentViewModel viewModel;

    public AttachmentDownloadAction(AttachmentDetails attachmentDetails, AttachmentViewModel attachmentViewModel) {
        this.attachmentDetails = attachmentDetails;
        this.viewModel = attachmentViewModel;
    }

    @Override
    public final Object invoke(Object response) {
        Unit result = Unit.INSTANCE;
        Response adapter = (Response) response;
        AttachmentViewModel vm = viewModel;
        NullChecks.checkParameter(vm, "this$0");
        String emptyPath = "";
        AttachmentDetails details = attachmentDetails;
        String fileName;
        // A null details object or a null document name both give an empty name.
        if (details == null || (fileName = details.getDocumentName()) == null) {
            fileName = "";
        }
        FileInfo fileInfo = new FileInfo();
        AppDelegate delegate = AppDelegate.instance;
        Context context = AppDelegate.Companion.getInstance().getApplicationContext();
        FileUtils staticVar = FileUtils.INSTANCE;
        // The context must be non-null here. Both the error branch and the catch block read
        // strings from it.
        NullChecks.checkNotNull(context);

        // This is the default target path. It stays null when the helper returns no file, and the
        // empty-path check below replaces it.
        File filePathStream = FileUtils.getDocumentsFile("Temporary Files", fileName, FileUtils.getAppLabel(context));
        String filePath = null;
        if (filePathStream != null) {
            filePath = filePathStream.getPath();
        }

        try {
            ResponseBody downloadedContent;
            byte[] binaryContent;
            if (adapter != null && (downloadedContent = (ResponseBody) adapter.body()) != null) {
                binaryContent = downloadedContent.bytes();
            } else {
                binaryContent = null;
            }
            // A null response or body leaves the bytes null. new ByteArrayInputStream(null) then
            // throws NullPointerException, so the outer catch reports the download error.
            ByteArrayInputStream stream = new ByteArrayInputStream(binaryContent);

            // Fallback when no documents path was found, giving <external storage>/unknown.pdf.
            if (TextUtils.isEmpty(filePath)) {
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                File file = new File(externalStorageDirectory, "unknown");
                filePath = file.getPath() + ".pdf";
            }

            File receipt = new File(filePath);
            // parentPath is taken before the header can rename the file, so the path check below
            // compares the final path against this original folder.
            String parentPath = receipt.getParent();

            try {
                String header = null;
                if (adapter != null) {
                    header = adapter.raw().headers().get("Content-Disposition");
                }

                List<String> split = null;

                if (header != null) {
                    String[] delimiters = { "\"" };
                    split = StringUtils2.split(header, delimiters);
                }

                int size = 0;
                if (split != null) {
                    size = split.size();
                }

                // A quoted file name in the header replaces the default one, stripped of unsafe characters.
                if (size == 3) {
                    String fileNameFromContentDisposition = null;
                    if (split != null) {
                        fileNameFromContentDisposition = split.get(1);
                    }

                    // For example, a quoted name of my file?.pdf becomes myfile.pdf. A name made
                    // only of stripped characters becomes empty, and the default name is kept.
                    String headerFileName = fileNameFromContentDisposition.replaceAll("[\\\\?/*><\\s\":~|!']", "");

                    if (!TextUtils.isEmpty(headerFileName)) {
                        String parent = receipt.getParent();
                        receipt = new File(parent, headerFileName);
                    }
                }
            } catch (Exception exception) {
                // Any failure while reading or applying the header is only tracked. The current
                // name stays and writing continues.
                HashMap eventParam = new HashMap();
                eventParam.put("exception", exception.toString());
                EventTracker.trackEventWithParams("failure", "rename_downloaded_file", eventParam);
            }

            String name = receipt.getName();
            NullChecks.checkExpression(name, "getName(...)");

            // A name starting with a dot is tracked as an event but is still written.
            if (StringUtils.startsWith(name, ".", false)) {
                String name2 = receipt.getName();
                NullChecks.checkExpression(name2, "getName(...)");
                EventTracker.trackEvent("invalid_file_name", name2);
            }

            // Deletion depends on the API level: above 29 it goes through the media helper, below
            // 29 through File.delete, and at exactly 29 neither branch runs.
            if (receipt.exists()) {
                int version = Build.VERSION.SDK_INT;

                if (version > 29) {
                    FileUtils.deleteMediaFile(receipt);
                } else if (version < 29) {
                    receipt.delete();
                }
            }

            // When this check fails nothing is written and the uri stays null, which leads to the
            // create-file error below.
            if (FileUtils.isSafePath(parentPath, receipt.getPath())) {
                Pair fileResult = FileUtils.createFileInDocuments(staticVar, "Temporary Files", receipt.getName(), context, stream, null, 48);
                Uri uri = (Uri) fileResult.first;
                String pathTemp = (String) fileResult.second;
                fileInfo.setUri(uri);
                fileInfo.setPath(pathTemp);
            }

            // A null uri means no file was created, so the create-file error text is stored for
            // the view model.
            if (fileInfo.getUri() == null) {
                String string2 = context.getString(R.string.attachment_create_file_error);
                fileInfo.setErrorMessage(string2);
            }
        } catch (Exception exception) {
            AppLogger logger = BaseAppDelegate.logger;
            BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            String exceptionMessage = exception.getMessage();
            boolean flag = TextUtils.isEmpty(exceptionMessage);

            // The download error text is set whether or not the exception has a message.
            if (flag || exceptionMessage != null) {
                String string2 = context.getString(R.string.attachment_download_error);
                fileInfo.setErrorMessage(string2);
            }
        }

        // Reached after success and after any caught exception, so loading is switched off in both
        // cases.
        vm.setLoading(false);
        // The two branches differ only in the last flag. String.valueOf turns a null uri into the
        // text "null", and a null path is passed as an empty string.
        boolean z = NullChecks.areEqual(vm.attachmentAction, "preview");

        if (z) {
            String uriTemp = String.valueOf(fileInfo.getUri());
            String pathTemp = fileInfo.getPath();
            vm.onFileDownloaded(uriTemp, pathTemp != null ? pathTemp : emptyPath, true);
        } else {
            String uriTemp = String.valueOf(fileInfo.getUri());
            String pathTemp = fileInfo.getPath();
            vm.onFileDownloaded(uriTemp, pathTemp != null ? pathTemp : emptyPath, false);
        }

        return result;
    }
}
