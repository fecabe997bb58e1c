/*
 * Immutable wrapper holding one ChatFragment.ConversationFragmentRunnable, set once at
 * construction.
 */
package com.zoho.livechat.android.ui.fragments;

public final class OptionsHolder {
    public final ChatFragment.ConversationFragmentRunnable options;

    public OptionsHolder(ChatFragment.ConversationFragmentRunnable options) {
        this.options = options;
    }
}
