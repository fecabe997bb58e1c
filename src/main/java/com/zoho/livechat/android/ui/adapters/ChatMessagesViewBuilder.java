/*
 * Holds only the Context passed at construction and defines no other behaviour.
 */
package com.zoho.livechat.android.ui.adapters;

import android.content.Context;

public class ChatMessagesViewBuilder {

    public Context context;

    public ChatMessagesViewBuilder(Context context){
        this.context=context;
    }
}
