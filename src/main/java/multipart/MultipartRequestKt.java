/*
 * Builds an OkHttp form-data body from an optional JSON string, a list of file paths and a nested
 * map of form fields. Parts are added in order: the JSON string under "JSONString", then one part
 * for each existing file under fileKey, then each entry of params["form_data"].
 */
package multipart;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds a form-data multipart body.
 */
public final class MultipartRequestKt {
    // Each set bit of defaultMask replaces the matching argument with its default value
    public static MultipartBody buildJsonMultipart$default(String jsonString, ArrayList filePaths, String fileKey, HashMap params, int defaultMask) {
        // Example: a mask of 6 clears filePaths and fileKey, so only the JSON and the form fields
        // can be added.
        if ((defaultMask & 1) != 0) {
            jsonString = "";
        }

        if ((defaultMask & 2) != 0) {
            filePaths = null;
        }

        if ((defaultMask & 4) != 0) {
            fileKey = null;
        }

        if ((defaultMask & 8) != 0) {
            params = null;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (!TextUtils.isEmpty(jsonString)) {
            builder.addFormDataPart("JSONString", jsonString);
        }

        int size = filePaths != null ? filePaths.size() : 0;

        // Files are added only when fileKey is non-null and the list holds at least one path.
        if (size > 0 && fileKey != null && filePaths != null && !filePaths.isEmpty()) {

            Iterator iterator = filePaths.iterator();
            while (iterator.hasNext()) {

                Object element = iterator.next();
                String path = (String) element;

                File file = new File(path);
                // Paths that do not exist are skipped with no error. Each file part uses the
                // file's name and the multipart/form-data media type.
                if (file.exists()) {

                    String partName = fileKey.toString();
                    String fileName = file.getName();
                    MediaType mediaType = MultipartBody.FORM;
                    builder.addFormDataPart(partName, fileName, RequestBody.create(file, mediaType));
                }
            }
        }

        boolean hasFormData = false;
        if (params != null) {
            if (params.containsKey("form_data")) {
                hasFormData = true;
            }
        }

        if (hasFormData) {
            Object formData = params.get("form_data");
            // A form_data value that is not a HashMap is ignored rather than cast.
            if (!(formData instanceof HashMap)) {
                formData = null;
            }

            HashMap hashMap = (HashMap) formData;
            if (hashMap != null) {
                Set entries = (Set) hashMap.entrySet();
                if (entries != null) {
                    Iterator entryIterator = entries.iterator();

                    while (entryIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) entryIterator.next();

                        // Keys and values are cast to String, so any other type throws
                        // ClassCastException. A null value is sent as an empty string.
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();

                        if (value == null) {
                            value = "";
                        }

                        builder.addFormDataPart(key, value);
                    }
                }
            }
        }

        // OkHttp's build throws IllegalStateException when no part was added, for example with an
        // empty JSON string, no files and no form_data.
        return builder.build();
    }
}
