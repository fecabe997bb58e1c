package extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.MenuItem
import app.ui3.AppUtils
import common.CustomTypefaceSpan

/** Draws the item's title in the app's regular font at the given size (sp). */
fun MenuItem.applyCustomFont(context: Context, size: Float) {
    val text = title ?: return
    val styled = SpannableString(text)
    styled.setSpan(CustomTypefaceSpan(AppUtils.getRegularTypeface(context)), 0, styled.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    styled.setSpan(AbsoluteSizeSpan(size.toInt(), true), 0, styled.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    title = styled
}
