package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;

import app.chat4.Article;
import app.chat4.ChatRecord;
import app.conversation.MessageSender;
import app.conversation.ValueSupplier;

import broadcast.LocalBroadcast;

import chatserver.ChatServerStandIn;

import com.google.gson.JsonObject;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.provider.ZohoLDContentProvider;
import com.zoho.livechat.android.provider.ZohoLDContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The support chat's jobs run by the app's own chat threads against the chat service stand-in:
 * searching and reading help articles, starting a chat and sending into it, and the history the
 * provider keeps after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportChatTest {
    private ChatServerStandIn server;
    private ContentResolver resolver;
    private final List<Intent> broadcasts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new ChatServerStandIn(0);
        server.start();
        Context app = RuntimeEnvironment.getApplication();
        ChatUtils.onCreate(app, "");
        DeviceConfig.getPreferences().edit().putString("salesiq_server_url", server.baseUrl()).putString("screenname", "expense")
                .putString("salesiq_appkey", "app-key").putString("salesiq_accesskey", "access-key").commit();
        resolver = app.getContentResolver();
        LocalBroadcast.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("receivearticles"));
    }

    @After
    public void tearDown() {
        AppState.isOnline = false;
        server.stop();
    }

    private List<Article> storedArticles() {
        List<Article> articles = new ArrayList<>();
        try (Cursor cursor = resolver.query(ZohoLDContract.Articles.contenturi, null, null, null, null)) {
            while (cursor.moveToNext()) {
                articles.add(new Article(cursor));
            }
        }
        return articles;
    }

    @Test
    public void searchKeepsTheArticlesTheServiceFinds() {
        server.addArticle("a1", "c1", "Receipts", "Scan a receipt", "Tap the camera on the home screen.");
        server.addArticle("a2", "c2", "Trips", "Plan a trip", "Open Trips and add one.");
        ArticleSearchThread search = new ArticleSearchThread();
        search.query = "receipt";
        search.run();
        shadowMainLooperIdle();

        List<Article> articles = storedArticles();
        assertEquals(1, articles.size());
        assertEquals("a1", articles.get(0).articleId);
        assertEquals("Receipts", articles.get(0).categoryName);
        assertEquals("receipt", broadcasts.get(0).getStringExtra("search_query"));
    }

    @Test
    public void readingAnArticleKeepsItsContentOnceUnderItsId() {
        server.addArticle("a1", "c1", "Receipts", "Scan a receipt", "Tap the camera on the home screen.");
        new ArticleFetchThread("a1").run();
        new ArticleFetchThread("a1").run();
        shadowMainLooperIdle();

        List<Article> articles = storedArticles();
        assertEquals(1, articles.size());
        assertEquals("Tap the camera on the home screen.", articles.get(0).content);
        assertEquals("a1", broadcasts.get(0).getStringExtra("article_id"));
    }

    private void storeChat(String chatId, String question) {
        ContentValues chat = new ContentValues();
        chat.put(ZohoLDContract.ConversationColumns.CHATID, chatId);
        chat.put(ZohoLDContract.ConversationColumns.QUESTION, question);
        chat.put(ZohoLDContract.ConversationColumns.TIME, 1L);
        chat.put(ZohoLDContract.ConversationColumns.STATUS, 1);
        resolver.insert(ZohoLDContract.ChatConversation.contenturi, chat);
    }

    private ChatRecord storeMessage(String chatId, String msgId, String text) {
        ContentValues message = new ContentValues();
        message.put(ZohoLDContract.MessageColumns.CHATID, chatId);
        message.put(ZohoLDContract.MessageColumns.MSGID, msgId);
        message.put(ZohoLDContract.MessageColumns.TEXT, text);
        message.put(ZohoLDContract.MessageColumns.SENDER, "visitor");
        message.put(ZohoLDContract.MessageColumns.STIME, 2L);
        message.put(ZohoLDContract.MessageColumns.MTYPE, 0);
        message.put(ZohoLDContract.MessageColumns.STATUS, ZohoLDContract.MSGSTATUS.NOTSENT.value());
        resolver.insert(ZohoLDContract.ChatMessage.contenturi, message);
        ChatRecord record = new ChatRecord();
        record.msgId = msgId;
        record.text = text;
        return record;
    }

    /** The message as a provider made after a restart reads it from the chat database. */
    private static ChatRecord afterRestart(String msgId) {
        ZohoLDContentProvider provider = Robolectric.buildContentProvider(ZohoLDContentProvider.class).create().get();
        try (Cursor cursor = provider.query(ZohoLDContract.ChatMessage.contenturi, null, "MSGID=?", new String[]{msgId}, null)) {
            assertTrue(cursor.moveToFirst());
            return new ChatRecord(cursor);
        }
    }

    @Test
    public void aMessageSentIntoAStartedChatIsKeptByTheServiceAndReadBackAfterARestart() {
        storeChat("chat1", "How do I add a receipt?");
        ConversationStarter starter = new ConversationStarter(ChatUtils.getAppKey(), ChatUtils.getAccessKey(), new ValueSupplier());
        starter.chat = ChatUtils.getChat("chat1");
        starter.run();
        String conversationId = ChatUtils.getChat("chat1").conversationId;
        assertEquals("conv-1", conversationId);

        ChatRecord message = storeMessage("chat1", "m1", "It asks for a date");
        new MessageSender("chat1", message, null, conversationId).run();

        List<JsonObject> kept = server.messages(conversationId);
        assertEquals("How do I add a receipt?", kept.get(0).get("text").getAsString());
        assertEquals("It asks for a date", kept.get(1).get("text").getAsString());
        assertEquals("m1", kept.get(1).get("client_message_id").getAsString());
        ChatRecord history = afterRestart("m1");
        assertEquals("It asks for a date", history.text);
        assertEquals(ZohoLDContract.MSGSTATUS.SENT.value(), history.status);
    }

    @Test
    public void aMessageToAConversationTheServiceDoesNotKnowFailsAndStartsTheChatAgain() throws Exception {
        storeChat("chat2", "Where are my trips?");
        ChatRecord message = storeMessage("chat2", "m2", "Still there?");
        new MessageSender("chat2", message, null, "conv-gone").run();

        assertEquals(ZohoLDContract.MSGSTATUS.FAILURE.value(), afterRestart("m2").status);
        for (int i = 0; i < 50 && ChatUtils.getChat("chat2").conversationId == null; i++) {
            Thread.sleep(100);
        }
        String conversationId = ChatUtils.getChat("chat2").conversationId;
        assertNotNull(conversationId);
        assertEquals("Where are my trips?", server.messages(conversationId).get(0).get("text").getAsString());
    }

    @Test
    public void theSyncRoundSendsTheMessagesNeverSent() throws Exception {
        storeChat("chat3", "Can I edit a report?");
        ConversationStarter starter = new ConversationStarter(ChatUtils.getAppKey(), ChatUtils.getAccessKey(), new ValueSupplier());
        starter.chat = ChatUtils.getChat("chat3");
        starter.run();
        String conversationId = ChatUtils.getChat("chat3").conversationId;
        storeMessage("chat3", "m3", "It is already submitted");
        AppState.isOnline = true;
        DeviceConfig.getPreferences().edit().putBoolean("start_chat_enabled", true).commit();

        app.chat3.ChatHelper.startSync();
        for (int i = 0; i < 50 && server.messages(conversationId).size() < 2; i++) {
            Thread.sleep(100);
        }

        assertEquals("It is already submitted", server.messages(conversationId).get(1).get("text").getAsString());
        assertEquals(ZohoLDContract.MSGSTATUS.SENT.value(), afterRestart("m3").status);
    }

    @Test
    public void theArticleScreenShowsTheArticleTheServiceSends() throws Exception {
        server.addArticle("a3", "c1", "Receipts", "Scan a receipt", "Tap the <b>camera</b> on the home screen.");
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.zoho.livechat.android.ui.fragments.ArticleInfoFragment fragment = new com.zoho.livechat.android.ui.fragments.ArticleInfoFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putString("article_id", "a3");
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        for (int i = 0; i < 50 && fragment.titleView.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowMainLooperIdle();
        }

        assertEquals("Scan a receipt", fragment.titleView.getText().toString());
        assertEquals("Tap the camera on the home screen.", fragment.contentView.getText().toString().trim());
    }

    @Test
    public void aRatingPickedInTheFeedbackDialogReachesTheServiceAndTheChatStopsAskingForIt() throws Exception {
        storeChat("chat4", "Is my advance approved?");
        ConversationStarter starter = new ConversationStarter(ChatUtils.getAppKey(), ChatUtils.getAccessKey(), new ValueSupplier());
        starter.chat = ChatUtils.getChat("chat4");
        starter.run();
        String conversationId = ChatUtils.getChat("chat4").conversationId;
        storeMessage("chat4", "f1", "How was the chat?");
        ContentValues feedbackRow = new ContentValues();
        feedbackRow.put(ZohoLDContract.MessageColumns.MTYPE, 25);
        resolver.update(ZohoLDContract.ChatMessage.contenturi, feedbackRow, "MSGID=?", new String[]{"f1"});
        androidx.appcompat.app.AppCompatActivity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);

        ChatUtils.openFeedbackDialog(activity, ChatUtils.getChat("chat4"));
        android.widget.ListView ratings = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        assertEquals(activity.getString(com.zoho.expense.R.string.livechat_feedback_rating_happy), ratings.getAdapter().getItem(2));
        ratings.performItemClick(ratings.getChildAt(2), 2, 2);
        for (int i = 0; i < 50 && afterRestart("f1").status != 23; i++) {
            Thread.sleep(100);
        }

        assertEquals("3", server.feedback(conversationId).get("rating").getAsString());
        assertEquals(23, afterRestart("f1").status);
        try (Cursor chat = resolver.query(ZohoLDContract.ChatConversation.contenturi, null, "CHATID=?", new String[]{"chat4"}, null)) {
            assertTrue(chat.moveToFirst());
            assertEquals(0, chat.getInt(chat.getColumnIndex(ZohoLDContract.ConversationColumns.SHOW_FEEDBACK)));
        }
    }

    private static void shadowMainLooperIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
