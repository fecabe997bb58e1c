/*
 * A text span that opens its stored URL through the chat utilities when tapped. It first lets the
 * base span style the text, then overrides that with black, underlined text.
 */
package com.zoho.livechat.android.ui.fragments;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.chat.ChatUtils;

public final class ClickableUrlSpan extends ClickableSpan { public final String url; public ClickableUrlSpan(String url) { this.url = url; } @Override public final void onClick(View widget) { ChatUtils.openUrl(url); } @Override public final void updateDrawState(TextPaint ds) { super.updateDrawState(ds); ds.setColor(Color.BLACK); ds.setUnderlineText(true); } }
