/*
 * A text span whose drawing step clears the paint's typeface, so text under it is drawn with the
 * default typeface.
 */
package com.zoho.finance.core.view;

import android.text.TextPaint;
import android.text.style.TypefaceSpan;

    public final class CustomTypefaceSpan extends TypefaceSpan {

        /**
         * The constructor is protected and the class is final, so only code in this package can
         * create one.
         */
        protected CustomTypefaceSpan() {
            super((String)null);
        }

        @Override
        public final void updateDrawState(TextPaint textPaint) {
            textPaint.setTypeface(null);
        }
    }
