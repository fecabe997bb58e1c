package com.zoho.finance.util;

import android.text.style.ForegroundColorSpan;

/**
 * The span over a user tagged in a comment (an @-mention): drawn in the tag colour, it keeps the
 * user's id, which the comment is sent with in place of the name ("@[user#id]").
 */
public class CustomTagSpan extends ForegroundColorSpan {
    public final String id;

    public CustomTagSpan(int color, String id) {
        super(color);
        this.id = id;
    }
}
