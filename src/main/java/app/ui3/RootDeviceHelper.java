/*
 * Runs a chain of root checks and, if any check is positive and the caller asks for it, shows a
 * warning dialog that cannot be cancelled. The checks run in this order: the root app list, the su
 * binary paths, a su binary lookup, getprop values, mount options of listed paths, test-keys build
 * tags, `which su`, the native RootBeer su scan and a magisk binary lookup. The first positive
 * result ends the chain. The dialog links its accept, close and contact-support buttons to the
 * caller's callbacks, and its close button and text depend on whether the user is signed in.
 */
package app.ui3;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.scottyab.rootbeer.RootBeerNative;
import com.zoho.expense.R;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

import views.ViewFinder;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.dratania.NumberStringUtils;
import com.scottyab.rootbeer.util.QLog;
import app.security.root.RootDetector;
import app.security.root.RootPaths;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class RootDeviceHelper {
    /**
     * Nothing is shown and no callback runs when the device is judged not rooted or showDialog is
     * false. It throws NullPointerException if the rooted_device layout lacks any expected view.
     */
    public static void showRootWarning(AppCompatActivity appCompatActivity, boolean showDialog, Function1<Boolean, Unit> onCloseClick, Function1<Boolean, Unit> onAcceptClick, String appName, Function0<Boolean> onContactSupportClick, boolean isSignedIn) {
        RootDetector rootDetector = new RootDetector(appCompatActivity);
        // Arrays.asList gives a fixed-size list; it is copied into a new ArrayList before being
        // handed to hasRootApps.
        List<String> rootApps = Arrays.asList(RootPaths.rootAppPaths);
        boolean rooted;
        // Each check only runs when all earlier checks found nothing.
        detection:
        {
            // A positive check skips the rest and drops out of these nested ifs to rooted = true;
            // only the magisk branch near the end can set false and break out.
            if (!rootDetector.hasRootApps(new ArrayList<>(rootApps))) {
                ArrayList<String> suApps = new ArrayList<>();
                suApps.addAll(Arrays.asList(RootPaths.suBinaryPaths));
                // su counts as found if either any listed su binary path matches or
                // RootDetector.isBinaryPresent reports it.
                if (!rootDetector.hasRootApps(suApps) && !RootDetector.isBinaryPresent("su")) {
                    // Property values treated as root signs: ro.debuggable equal to 1 or ro.secure
                    // equal to 0.
                    HashMap<String, String> props = MapsKt.hashMapOf(new Pair<>("ro.debuggable", "1"), new Pair<>("ro.secure", "0"));
                    String[] propLines;
                    Process propProcess = null;
                    try {
                        // getprop prints lines such as [ro.secure]: [1], and the whole output is
                        // read in one go.
                        propProcess = Runtime.getRuntime().exec("getprop");
                        InputStream inputStream = propProcess.getInputStream();
                        if (inputStream != null) {
                            try (Scanner scanner = new Scanner(inputStream)) {
                                // The \A delimiter makes next() return the entire stream as one
                                // token, which is then split into lines; empty output throws
                                // NoSuchElementException, which is caught below.
                                propLines = scanner.useDelimiter("\\A").next().split("\n");
                            }
                        } else {
                            propLines = null;
                        }
                    } catch (IOException | NoSuchElementException e) {
                        // A failed command or empty output leaves propLines null, which counts as
                        // no dangerous property rather than as rooted.
                        e.printStackTrace();
                        propLines = null;
                    } finally {
                        // The child process is destroyed whether or not reading succeeded.
                        if (propProcess != null) {
                            propProcess.destroy();
                        }
                    }
                    boolean dangerousProps = false;
                    if (propLines != null) {
                        for (String propLine : propLines) {
                            for (String key : props.keySet()) {
                                // Matching is by substring: for example, a line [ro.secure]: [0]
                                // contains both the key and "[0]", so it sets the flag; scanning
                                // continues after a hit.
                                if (propLine.contains(key)) {
                                    String badValue = "[" + props.get(key) + "]";
                                    if (propLine.contains(badValue)) {
                                        QLog.v(new StringBuilder().append(key).append(" = ").append(badValue).append(" detected!"));
                                        dangerousProps = true;
                                    }
                                }
                            }
                        }
                    }
                    if (!dangerousProps) {
                        String[] mountLines;
                        Process mountProcess = null;
                        try {
                            // mount prints one line per mounted filesystem, and it is read whole
                            // with the same null-on-failure rule as getprop.
                            mountProcess = Runtime.getRuntime().exec("mount");
                            InputStream inputStream2 = mountProcess.getInputStream();
                            if (inputStream2 != null) {
                                try (Scanner scanner2 = new Scanner(inputStream2)) {
                                    mountLines = scanner2.useDelimiter("\\A").next().split("\n");
                                }
                            } else {
                                mountLines = null;
                            }
                        } catch (IOException | NoSuchElementException e2) {
                            e2.printStackTrace();
                            mountLines = null;
                        } finally {
                            if (mountProcess != null) {
                                mountProcess.destroy();
                            }
                        }
                        boolean rwPaths = false;
                        if (mountLines != null) {
                            for (String mountLine : mountLines) {
                                // Lines are split on single spaces and need at least six fields.
                                // For example, "dev on /system type ext4 (ro,seclabel)" gives
                                // /system at index 2 and "(ro,seclabel)" at index 5.
                                String[] parts = mountLine.split(" ");
                                if (parts.length < 6) {
                                    // Short lines are logged and skipped; they do not count as
                                    // evidence of root.
                                    QLog.e("Error formatting mount line: ".concat(mountLine));
                                } else {
                                    String mountPoint = parts[2];
                                    String options = parts[5];
                                    String[] mountPaths = RootPaths.mountPaths;
                                    // Only the first seven entries of RootPaths.mountPaths are
                                    // compared, so the array must hold at least seven or an
                                    // ArrayIndexOutOfBoundsException follows.
                                    for (int i = 0; i < 7; i++) {
                                        String path = mountPaths[i];
                                        if (mountPoint.equalsIgnoreCase(path)) {
                                            // Removing the parentheses turns "(ro,seclabel)" into
                                            // ro and seclabel; any option equal to rw, ignoring
                                            // case, marks that path as writable.
                                            options = options.replace("(", "").replace(")", "");
                                            for (String option : options.split(",")) {
                                                if (option.equalsIgnoreCase("rw")) {
                                                    QLog.v(new StringBuilder().append(path).append(" path is mounted with rw permissions! ").append(mountLine));
                                                    rwPaths = true;
                                                    // This break leaves only the option loop, so
                                                    // scanning continues over the other paths and lines
                                                    // and still logs each hit.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (!rwPaths) {
                            // A build tagged test-keys was signed with test keys, which is treated
                            // as rooted.
                            String tags = Build.TAGS;
                            if (!(tags != null && tags.contains("test-keys"))) {
                                Process process = null;
                                boolean suFound;
                                try {
                                    // Any output line from `which su` means su was found on the
                                    // PATH.
                                    process = Runtime.getRuntime().exec(new String[]{"which", "su"});
                                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                                    suFound = bufferedReader.readLine() != null;
                                } catch (Throwable e3) {
                                    // Any error, including a missing which command, counts as su
                                    // not found.
                                    suFound = false;
                                } finally {
                                    if (process != null) {
                                        process.destroy();
                                    }
                                }
                                if (!suFound) {
                                    // The native scan needs RootBeer's native library; if it did
                                    // not load, this check counts as negative.
                                    boolean libraryLoaded = new RootBeerNative().wasNativeLibraryLoaded();
                                    boolean nativeRoot;
                                    if (!libraryLoaded) {
                                        QLog.e("We could not load the native library to test for root");
                                        nativeRoot = false;
                                    } else {
                                        String[] pathPrefixes = RootPaths.getPaths();
                                        int length = pathPrefixes.length;
                                        String[] suPaths = new String[length];
                                        for (int i = 0; i < length; i++) {
                                            // Each candidate su path is built from one path prefix
                                            // and "su", giving one candidate per prefix.
                                            suPaths[i] = NumberStringUtils.concat(new StringBuilder(), pathPrefixes[i], "su");
                                        }
                                        RootBeerNative rootBeerNative = new RootBeerNative();
                                        try {
                                            rootBeerNative.setLogDebugMessages(true);
                                            // Any count above zero counts as rooted;
                                            // UnsatisfiedLinkError, raised when the native method
                                            // cannot be bound, counts as negative.
                                            nativeRoot = rootBeerNative.checkForRoot(suPaths) > 0;
                                        } catch (UnsatisfiedLinkError unused) {
                                            nativeRoot = false;
                                        }
                                    }
                                    // This is the only place the device is declared not rooted:
                                    // every earlier check was negative and no magisk binary was
                                    // found.
                                    if (!nativeRoot && !RootDetector.isBinaryPresent("magisk")) {
                                        rooted = false;
                                        break detection;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached by every path through the block except the break above.
            rooted = true;
        }
        // When the device is rooted but showDialog is false, the method returns without showing
        // anything.
        if (rooted && showDialog) {
            View viewInflate = LayoutInflater.from(appCompatActivity).inflate(R.layout.rooted_device, null, false);
            // viewId records the view being looked up, so the exception at the end can name
            // whichever one was missing first.
            int viewId = R.id.accept_risk_and_continue;
            final RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) ViewFinder.findView(viewInflate, R.id.accept_risk_and_continue);
            if (robotoRegularTextView != null) {
                viewId = R.id.button_layout;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(viewInflate, R.id.button_layout);
                if (linearLayout != null) {
                    viewId = R.id.close_button;
                    final RobotoRegularTextView robotoRegularTextView2 = (RobotoRegularTextView) ViewFinder.findView(viewInflate, R.id.close_button);
                    if (robotoRegularTextView2 != null) {
                        viewId = R.id.contact_support_button;
                        RobotoRegularTextView robotoRegularTextView3 = (RobotoRegularTextView) ViewFinder.findView(viewInflate, R.id.contact_support_button);
                        if (robotoRegularTextView3 != null) {
                            viewId = R.id.description;
                            final RobotoRegularTextView robotoRegularTextView4 = (RobotoRegularTextView) ViewFinder.findView(viewInflate, R.id.description);
                            if (robotoRegularTextView4 != null) {
                                viewId = R.id.divider;
                                View viewFindView = ViewFinder.findView(viewInflate, R.id.divider);
                                if (viewFindView != null) {
                                    viewId = R.id.rooted_image;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findView(viewInflate, R.id.rooted_image);
                                    if (appCompatImageView != null) {
                                        viewId = R.id.title;
                                        RobotoMediumTextView robotoMediumTextView = (RobotoMediumTextView) ViewFinder.findView(viewInflate, R.id.title);
                                        if (robotoMediumTextView != null) {
                                            // The inflated root itself becomes the dialog's
                                            // content, so it must be a ConstraintLayout.
                                            final ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                            final AlertDialog alertDialog = new AlertDialog.Builder(appCompatActivity).setView(constraintLayout).create();
                                            // The caller hears whether the risk was accepted (false on close) and, on accepting, that the
                                            // dialog need not show again.
                                            robotoRegularTextView2.setOnClickListener(new RootedDialogSignOutListener(() -> onAcceptClick.invoke(false), isSignedIn));
                                            // Accepting first passes false to onCloseClick, then
                                            // passes true to onAcceptClick and returns its result;
                                            // the listener is also given the dialog.
                                            robotoRegularTextView.setOnClickListener(new RootedDialogAcceptListener(() -> {
                                                onCloseClick.invoke(false);
                                                return onAcceptClick.invoke(true);
                                            }, alertDialog));
                                            // The Boolean that onContactSupportClick returns is
                                            // dropped.
                                            robotoRegularTextView3.setOnClickListener(view -> onContactSupportClick.invoke());
                                            String description;
                                            // For signed-in users the close button becomes a red
                                            // sign-out button on a warning background; for others
                                            // it keeps its label and shows white text on the close
                                            // colour.
                                            if (isSignedIn) {
                                                robotoRegularTextView2.setText(appCompatActivity.getString(R.string.zf_sign_out));
                                                description = appCompatActivity.getString(R.string.zf_rooted_device_info_for_signed_in, appName);
                                                robotoRegularTextView2.setTextColor(ContextCompat.getColor(appCompatActivity, R.color.zf_medium_red));
                                                robotoRegularTextView2.setBackgroundTintList(ContextCompat.getColorStateList(appCompatActivity, R.color.zf_high_warning_button_background_color));
                                            } else {
                                                String string = appCompatActivity.getString(R.string.zf_rooted_device_info_for_gs, appName);
                                                robotoRegularTextView2.setTextColor(ContextCompat.getColor(appCompatActivity, R.color.white));
                                                robotoRegularTextView2.setBackgroundTintList(ContextCompat.getColorStateList(appCompatActivity, R.color.zf_close_button_bg_color));
                                                description = string;
                                            }
                                            final RootedDeviceLinkSpan rootedDeviceLinkSpan = new RootedDeviceLinkSpan(appCompatActivity);
                                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                            // A space separates the description from the
                                            // learn-more text that follows.
                                            spannableStringBuilder.append(description).append(" ");
                                            final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(appCompatActivity, R.color.zf_blue_btn_color));
                                            // iLength marks where the learn-more text starts, so
                                            // both spans cover only that text; for example, a
                                            // 40-character description plus the space gives
                                            // iLength 41.
                                            int iLength = spannableStringBuilder.length();
                                            // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; the link
                                            // span makes the appended text clickable.
                                            spannableStringBuilder.append(appCompatActivity.getString(R.string.zf_learn_more_rooted_device)).setSpan(rootedDeviceLinkSpan, iLength, spannableStringBuilder.length(), 17);
                                            spannableStringBuilder.setSpan(foregroundColorSpan, iLength, spannableStringBuilder.length(), 17);
                                            robotoRegularTextView4.setText(spannableStringBuilder);
                                            // Colour 0 is fully transparent.
                                            robotoRegularTextView4.setBackgroundColor(0);
                                            // LinkMovementMethod is needed for taps to reach the
                                            // clickable span.
                                            robotoRegularTextView4.setMovementMethod(LinkMovementMethod.getInstance());
                                            Window window = alertDialog.getWindow();
                                            if (window != null) {
                                                // A transparent window background means only the
                                                // inflated layout is drawn.
                                                window.setBackgroundDrawable(new ColorDrawable(0));
                                            }
                                            // Back presses and outside touches do not dismiss it,
                                            // so the user must press one of the buttons.
                                            alertDialog.setCancelable(false);
                                            alertDialog.show();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; viewId then holds the ID of the first
            // missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(viewId)));
        }
    }
}
