/*
 * Formats exceptions as text stack traces. buildTrace appends a list of throwables to a
 * StringBuilder in the usual stack-trace layout, and getStackTrace uses Android's Log formatting
 * for a single throwable.
 */
package com.zoho.zanalytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public class StackTraceBuilder {
    public static void buildTrace(ArrayList<Throwable> arrayList, StringBuilder sb) {
        if (arrayList != null && arrayList.size() > 0) {
            Iterator<Throwable> it = arrayList.iterator();
            while (it.hasNext()) {
                Throwable next = it.next();
                // An empty builder marks the first throwable, and each later one gets a "Caused
                // by: " prefix. To get the usual layout, callers pass the outermost throwable
                // first and an empty builder; text already in the builder makes even the first
                // entry a "Caused by".
                if (!"".equals(sb.toString())) {
                    sb.append("Caused by: ");
                    String str = next.getClass().getName() + ": \n";
                    sb.append(str);
                } else {
                    String str2 = next.getClass().getName() + ": ";
                    sb.append(str2);
                }
                String message = next.getMessage();
                if (message != null) {
                    String str3 = message + "\n";
                    sb.append(str3);
                }
                next.printStackTrace();
                for (StackTraceElement stackTraceElement : next.getStackTrace()) {
                    sb.append("\tat ");
                    sb.append(stackTraceElement.toString());
                    sb.append("\n");
                }
            }
        }
    }

    public static String getStackTrace(Throwable th) {
        return Log.getStackTraceString(th);
    }
}
