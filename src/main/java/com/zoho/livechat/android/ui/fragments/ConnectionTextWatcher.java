/*
 * Asks the chat helper to reconnect whenever the typed text changes while the tracked connection
 * state is anything other than connected. The before and after callbacks do nothing.
 */
package com.zoho.livechat.android.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import app.chat.tasks.ConnectionState;
import app.chat3.ChatHelper;

public final class ConnectionTextWatcher implements TextWatcher { @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) { } @Override public final void onTextChanged(CharSequence s, int start, int before, int count) { if (ConnectionState.current != ConnectionState.ConnectionStatus.CONNECTED) { ChatHelper.reconnect(); } } @Override public final void afterTextChanged(Editable s) { } }
