/*
 * Builds a message from a template by filling each %s with an argument's string form. Conversion
 * is lenient, so a failing toString never aborts the format. All arguments are converted first,
 * and then a single left-to-right scan fills the placeholders.
 */
package map.marker.ipc;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class StringFormatter {
    /**
     * Replaces each "%s" in the template with the next argument; arguments left over
     * are appended in square brackets. An argument whose toString() throws is shown
     * as a placeholder instead.
     */
    public static String format(String template, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            String text = "null";
            if (arg != null) {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    // The fallback text uses the class name and identity hash rather than
                    // toString. The failure is logged as a warning with the exception attached.
                    String identity = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    StringBuilder message = new StringBuilder();
                    message.append("Exception during lenientFormat for ");
                    message.append(identity);
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString", message.toString(), e);
                    text = "<" + identity + " threw " + e.getClass().getName() + ">";
                }
            }
            // Each slot of the caller's array is overwritten with its string form, so an array
            // passed in directly is changed after the call.
            args[i] = text;
        }
        // Sizes the builder for the template plus 16 characters per argument: a 10-character
        // template with 2 arguments starts at 42.
        StringBuilder builder = new StringBuilder(template.length() + (args.length << 4));
        int start = 0;
        int argIndex = 0;
        while (argIndex < args.length) {
            int placeholder = template.indexOf("%s", start);
            // Placeholders beyond the argument count stay as literal text: format("a%sb%s", 1)
            // gives "a1b%s".
            if (placeholder == -1) {
                break;
            }
            builder.append(template, start, placeholder);
            builder.append(args[argIndex]);
            start = placeholder + 2;
            argIndex++;
        }
        builder.append(template, start, template.length());
        // Unused arguments follow in brackets: format("x=%s", 1, 2) gives "x=1 [2]", and with no
        // %s every argument lands in the brackets.
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int j = argIndex + 1; j < args.length; j++) {
                builder.append(", ");
                builder.append(args[j]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
