package exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** Reads a picture's EXIF tags (the orientation the camera wrote) from a file or a stream. */
public final class ExifReader {
    private final ExifInterface exif;

    public ExifReader(String path) throws IOException {
        this.exif = new ExifInterface(path);
    }

    public ExifReader(InputStream in) throws IOException {
        this.exif = new ExifInterface(in);
    }

    /** The integer value of tag, or defaultValue when the picture has none. */
    public int getIntAttribute(int defaultValue, String tag) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
