/*
 * Shows a long-duration toast with a custom layout in which a plain message is followed by a bold,
 * slightly larger file path. The path is shortened to start at the shared Documents directory name
 * when that name is present.
 */
package app.mention;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;


import com.zoho.expense.R;

import kotlin.jvm.internal.Intrinsics;

public final class  PathToast {

    public static void showFileToast(Context context,String mesg, String filePath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");

        // The layout is inflated without a parent, and the toast is shown even if the layout has
        // no message view.
        View inflate = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null);
        TextView textview = inflate.findViewById(R.id.message);
        if (textview != null) {
            String label = mesg.toString();
            Intrinsics.checkNotNullParameter(label, "label");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            int start = spannableStringBuilder.length();
            spannableStringBuilder.append(label);
            // The message spans the builder from index 0 and is scaled to 95 %.
            spannableStringBuilder.setSpan(new RelativeSizeSpan(0.95f), start, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            int start2 = spannableStringBuilder.length();
            int startSpan = spannableStringBuilder.length();
            // Uses the first occurrence, so "/storage/emulated/0/Documents/Reports/a.pdf" is shown
            // as "Documents/Reports/a.pdf". A path without that name is shown whole.
            int indexOfDocuments = filePath.indexOf(Environment.DIRECTORY_DOCUMENTS);
            String displayPath;
            if (indexOfDocuments != -1) {
                displayPath = filePath.substring(indexOfDocuments,filePath.length());
                Intrinsics.checkNotNullExpressionValue(displayPath,"substring(...)");
            }else{
                displayPath = filePath;
            }
            spannableStringBuilder.append(displayPath);
            // start2 and startSpan both mark where the path begins, so the 105 % size and bold
            // apply to the path only.
            spannableStringBuilder.setSpan(new RelativeSizeSpan(1.05f), startSpan, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start2, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textview.setText(spannableStringBuilder);
        }
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(inflate);
        toast.setGravity(17, 0, 0);
        toast.show();

    }
}
