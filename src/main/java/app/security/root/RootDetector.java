/*
 * Looks for signs of a rooted device in two ways. A static check looks for a named binary under
 * each directory from RootPaths. An instance check uses the activity's package manager to test
 * each package name in a list the caller supplies. Both scan every entry instead of stopping at
 * the first hit, log each match, and return true if any matched.
 */
package app.security.root;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.scottyab.rootbeer.util.QLog;

import java.io.File;
import java.util.ArrayList;

public final class RootDetector {

    public final AppCompatActivity appCompatActivity;

    public RootDetector(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    public static boolean isBinaryPresent(String binaryFile) {
        String[] rootPaths = RootPaths.getPaths();
        boolean rootBinaryDetected = false;
        for (String pathDir : rootPaths) {
            // This joined string is used only for the log line; the existence test uses the
            // directory and name as separate File arguments.
            String pathFile = pathDir.concat(binaryFile);
            File binary = new File(pathDir, binaryFile);
            if (binary.exists()) {
                rootBinaryDetected = true;
                QLog.v(pathFile + " binary detected!");
            }
        }
        return rootBinaryDetected;
    }

    public final boolean hasRootApps(ArrayList packageNames) {
        boolean detected = false;
        PackageManager pm = appCompatActivity.getPackageManager();
        for (String packageName : (ArrayList<String>) packageNames) {
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // so reaching the next line means it is present.
                pm.getPackageInfo(packageName, 0);
                String log = packageName + " ROOT management app detected!";
                QLog.v(log);
                detected = true;
            } catch (PackageManager.NameNotFoundException e) {
                // App not installed
            }
        }
        return detected;
    }
}
