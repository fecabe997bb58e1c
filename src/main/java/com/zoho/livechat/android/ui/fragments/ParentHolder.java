/*
 * Holds one final reference to its ChatFragment$Handler$Callback owner, set at construction.
 */
package com.zoho.livechat.android.ui.fragments;

public final class ParentHolder {
    public final ChatFragment$Handler$Callback owner;

    public ParentHolder(ChatFragment$Handler$Callback owner) {
        this.owner = owner;
    }
}
