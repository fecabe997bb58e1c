/*
 * Turns a throwable and its chain of causes into one text block in Java's usual trace style,
 * collecting the chain first and then formatting each entry.
 */
package com.zoho.janalytics;

import java.util.ArrayList;

class StackTraceBuilder {
    static String buildStackTrace(Throwable throwable) {
        StringBuilder ch = new StringBuilder();
        ArrayList<Throwable> list = new ArrayList<Throwable>();
        list.add(throwable);
        Throwable cause = throwable.getCause();
        while (cause != null) {
            list.add(cause);
            cause = cause.getCause();
        }
        appendThrowableChain(list, ch);

        return ch.toString();
    }

    private static void appendThrowableChain(ArrayList<Throwable> out, StringBuilder sb) {
        if (out.size() > 0) {
            for (Throwable t : out) {
                // Only the first entry sees an empty builder. Example: RuntimeException("boom")
                // caused by IOException("disk") gives "java.lang.RuntimeException: boom" and its
                // frames, then "Caused by: java.io.IOException: " with "disk" on the next line.
                if (!sb.toString().equals(""))
                    sb.append("Caused by: "+t.getClass().getName() + ": \n"); //No i18n;
                else
                    sb.append(t.getClass().getName() + ": "); //No i18n;
                String message = t.getMessage();
                if (message != null) {
                    sb.append(message + "\n"); //No i18n
                }
                // Each throwable's own trace is also written to standard error.
                t.printStackTrace();
                for (StackTraceElement trace : t.getStackTrace()) {
                    sb.append("\tat ");//No i18n
                    sb.append(trace.toString());
                    sb.append("\n"); //No i18n
                }
            }
        }
    }
}
