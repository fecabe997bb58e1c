/*
 * Holds one shared java.util.logging Logger registered under the name okio.Okio.
 */
package filesystem;

import java.util.logging.Logger;

public final class FileSystemLogger {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
