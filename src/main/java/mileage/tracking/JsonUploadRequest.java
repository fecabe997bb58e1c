package mileage.tracking;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

public final class JsonUploadRequest {

    /**
     * Builds a multipart body with the JSON under "JSONString" and, when possible, one file part,
     * then returns it as a byte-backed request body.
     */
    public static RequestBody uploadJsonWithAttachment(
            String jsonString,
            String filePath,
            String attachmentName
    ) throws IOException {
        // Build multipart form request
        MultipartBody.Builder builder = new MultipartBody.Builder();
        MediaType mediaType = MultipartBody.FORM;
        builder.setType(mediaType);

        // Add JSON string
        builder.addFormDataPart("JSONString", jsonString);

        // Attach the file when both path and part name are given and the file exists
        if (filePath != null && attachmentName != null) {
            File file = new File(filePath);
            if (file.exists()) {
                builder.addFormDataPart(attachmentName.toString(), file.getName(), RequestBody.create(file, mediaType));
            }
        }

        MultipartBody request = builder.build();

        // Serialize the multipart body into a byte-backed request body
        Buffer output = new Buffer();
        // Writes the whole body into memory before returning, so large files are held fully in
        // memory.
        request.writeTo(output);
        byte[] bytes = output.readByteArray(output.size());

        return RequestBody.create(bytes, request.contentType());
    }
}
