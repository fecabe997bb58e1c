/*
 * Builds a two-part styled message, a label followed by a file path trimmed to start at the
 * documents folder name, and shows it in a centered custom toast. getDownloadInfoText produces the
 * text that showToast places into the inflated layout's message view.
 */
package com.zoho.finance.views

import android.content.Context
import android.graphics.Typeface
import android.os.Environment
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.zoho.finance.R

object CustomToast {

    private fun getTruncatedFilePath(filePath: String): String {
        // Uses the first match, so "/storage/emulated/0/Documents/a.pdf" becomes
        // "Documents/a.pdf"; paths without that folder name are returned whole.
        val downloadPathIndex = filePath.indexOf(Environment.DIRECTORY_DOCUMENTS)

        return if (downloadPathIndex != -1) {
            filePath.substring(downloadPathIndex, filePath.length)
        } else {
            filePath
        }
    }

    fun getDownloadInfoText(label: String, filePath: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        var settingSpan = RelativeSizeSpan(0.95f)
        var spanStart = builder.length
        builder.append(label)
        // The label is drawn slightly smaller (0.95), and the path that follows is drawn slightly
        // larger (1.05) and bold, so the path stands out.
        builder.setSpan(settingSpan, spanStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val boldSpan = StyleSpan(Typeface.BOLD)
        spanStart = builder.length
        settingSpan = RelativeSizeSpan(1.05f)
        spanStart = builder.length
        builder.append(getTruncatedFilePath(filePath))
        builder.setSpan(settingSpan, spanStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(boldSpan, spanStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return builder
    }

    fun showToast(context: Context, message: SpannableStringBuilder, duration: Int = Toast.LENGTH_LONG) {
        // Inflate the custom layout
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.custom_toast_layout, null)

        // Get reference to TextView and set the message
        val textView = layout.findViewById<TextView>(R.id.message)
        // If the layout has no view with this id, the toast is still shown, without the message.
        textView?.text = message

        // Create and configure the Toast
        val toast = Toast(context)
        toast.duration = duration
        toast.view = layout
        toast.setGravity(Gravity.CENTER, 0, 0)

        toast.show()
    }
}
