package com.zoho.livechat.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import app.chat.AppState;
import app.chat.ChatUtils;
import app.conversation.FetchVisitorConfigThread;

import chatserver.ChatServerStandIn;

import com.zoho.expense.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.ui.fragments.ArticleInfoFragment;
import com.zoho.livechat.android.ui.fragments.ChatFragment;
import com.zoho.livechat.android.ui.fragments.FormFragment;

import main.MainNavigationActivity;
import main.MainScreenLaunch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The support chat opened from the main screen's help menu (nav_chat_support): the chat screen prepares the visitor's
 * chat, a message typed and sent shows in the list and reaches the chat service stand-in, and the chat's history shows
 * again when the screen is opened after a restart; an article the chat links opens in the article screen. The main
 * screen's chat set-up fetches the visitor configuration from the service: none, and the chat runs online; a pre-chat
 * form, and the chat screen asks it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private ChatServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = new ChatServerStandIn(0);
        server.start();
        ChatUtils.onCreate(RuntimeEnvironment.getApplication(), "");
        DeviceConfig.getPreferences().edit().putString("salesiq_server_url", server.baseUrl()).putString("screenname", "expense")
                .putString("salesiq_appkey", "app-key").putString("salesiq_accesskey", "access-key")
                .putBoolean("start_chat_enabled", true)
                .putString("android_channel", "{\"departments\":[{\"id\":\"d1\",\"name\":\"Support\",\"status\":\"available\"}]}")
                .commit();
    }

    @After
    public void tearDown() {
        AppState.isOnline = false;
        AppState.chatConfig = null;
        AppState.userInfo = null;
        server.stop();
    }

    private ActivityController<ChatActivity> openFromHelpMenu() throws InterruptedException {
        MainNavigationActivity main = MainScreenLaunch.open();
        // the visitor configuration the main screen's chat set-up fetches
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof FetchVisitorConfigThread) {
                thread.join(5000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_chat_support, 0);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        return Robolectric.buildActivity(ChatActivity.class, chat).setup();
    }

    private static ChatFragment chatFragment(ChatActivity activity) {
        return (ChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.siq_articles_framelayout);
    }

    /** The texts of the chat's rows, newest first, as the list's adapter reads them. */
    private static List<String> shownTexts(ChatFragment fragment) {
        List<String> texts = new ArrayList<>();
        Cursor cursor = fragment.adapter.cursor;
        for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
            cursor.moveToPosition(i);
            texts.add(cursor.getString(cursor.getColumnIndex(ZohoLDContract.MessageColumns.TEXT)));
        }
        return texts;
    }

    private static void send(ChatFragment fragment, String text) {
        fragment.binding.messageInput.setText(text);
        fragment.binding.sendButton.performClick();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theHelpMenuOpensTheChatWhereASentMessageShowsAndReachesTheService() throws Exception {
        // the visitor configuration the service sends has no pre-chat form: the chat runs online
        ChatFragment fragment = chatFragment(openFromHelpMenu().get());
        assertEquals("temp_chid", fragment.chatId);
        send(fragment, "Where is my receipt?");
        assertEquals("Where is my receipt?", shownTexts(fragment).get(0));

        // the chat the screen made on the device is new to the service: the message fails and the chat starts there
        waitFor(() -> ChatUtils.getChat("temp_chid").conversationId.startsWith("conv-"));
        String conversationId = ChatUtils.getChat("temp_chid").conversationId;
        assertEquals("conv-1", conversationId);
        send(fragment, "It was a taxi receipt");
        waitFor(() -> server.messages(conversationId).size() > 1);
        assertEquals("It was a taxi receipt", server.messages(conversationId).get(1).get("text").getAsString());
    }

    @Test
    public void theChatsHistoryShowsWhenTheChatIsOpenedAfterARestart() throws Exception {
        ActivityController<ChatActivity> first = openFromHelpMenu();
        send(chatFragment(first.get()), "Where is my receipt?");
        first.pause().stop().destroy();
        // the app's next run: a new provider over the chat database; the main screen fetches the configuration again
        Robolectric.buildContentProvider(com.zoho.livechat.android.provider.ZohoLDContentProvider.class).create("com.zoho.expense.livechat");

        ChatFragment fragment = chatFragment(openFromHelpMenu().get());
        assertTrue(shownTexts(fragment).contains("Where is my receipt?"));
    }

    @Test
    public void withoutTheServicesKeysTheChatOpensWithoutPreparingAChat() throws Exception {
        DeviceConfig.getPreferences().edit().remove("salesiq_appkey").commit();
        ChatFragment fragment = chatFragment(openFromHelpMenu().get());
        assertNotNull(fragment);
        assertNull(ChatUtils.getChat("temp_chid"));
    }

    @Test
    public void whenTheVisitorConfigurationFailsTheChatLeavesForTheHomeScreen() throws Exception {
        // no visitor configuration has come: not online, no form
        server.visitorForm(null);
        ChatActivity activity = openFromHelpMenu().get();
        assertTrue(activity.isFinishing());
        assertNull(chatFragment(activity));
    }

    @Test
    public void thePreChatFormTheServiceSendsAsksTheVisitorsDetails() throws Exception {
        server.visitorForm("{\"form_type\":\"general\",\"msglist\":[]}");
        ChatActivity activity = openFromHelpMenu().get();
        FormFragment form = (FormFragment) activity.getSupportFragmentManager().findFragmentById(R.id.siq_articles_framelayout);
        form.nameField.setText("Ann Lee");
        form.emailField.setText("ann@example.com");
        form.phoneField.setText("555 0100");
        ((android.view.ViewGroup) form.getView()).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ann@example.com", DeviceConfig.getPreferences().getString("livechatemail", null));
        assertEquals("Ann Lee", DeviceConfig.getPreferences().getString("livechatname", null));
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.siq_articles_framelayout));
    }

    @Test
    public void aGeneralFormWithQuestionsIsAskedInTheChat() throws Exception {
        server.visitorForm("{\"form_type\":\"general\",\"msglist\":[{\"msg\":\"What is your name?\"}]}");
        ChatActivity activity = openFromHelpMenu().get();
        assertNotNull(chatFragment(activity));
    }

    @Test
    public void aConversationFormsFieldWithoutALabelIsNamedByItsInputType() throws Exception {
        server.visitorForm("{\"form_type\":\"conversation\",\"msglist\":[{\"msg\":\" \",\"meta\":{\"input_card\":{\"type\":\"visitor_email\"}}}]}");
        ChatActivity activity = openFromHelpMenu().get();
        assertEquals(activity.getString(R.string.livechat_messages_prechatform_conversation_email), AppState.userInfo.message);
        assertNotNull(chatFragment(activity));
    }

    @Test
    public void anArticleTheChatLinksOpensInTheArticleScreen() throws Exception {
        server.addArticle("a1", "c1", "Receipts", "Scan a receipt", "Tap the camera on the home screen.");
        // the intent the chat's article rows (ArticleClickListener) start
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticlesActivity.class);
        intent.putExtra("article_id", "a1");
        ArticlesActivity activity = Robolectric.buildActivity(ArticlesActivity.class, intent).setup().get();
        ArticleInfoFragment fragment = (ArticleInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.siq_articles_framelayout);

        waitFor(() -> fragment.titleView.getText().length() > 0);
        assertEquals("Scan a receipt", fragment.titleView.getText().toString());
        assertFalse(fragment.contentView.getText().toString().isEmpty());
    }
}
