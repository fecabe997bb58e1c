/*
 * Click listener that calls the static SentimentModel.onSendClicked; withModel returns null for a
 * null model, which makes the binding remove the listener.
 */
package com.zoho.zanalytics;

import android.view.View;

public class SentimentLayoutBinding$OnClickListenerImpl implements View.OnClickListener {
    private SentimentModel model;

    public SentimentLayoutBinding$OnClickListenerImpl withModel(SentimentModel value) {
        this.model = value;
        return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
        SentimentModel.onSendClicked();
    }
}
