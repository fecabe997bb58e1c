/*
 * Same as the other URL span: a tap opens the stored URL through the chat utilities, and the text
 * is drawn black and underlined, overriding the base span's colour.
 */
package com.zoho.livechat.android.ui.fragments;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.chat.ChatUtils;

public final class ClickableUrlSpanAlt extends ClickableSpan { public final String url; public ClickableUrlSpanAlt(String url) { this.url = url; } @Override public final void onClick(View widget) { ChatUtils.openUrl(url); } @Override public final void updateDrawState(TextPaint ds) { super.updateDrawState(ds); ds.setColor(Color.BLACK); ds.setUnderlineText(true); } }
