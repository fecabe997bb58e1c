package mileage.tracking;

import java.io.File;

public final class JsonUploadRequest {

    /**
     * Builds a multipart body with the JSON under "JSONString" and, when possible, one file part,
     * then returns it as a byte-backed request body.
     */
    public static qu.c0_2 uploadJsonWithAttachment(
            String jsonString,
            String filePath,
            String attachmentName
    ) {
        // Build multipart form request
        qu.w_2.a_2 builder = new qu.w_2.a_2(0);
        qu.v_2 mediaType = qu.w_2.f;
        builder.e(mediaType);

        // Add JSON string
        builder.a("JSONString", jsonString);

        // Attach the file when both path and part name are given and the file exists
        if (filePath != null && attachmentName != null) {
            File file = new File(filePath);
            if (file.exists()) {
                builder.b(attachmentName.toString(), file.getName(), new qu.a0_2(mediaType, file));
            }
        }

        qu.w_2 request = builder.d();

        // Serialize the multipart body into a byte-backed request body
        ev.g_2 output = new ev.g_2();
        // Writes the whole body into memory before returning, so large files are held fully in
        // memory.
        request.d(output, false);
        byte[] bytes = output.L(output.s);

        return qu.d0_2.a_2.b(request.c, bytes);
    }
}
