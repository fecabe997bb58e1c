/*
 * On each click of the bound view, opens the same fixed web address through the chat utilities.
 */
package com.zoho.livechat.android.ui.fragments;

import android.view.View;

import app.chat.ChatUtils;

public final class WebsiteLinkClickListener implements View.OnClickListener { @Override public final void onClick(View v) { ChatUtils.openUrl("https://livechat-sdk.example/"); } }
