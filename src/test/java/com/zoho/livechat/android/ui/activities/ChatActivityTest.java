package com.zoho.livechat.android.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.AppState;
import app.chat.ChatUtils;
import app.chat.DownloadManager;
import app.chat.FileUtils;
import app.chat.widgets.ChatImageHolder;
import app.chat4.ChatRecord;
import app.chat4.ItemMeta;
import app.conversation.FetchVisitorConfigThread;

import chatserver.ChatServerStandIn;

import com.google.gson.JsonObject;
import com.zoho.expense.R;
import com.zoho.livechat.android.ViewBotCardImageActivity;
import com.zoho.livechat.android.ViewChatImagesActivity;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.provider.ChatProvider;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.ui.fragments.ArticleInfoFragment;
import com.zoho.livechat.android.ui.fragments.ChatFragment;
import com.zoho.livechat.android.ui.fragments.FormFragment;
import com.zoho.livechat.android.ui.fragments.WidgetDetailFragment;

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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The support chat opened from the main screen's help menu (nav_chat_support): the chat screen prepares the visitor's
 * chat, a message typed and sent shows in the list and reaches the chat service stand-in, and the chat's history shows
 * again when the screen is opened after a restart; an article the chat links opens in the article screen. The main
 * screen's chat set-up fetches the visitor configuration from the service: none, and the chat runs online; a pre-chat
 * form, and the chat screen asks it. An image row uploads the visitor's picture and downloads the operator's; a picture
 * picked from the attach sheet goes to the service. A card's picture opens full screen, where a tap hides or shows its
 * header.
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
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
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
    public void theNewestMessagesRowShowsItsText() throws Exception {
        ChatFragment fragment = chatFragment(openFromHelpMenu().get());
        send(fragment, "Where is my receipt?");
        app.chat.widgets.TextMessageViewHolder row = (app.chat.widgets.TextMessageViewHolder) newestRowHolder(fragment);
        assertEquals(View.VISIBLE, row.textView.getVisibility());
        assertEquals("Where is my receipt?", row.textView.getText().toString());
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
    public void anArticleTheChatSharesOpensInTheArticleScreen() throws Exception {
        server.addArticle("a1", "c1", "Receipts", "Scan a receipt", "Tap the camera on the home screen.");
        ChatActivity activity = openFromHelpMenu().get();
        ChatFragment fragment = chatFragment(activity);
        // the operator's article message as the chat keeps it (no reader of the service's messages is in the tree)
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(ZohoLDContract.MessageColumns.CHATID, "temp_chid");
        values.put(ZohoLDContract.MessageColumns.SENDER, "operator-1");
        values.put(ZohoLDContract.MessageColumns.MSGID, "article-1");
        values.put(ZohoLDContract.MessageColumns.STIME, System.currentTimeMillis());
        values.put(ZohoLDContract.MessageColumns.CTIME, System.currentTimeMillis());
        values.put(ZohoLDContract.MessageColumns.MTYPE, 37);
        values.put(ZohoLDContract.MessageColumns.STATUS, ZohoLDContract.MSGSTATUS.DELIVERED.value());
        values.put(ZohoLDContract.MessageColumns.META, "{\"resource_type\":\"article\",\"id\":\"a1\",\"title\":\"Scan a receipt\"}");
        RuntimeEnvironment.getApplication().getContentResolver().insert(ZohoLDContract.ChatMessage.contenturi, values);
        ((app.chat.widgets.ArticleHolder) newestRowHolder(fragment)).container.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("a1", intent.getStringExtra("article_id"));
        ArticlesActivity screen = Robolectric.buildActivity(ArticlesActivity.class, intent).setup().get();
        ArticleInfoFragment article = (ArticleInfoFragment) screen.getSupportFragmentManager().findFragmentById(R.id.siq_articles_framelayout);
        waitFor(() -> article.contentView.getText().length() > 0);
        assertEquals("Scan a receipt", article.titleView.getText().toString());
        assertEquals("Tap the camera on the home screen.", article.contentView.getText().toString().trim());
    }

    @Test
    public void aTimeSlotOfTheOperatorsCardIsPickedInItsPickerAndGoesToTheService() throws Exception {
        ChatActivity activity = openFromHelpMenu().get();
        ChatFragment fragment = chatFragment(activity);
        String conversationId = startOnService(fragment);
        // the operator's time-slot card as the chat keeps it (no reader of the service's messages is in the tree)
        keepOperatorMessage("slots-1", null, "When shall we call you?", 17,
                "{\"input_card\":{\"type\":\"timeslots\",\"label\":\"Pick a time\",\"slots\":[\"10:00am\",\"11:30am\"]}}");
        app.chat.widgets.ActionButtonHolder card = (app.chat.widgets.ActionButtonHolder) newestRowHolder(fragment);
        assertEquals("Pick a time", card.buttonLabel.getText().toString());
        card.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));

        // the picker lists today's slots; the second one is picked and Done sends it
        WidgetDetailFragment picker = (WidgetDetailFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("Pick a time", picker.toolbar.getTitle().toString());
        RecyclerView days = picker.recyclerView;
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 1080, 1920);
        RecyclerView times = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.siq_timeslot_slot_layout);
        times.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.siq_timeslot_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.toolbar.getMenu().performIdentifierAction(R.id.siq_submit, 0));
        shadowOf(Looper.getMainLooper()).idle();

        waitFor(() -> server.messages(conversationId).size() > 1);
        assertEquals("11:30AM", server.messages(conversationId).get(1).get("text").getAsString());
        // the picker closes back to the chat
        assertFalse(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof WidgetDetailFragment);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCardsPictureOpensFullScreenAndATapHidesAndShowsItsHeader() throws Exception {
        ChatActivity activity = openFromHelpMenu().get();
        ChatFragment fragment = chatFragment(activity);
        String conversationId = startOnService(fragment);
        String url = server.baseUrl() + "/visitor/v2/expense/conversations/" + conversationId + "/download?url="
                + server.addFile(conversationId, "operator-1", "card.png", "image/png", PNG);
        // the operator's card with a picture as the chat keeps it (no reader of the service's messages is in the tree)
        keepOperatorMessage("card-1", "Maya", "Our new plans", 35, "{\"display_card\":{\"image\":\"" + url + "\"}}");
        app.chat.widgets.BotCardViewHolder card = (app.chat.widgets.BotCardViewHolder) newestRowHolder(fragment);
        card.previewImage.performClick();

        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewBotCardImageActivity.class.getName(), full.getComponent().getClassName());
        ViewBotCardImageActivity viewer = Robolectric.buildActivity(ViewBotCardImageActivity.class, full).setup().get();
        assertEquals("Maya", viewer.header.getTitle().toString());
        viewer.imageView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, viewer.s.getVisibility());
        viewer.imageView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, viewer.s.getVisibility());
    }

    @Test
    public void aDropDownCardWhoseOptionsCountFromOneListsThemInTheirOrder() throws Exception {
        ChatFragment fragment = chatFragment(openFromHelpMenu().get());
        // the operator's drop-down card as the chat keeps it, its options numbered from one and out of order
        keepOperatorMessage("plans-1", null, "Which plan are you on?", 34, "{\"input_card\":{\"type\":\"drop-down\","
                + "\"placeholder\":\"Pick a plan\",\"options\":[{\"label\":\"Pro\",\"value\":2},{\"label\":\"Basic\",\"value\":1}]}}");
        app.chat.widgets.SelectionOptionsAdapter card = (app.chat.widgets.SelectionOptionsAdapter) newestRowHolder(fragment);
        assertEquals("Pick a plan", card.dropdownText.getText().toString());
        // the options its drop-down lists
        assertEquals("Basic", card.options.get(0).get("label"));
        assertEquals("Pro", card.options.get(1).get("label"));
    }

    @Test
    public void eachRuleLineOfAnOperatorsMessageShowsAsARule() throws Exception {
        ChatFragment fragment = chatFragment(openFromHelpMenu().get());
        keepOperatorMessage("text-1", "Maya", "Our plans\n***\nBasic\n***", 2, null);
        Thread.sleep(5);
        keepOperatorMessage("text-2", "Maya", "Anything else?", 2, null);
        newestRowHolder(fragment);
        app.chat.widgets.TextMessageViewHolder row = (app.chat.widgets.TextMessageViewHolder) fragment.chatListView.findViewHolderForAdapterPosition(1);
        assertEquals("Our plans\n__________\nBasic\n__________", row.textView.getText().toString());
    }

    /** A 1x1 PNG. */
    private static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);

    /** Starts the chat on the service (the chat screen's new-chat call) and returns its conversation. */
    private static String startOnService(ChatFragment fragment) throws InterruptedException {
        fragment.startNewChat("temp_chid", null, "About my receipt");
        waitFor(() -> String.valueOf(ChatUtils.getChat("temp_chid").conversationId).startsWith("conv-"));
        fragment.refresh();
        return ChatUtils.getChat("temp_chid").conversationId;
    }

    /** Stores an image message (type 3) in the chat and returns the row the list shows for it, the newest. */
    private static ChatImageHolder show(ChatFragment fragment, String sender, String name, String url, long time, int status) {
        // an image row's spinner animates while it loads: frames run only when the clock is moved, else idling never ends
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        ChatRecord image = new ChatRecord();
        image.chatId = "temp_chid";
        image.sender = sender;
        image.displayName = sender;
        image.msgId = String.valueOf(time);
        image.sendTime = time;
        image.createdTime = time;
        image.type = 3;
        image.status = status;
        image.meta = new ItemMeta("image/png", null, PNG.length, name, url, time);
        ChatProvider.saveMessage(RuntimeEnvironment.getApplication().getContentResolver(), image, true);
        return newestRow(fragment);
    }

    /** The row of the chat's newest message, after the screen reads the chat again. */
    private static ChatImageHolder newestRow(ChatFragment fragment) {
        return (ChatImageHolder) newestRowHolder(fragment);
    }

    private static RecyclerView.ViewHolder newestRowHolder(ChatFragment fragment) {
        shadowOf(Looper.getMainLooper()).idle();
        fragment.refresh();
        RecyclerView list = fragment.chatListView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void theOperatorsReplyAndImageShowWhenTheChatIsOpenedAgain() throws Exception {
        ActivityController<ChatActivity> first = openFromHelpMenu();
        String conversationId = startOnService(chatFragment(first.get()));
        send(chatFragment(first.get()), "It was a taxi receipt");
        waitFor(() -> server.messages(conversationId).size() > 1);
        first.pause().stop().destroy();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof app.chat.TranscriptFetchThread) {
                thread.join(5000);
            }
        }
        // the operator answers on the service while the chat is closed: a text, then a picture
        server.addMessage(conversationId, "operator-1", "It is in your March report");
        Thread.sleep(5);
        server.addFile(conversationId, "operator-1", "scan.png", "image/png", PNG);

        ChatFragment fragment = chatFragment(openFromHelpMenu().get());
        // the screen reloads once the transcript's messages are kept
        waitFor(() -> shownTexts(fragment).size() > 3);
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // newest first: the picture, the reply, the visitor's message, the chat's opening row (the visitor's own
        // messages, which the transcript carries too, are not kept again)
        assertEquals(java.util.Arrays.asList(null, "It is in your March report", "It was a taxi receipt", null), shownTexts(fragment));
        assertEquals("scan.png", ChatUtils.getMessage(conversationId + "-3").meta.fileName);
        // the picture's row, not downloaded yet
        assertEquals(View.VISIBLE, newestRow(fragment).blurView.getVisibility());
    }

    @Test
    public void anImageOfTheVisitorsGoesToTheServiceFromItsRowAndShowsAsSent() throws Exception {
        ChatFragment fragment = chatFragment(openFromHelpMenu().get());
        String conversationId = startOnService(fragment);
        // the picture given to the chat, kept in the chat's files under its time; its upload has not gone out
        long time = System.currentTimeMillis();
        File picture = FileUtils.getFile(FileUtils.buildFilePath("receipt.png", time));
        Files.write(picture.toPath(), PNG);
        show(fragment, "$expense", "receipt.png", picture.getAbsolutePath(), time, 25).actionImage.performClick();

        waitFor(() -> ChatUtils.getMessage(String.valueOf(time)).status == ZohoLDContract.MSGSTATUS.SENT.value());
        JsonObject sent = server.messages(conversationId).get(1);
        assertEquals(String.valueOf(time), sent.get("client_message_id").getAsString());
        assertEquals("receipt.png", sent.getAsJsonObject("file").get("name").getAsString());
        assertArrayEquals(PNG, server.file(sent.getAsJsonObject("file").get("url").getAsString()));
        // without a session id from the realtime channel the upload leaves it out
        assertFalse(sent.has("sid"));
        // shown as sent: no resend, no progress
        assertEquals(View.GONE, newestRow(fragment).middleView.getVisibility());
    }

    @Test
    public void aPicturePickedFromTheAttachSheetGoesToTheServiceAsTheVisitorsImage() throws Exception {
        ChatActivity activity = openFromHelpMenu().get();
        ChatFragment fragment = chatFragment(activity);
        String conversationId = startOnService(fragment);
        File picked = new File(Files.createTempDirectory("gallery").toFile(), "receipt.png");
        Files.write(picked.toPath(), PNG);

        // the attach button's sheet: its image row asks the gallery for a picture
        fragment.binding.attachButton.performClick();
        RecyclerView rows = (RecyclerView) findView(fragment.attachmentSheet.getWindow().getDecorView(), RecyclerView.class);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // the gallery's picture shows in the preview, whose send button uploads it
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        shadowOf(Looper.getMainLooper()).idle();
        fragment.previewView.findViewById(R.id.siq_attachment_preview_send).performClick();

        waitFor(() -> server.messages(conversationId).size() > 1);
        JsonObject sent = server.messages(conversationId).get(1);
        assertEquals("receipt.png", sent.getAsJsonObject("file").get("name").getAsString());
        assertArrayEquals(PNG, server.file(sent.getAsJsonObject("file").get("url").getAsString()));
        waitFor(() -> ChatUtils.getMessage(sent.get("client_message_id").getAsString()).status == ZohoLDContract.MSGSTATUS.SENT.value());
        assertEquals(3, ChatUtils.getMessage(sent.get("client_message_id").getAsString()).type);
    }

    @Test
    public void aPickedPicturesPreviewGoesWhenTheScreenIsTurned() throws Exception {
        ActivityController<ChatActivity> controller = openFromHelpMenu();
        ChatFragment fragment = chatFragment(controller.get());
        File picked = new File(Files.createTempDirectory("gallery").toFile(), "receipt.png");
        Files.write(picked.toPath(), PNG);
        fragment.binding.attachButton.performClick();
        RecyclerView rows = (RecyclerView) findView(fragment.attachmentSheet.getWindow().getDecorView(), RecyclerView.class);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        shadowOf(controller.get()).receiveResult(shadowOf(controller.get()).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        shadowOf(Looper.getMainLooper()).idle();
        View preview = fragment.previewView;
        assertTrue(preview.isAttachedToWindow());

        // the phone is turned while the preview shows: the preview goes with the screen it belongs to
        android.content.res.Configuration turned = new android.content.res.Configuration(controller.get().getResources().getConfiguration());
        turned.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        assertFalse(preview.isAttachedToWindow());
    }

    private static View findView(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findView(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anImageSentBeforeTheServiceKnowsTheChatFailsAndOffersToResend() throws Exception {
        ChatFragment fragment = chatFragment(openFromHelpMenu().get());
        long time = System.currentTimeMillis();
        File picture = FileUtils.getFile(FileUtils.buildFilePath("receipt.png", time));
        Files.write(picture.toPath(), PNG);
        show(fragment, "$expense", "receipt.png", picture.getAbsolutePath(), time, 25).actionImage.performClick();

        waitFor(() -> ChatUtils.getMessage(String.valueOf(time)).status == ZohoLDContract.MSGSTATUS.FAILURE.value());
        assertEquals(ZohoLDContract.MSGSTATUS.FAILURE.value(), ChatUtils.getMessage(String.valueOf(time)).status);
        assertTrue(server.conversationIds().isEmpty());
        assertTrue(shadowOf(newestRow(fragment).actionImage).getOnClickListener() instanceof app.chat.widgets.ResendClickListener);
    }

    @Test
    public void anImageTheOperatorSendsIsDownloadedFromItsRowAndOpensFullSize() throws Exception {
        ChatActivity activity = openFromHelpMenu().get();
        ChatFragment fragment = chatFragment(activity);
        String conversationId = startOnService(fragment);
        String url = server.addFile(conversationId, "operator-1", "scan.png", "image/png", PNG);
        long time = System.currentTimeMillis();
        // the operator's message as the chat keeps it (the transcript brings it when the chat is opened)
        ChatImageHolder row = show(fragment, "operator-1", "scan.png", url, time, ZohoLDContract.MSGSTATUS.DELIVERED.value());
        assertEquals(View.VISIBLE, row.blurView.getVisibility());
        row.actionView.performClick();

        File file = FileUtils.getFile(FileUtils.buildFilePath("scan.png", time));
        waitFor(() -> file.length() == PNG.length && DownloadManager.getInstance().pendingKeys.isEmpty());
        assertArrayEquals(PNG, Files.readAllBytes(file.toPath()));
        ChatImageHolder shown = newestRow(fragment);
        assertEquals(View.GONE, shown.blurView.getVisibility());
        shown.imageParent.performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewChatImagesActivity.class.getName(), full.getComponent().getClassName());
        ViewChatImagesActivity viewer = Robolectric.buildActivity(ViewChatImagesActivity.class, full).setup().get();
        assertNotNull(viewer.imageView.getDrawable());
    }

    @Test
    public void aWebAddressTypedInTheOperatorsCardGoesToTheServiceAsAWebAddress() throws Exception {
        ChatFragment fragment = chatFragment(openFromHelpMenu().get());
        String conversationId = startOnService(fragment);
        keepOperatorMessage("site-1", null, "What is your website?", 30, "{\"input_card\":{\"type\":\"url\",\"placeholder\":\"Website\"}}");
        app.chat.widgets.InputFieldHolder card = (app.chat.widgets.InputFieldHolder) newestRowHolder(fragment);
        card.input.setText("https://example.com");
        card.submit.performClick();

        waitFor(() -> server.messages(conversationId).size() > 1);
        JsonObject sent = server.messages(conversationId).get(1);
        assertEquals("https://example.com", sent.get("text").getAsString());
        JsonObject meta = com.google.gson.JsonParser.parseString(sent.get("meta").getAsString()).getAsJsonObject();
        assertEquals("url", meta.get("type").getAsString());
    }

    @Test
    public void aFeedbackRowAsksForARating() throws Exception {
        ChatFragment fragment = chatFragment(openFromHelpMenu().get());
        keepOperatorMessage("feedback-1", null, null, 25, null);
        app.chat.widgets.FeedbackCard row = (app.chat.widgets.FeedbackCard) newestRowHolder(fragment);
        assertEquals(fragment.getString(R.string.livechat_feedback_ask_rating), row.message.getText().toString());
        assertEquals(View.VISIBLE, row.container.getVisibility());
    }

    @Test
    public void aPasswordCardOfTheOperatorsShowsItsInput() throws Exception {
        ChatFragment fragment = chatFragment(openFromHelpMenu().get());
        keepOperatorMessage("password-1", null, "Your account's password?", 36,
                "{\"input_card\":{\"type\":\"password\",\"placeholder\":\"Password\"}}");
        app.chat.widgets.PasswordInputHolder card = (app.chat.widgets.PasswordInputHolder) newestRowHolder(fragment);
        assertEquals(View.VISIBLE, card.hintLayout.getVisibility());
        assertEquals("Password", card.editText.getHint().toString());
    }

    @Test
    public void aLocationCardOfTheOperatorsShowsItsSelectLabel() throws Exception {
        ChatFragment fragment = chatFragment(openFromHelpMenu().get());
        keepOperatorMessage("location-1", null, "Where are you?", 19, "{\"input_card\":{\"select_label\":\"Pick a place\"}}");
        app.chat.widgets.LocationCard card = (app.chat.widgets.LocationCard) newestRowHolder(fragment);
        assertEquals("Where are you?", card.titleText.getText().toString());
        assertEquals("Pick a place", card.selectLabel.getText().toString());
    }

    @Test
    public void aLogRequestOfTheOperatorsAsksToShareTheLog() throws Exception {
        ChatFragment fragment = chatFragment(openFromHelpMenu().get());
        keepOperatorMessage("log-1", null, null, 26, null);
        app.chat.widgets.RequestLogHolder row = (app.chat.widgets.RequestLogHolder) newestRowHolder(fragment);
        assertEquals(fragment.getString(R.string.livechat_requestlog_info), row.infoText.getText().toString());
    }

    @Test
    public void aSelectionCardOfTheOperatorsShowsItsOptions() throws Exception {
        ChatFragment fragment = chatFragment(openFromHelpMenu().get());
        keepOperatorMessage("selection-1", null, "Which report?", 9, "{\"input_card\":{\"options\":[\"Monthly\",\"Yearly\"]}}");
        app.chat.widgets.ChatCardViewHolder card = (app.chat.widgets.ChatCardViewHolder) newestRowHolder(fragment);
        assertEquals(View.VISIBLE, card.optionsLayout.getVisibility());
        assertEquals(2, card.optionsLayout.getChildCount());
    }

    @Test
    public void aSliderCardOfTheOperatorsShowsItsRange() throws Exception {
        ChatFragment fragment = chatFragment(openFromHelpMenu().get());
        keepOperatorMessage("slider-1", null, "How many receipts?", 20, "{\"input_card\":{\"values\":[\"1\",\"5\",\"10\"]}}");
        app.chat.widgets.SliderCard card = (app.chat.widgets.SliderCard) newestRowHolder(fragment);
        assertEquals(View.VISIBLE, card.sliderContainer.getVisibility());
        assertEquals("1", card.minLabel.getText().toString());
        assertEquals("10", card.maxLabel.getText().toString());
    }

    /** An operator's message of the given type and meta, kept in the chat's messages as the chat keeps it. */
    private static void keepOperatorMessage(String msgId, String name, String text, int type, String meta) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(ZohoLDContract.MessageColumns.CHATID, "temp_chid");
        values.put(ZohoLDContract.MessageColumns.SENDER, "operator-1");
        if (name != null) values.put(ZohoLDContract.MessageColumns.DNAME, name);
        values.put(ZohoLDContract.MessageColumns.MSGID, msgId);
        values.put(ZohoLDContract.MessageColumns.TEXT, text);
        values.put(ZohoLDContract.MessageColumns.STIME, System.currentTimeMillis());
        values.put(ZohoLDContract.MessageColumns.CTIME, System.currentTimeMillis());
        values.put(ZohoLDContract.MessageColumns.MTYPE, type);
        values.put(ZohoLDContract.MessageColumns.STATUS, ZohoLDContract.MSGSTATUS.DELIVERED.value());
        values.put(ZohoLDContract.MessageColumns.META, meta);
        RuntimeEnvironment.getApplication().getContentResolver().insert(ZohoLDContract.ChatMessage.contenturi, values);
    }
}
