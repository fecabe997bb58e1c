package com.zoho.janalytics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * The feedback screen's floating button: showMenu opens its three child buttons, and a click on
 * one closes them and calls the listener's first, second or third callback.
 */
public class JpFab extends LinearLayout {

    public JpFab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void showMenu(View anchor, final JpFabClickListener listener) {
        if (getChildCount() == 0) {
            for (int i = 0; i < 3; i++) {
                addView(new ImageButton(getContext()));
            }
        }
        for (int i = 0; i < 3; i++) {
            final int item = i;
            View child = getChildAt(i);
            child.setVisibility(VISIBLE);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int j = 0; j < 3; j++) {
                        getChildAt(j).setVisibility(GONE);
                    }
                    if (item == 0) {
                        listener.onFirstClick();
                    } else if (item == 1) {
                        listener.onSecondClick();
                    } else {
                        listener.onThirdClick();
                    }
                }
            });
        }
    }
}
