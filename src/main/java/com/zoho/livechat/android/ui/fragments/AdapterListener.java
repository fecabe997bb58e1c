package com.zoho.livechat.android.ui.fragments;

import app.chat4.Article;

/** Told by the article list ({@link app.chat.messages.ArticleListAdapter}) when a row's article is opened. */
public interface AdapterListener {
    void onOpen(Article article);
}
