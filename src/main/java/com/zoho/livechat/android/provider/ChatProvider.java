package com.zoho.livechat.android.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import app.chat2.ChatApp;
import app.chat4.Article;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.timeout.JsonParser;
import broadcast.LocalBroadcast;

/**
 * The chat screens' reads and writes of the chat database (siq_chat.db, through
 * ZohoLDContentProvider): messages and chats are stored by their ids (MSGID, CHATID), a second
 * store of the same row updates it.
 */
public final class ChatProvider {
    public static final ChatProvider INSTANCE = new ChatProvider();

    /** Stores a message; with notify the open chat screen is told to reload. */
    public static void saveMessage(ContentResolver resolver, ChatRecord record, boolean notify) {
        ContentValues values = new ContentValues();
        values.put(ZohoLDContract.MessageColumns.CHATID, record.chatId);
        values.put(ZohoLDContentProvider.CONVID, record.convId);
        values.put(ZohoLDContract.MessageColumns.SENDER, record.sender);
        values.put(ZohoLDContract.MessageColumns.DNAME, record.displayName);
        values.put(ZohoLDContract.MessageColumns.MSGID, record.msgId);
        values.put(ZohoLDContract.MessageColumns.STIME, record.sendTime);
        values.put(ZohoLDContract.MessageColumns.CTIME, record.createdTime);
        values.put(ZohoLDContract.MessageColumns.MTYPE, record.type);
        values.put(ZohoLDContract.MessageColumns.STATUS, record.status);
        values.put(ZohoLDContract.MessageColumns.TEXT, record.text);
        values.put(ZohoLDContract.MessageColumns.IS_BOT, record.isBot ? 1 : 0);
        if (record.respondedValue != null) {
            values.put(ZohoLDContract.MessageColumns.RESPONDED_VALUE, JsonParser.toJson(record.respondedValue));
        }
        if (record.meta != null) {
            values.put(ZohoLDContract.MessageColumns.ATTACHMENT, record.meta.toString());
        }
        if (resolver.update(ZohoLDContract.ChatMessage.contenturi, values, "MSGID=?", new String[]{record.msgId}) == 0) {
            resolver.insert(ZohoLDContract.ChatMessage.contenturi, values);
        }
        if (notify) {
            Intent intent = new Intent("receivelivechat");
            intent.putExtra("message", "refreshchat");
            intent.putExtra("chid", record.chatId);
            LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent);
        }
    }

    public static void saveRecord(ContentResolver resolver, ChatRecord record, boolean notify) {
        saveMessage(resolver, record, notify);
    }

    public static void insertMessage(ContentResolver resolver, ChatRecord record) {
        saveMessage(resolver, record, false);
    }

    public static void updateMessage(ContentResolver resolver, ChatRecord record) {
        saveMessage(resolver, record, false);
    }

    public static void updateRecord(ContentResolver resolver, ChatRecord record) {
        saveMessage(resolver, record, false);
    }

    /** Stores a chat (its conversation, question and state). */
    public void saveSession(ContentResolver resolver, ChatSession session, boolean notify) {
        ContentValues values = new ContentValues();
        values.put(ZohoLDContract.ConversationColumns.CHATID, session.chatId);
        values.put(ZohoLDContentProvider.CONVID, session.conversationId);
        values.put(ZohoLDContract.ConversationColumns.QUESTION, session.question);
        values.put(ZohoLDContract.ConversationColumns.STATUS, session.status);
        values.put(ZohoLDContract.ConversationColumns.TIME, session.time);
        if (resolver.update(ZohoLDContract.ChatConversation.contenturi, values, "CHATID=?", new String[]{session.chatId}) == 0) {
            resolver.insert(ZohoLDContract.ChatConversation.contenturi, values);
        }
        if (notify) {
            Intent intent = new Intent("receivelivechat");
            intent.putExtra("message", "refreshchat");
            intent.putExtra("chid", session.chatId);
            LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent);
        }
    }

    public void updateSession(ContentResolver resolver, ChatSession session, boolean notify) {
        saveSession(resolver, session, notify);
    }

    public static int delete(ContentResolver resolver, Uri uri, String where, String[] args) {
        return CursorUtility.INSTANCE.delete(resolver, uri, where, args);
    }

    public static void insertArticle(ContentResolver resolver, Article article) {
        CursorUtility.INSTANCE.syncArticles(resolver, article);
    }

    /** Stores an article category with its count of articles (the count fetch replaces them all). */
    public static void insertCategory(ContentResolver resolver, app.chat4.CategoryCount category) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(ZohoLDContract.ArticleCategoryColumns.CATEGORY_ID, category.categoryId);
        values.put(ZohoLDContract.ArticleCategoryColumns.CATEGORY_NAME, category.categoryName);
        values.put(ZohoLDContract.ArticleCategoryColumns.COUNT, category.count);
        resolver.insert(ZohoLDContract.ArticleCategory.contenturi, values);
    }

    /** Runs a read over the chat database as its callers write it. */
    public static Cursor query(String sql) {
        return ZohoLDContentProvider.s.getReadableDatabase().rawQuery(sql, null);
    }

    public static Cursor executeQuery(String sql) {
        return query(sql);
    }
}
