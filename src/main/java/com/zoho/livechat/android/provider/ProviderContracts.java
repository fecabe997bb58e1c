package com.zoho.livechat.android.provider;

import android.net.Uri;

/** The chat provider's table addresses under the names the app's chat threads use (the tables of {@link ZohoLDContract}). */
public final class ProviderContracts {

    /** The chat messages (their status, type and chat id). */
    public static final class ChatStatusUris {
        public static final Uri CONTENT_URI = ZohoLDContract.ChatMessage.contenturi;
    }

    /** The visitor's conversations. */
    public static final class ConversationsUris {
        public static final Uri CONTENT_URI = ZohoLDContract.ChatConversation.contenturi;
    }

    /** The help articles. */
    public static final class ArticleTable {
        public static final Uri CONTENT_URI = ZohoLDContract.Articles.contenturi;
    }
}
