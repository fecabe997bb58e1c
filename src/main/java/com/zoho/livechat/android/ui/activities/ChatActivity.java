/*
 * Picks and shows the chat screen for an incoming intent. onCreate and onNewIntent both call
 * handleIntent, which shows a spinner, reads "chid", "question" and "mode" from the extras and
 * looks up the session. It then shows a ChatFragment or a FormFragment, or opens home, depending
 * on login state, the two global configs in AppState, the online flag and the "start_chat_enabled"
 * preference. On the way it may create a session with chat id "temp_chid", save it and the
 * visitor's question through ChatProvider, and queue intro messages on the messages executor.
 * showFragment puts the fragment in the frame layout and retints the toolbar for that fragment
 * type. Back presses and permission results go to the hosted fragment, and the static
 * ChatHelper.started flag is shared with the base activity.
 */
package com.zoho.livechat.android.ui.activities;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zoho.expense.R;

import app.chat.AppState;
import app.chat.ChatDataStore;
import app.chat.ChatUtils;
import app.chat.PendingMessageTask;
import app.chat.ThemeUtils;

import app.chat2.ChatApp;

import app.chat3.ChatHelper;
import app.chat3.UiUtils;

import executors.AppExecutors;
import app.chat.tasks.ExecutorWrapper;

import app.chat4.ChatMessage;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.ChatTranscript;
import app.chat4.MessageMeta;
import app.chat4.Operator;
import app.chat4.RichMessage;

import livechat.floating.LauncherManager;

import com.zoho.livechat.android.provider.ChatProvider;

import com.zoho.livechat.android.ui.fragments.BaseChatFragment;
import com.zoho.livechat.android.ui.fragments.ChatFragment;
import com.zoho.livechat.android.ui.fragments.FormFragment;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;

public class ChatActivity extends SalesIQBaseActivity {
    public Toolbar toolbar;
    public ProgressBar progressBar;
    public boolean isRecreated = false;

    /**
     * Colors are resolved against the toolbar's own context, so its theme decides them. onCreate
     * calls this with the default attributes, and showFragment calls it again with form or default
     * attributes.
     */
    public static void applyToolbarColors(Toolbar toolbar, int iconColorAttr, int titleTextColorAttr) {
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(ThemeUtils.resolveThemeColor(toolbar.getContext(), iconColorAttr),
                    PorterDuff.Mode.SRC_ATOP);
        }
        if (toolbar.getOverflowIcon() != null) {
            toolbar.getOverflowIcon().setColorFilter(ThemeUtils.resolveThemeColor(toolbar.getContext(), iconColorAttr),
                    PorterDuff.Mode.SRC_ATOP);
        }
        toolbar.setTitleTextColor(ThemeUtils.resolveThemeColor(toolbar.getContext(), titleTextColorAttr));
    }

    @Override
    public final void onBackPressed() {
        // showFragment only puts BaseChatFragment subclasses in this container, so the cast holds
        // for those. The fragment handles the back press before super.onBackPressed runs.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.siq_articles_framelayout);
        if (fragment != null) {
            ((BaseChatFragment) fragment).handleBackPress();
        }

        // In SINGLETASK mode this clears the flag that handleIntent set, so a later intent in that
        // mode can set it again.
        if (mode != null && mode.equalsIgnoreCase("SINGLETASK")) {
            ThreadPoolExecutor executor = ChatUtils.executor;
            LauncherManager sdkHolder = ChatApp.LiveChatSdkHolder;
            ChatHelper.started = false;
        }

        super.onBackPressed();
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.siq_activity_articles);
        // Any non-null saved state counts as recreation; showFragment then skips its ChatFragment
        // branch.
        if(savedInstanceState!=null){
            isRecreated = true;
        }

        toolbar = findViewById(R.id.siq_articles_toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.livechat_messages_title);
        }
        ChatUtils.setupToolbar(toolbar);
        toolbar.setElevation(UiUtils.dpToPx(10.0F));
        // These are the default colors; a FormFragment later swaps in the form attributes.
        applyToolbarColors(toolbar, R.attr.siq_toolbar_iconcolor, R.attr.siq_toolbar_title_textcolor);

        progressBar = findViewById(R.id.siq_chat_progress);
        // Tints the indeterminate spinner with the accent color.
        progressBar.getIndeterminateDrawable().setColorFilter(
                ThemeUtils.getAccentColor(this), PorterDuff.Mode.SRC_ATOP);

        Intent intent = getIntent();
        // The initial intent goes through the same path as any later onNewIntent.
        handleIntent(intent);
    }

    /**
     * Only changed when an intent carries extras, so an intent without extras keeps the value from
     * the previous intent.
     */
    public String mode = null;
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        // The container stays hidden until showFragment makes it visible; on the launchHome path
        // it stays hidden.
        progressBar.setVisibility(View.VISIBLE);
        findViewById(R.id.siq_articles_framelayout).setVisibility(View.GONE);

        String chid = null;
        String question = null;
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // With extras but no "chid", the id becomes "temp_chid"; with no extras at all it
            // stays null.
            chid = extras.getString("chid", "temp_chid");
            question = extras.getString("question", null);
            if(question == null){
                HashMap values = ChatApp.DataHolder.values;
                question = null;
            }
            mode = extras.getString("mode",null);

            // The started check means the flag is set only once until onPause or a SINGLETASK back
            // press clears it.
            if (mode != null && mode.equalsIgnoreCase("SINGLETASK") && !ChatHelper.started) {
                ThreadPoolExecutor executor = ChatUtils.executor;
                LauncherManager sdkHolder = ChatApp.LiveChatSdkHolder;
                ChatHelper.started = true;
            }
        }
        ChatSession session = ChatUtils.findSession(chid);
        boolean isLoggedIn = ChatUtils.isLoggedIn();
        // Logged-out users go straight to a ChatFragment, and nothing is saved.
        if(!isLoggedIn){
            progressBar.setVisibility(View.GONE);
            ChatFragment fragment = new ChatFragment();
            showFragment(extras, fragment);
        }else {
            ChatTranscript chatTranscript = AppState.chatConfig;
            ChatMessage userMessage = AppState.userInfo;
            boolean isStartChatEnabled = ChatUtils.isChatEnabled();
            // These read status 4 as ended and status 2 as archived; a null session gives false
            // for both.
            boolean isEnded = session != null && session.status == 4;
            boolean isArchieve = session != null && session.status == 2;

            // If none of these hold, the activity calls launchHome and shows no fragment.
            if(isArchieve || (isEnded && isStartChatEnabled) || chatTranscript!=null || userMessage!=null || AppState.isOnline) {

                // Missing preferences count as start_chat_enabled false. The first part holds when
                // there is no session or the preference is true. For example, with a session
                // present and no preferences it fails and control goes to the else branch. A
                // "general" form type (any case) while offline is also needed.
                if (!(session != null && (UiUtils.getPreferences() != null ? !UiUtils.getPreferences().getBoolean("start_chat_enabled", false) : true)) && chatTranscript != null &&
                        "general".equalsIgnoreCase(chatTranscript.formType) && !AppState.isOnline) {

                    // A valid transcript picks ChatFragment and an invalid one picks FormFragment.
                    boolean isChatMode = ChatUtils.isTranscriptValid(chatTranscript);
                    ChatProvider chatProvider = ChatProvider.INSTANCE;
                    ContentResolver resolver = ChatApp.LiveChatSdkHolder.context.getContentResolver();
                    // A new session is made only when none exists, the transcript is valid, no
                    // chat is active and start_chat_enabled is true. It gets a random UUID
                    // conversation id and chat id "temp_chid".
                    if (session == null && isChatMode && !ChatUtils.hasActiveChat() && (UiUtils.getPreferences() != null ? UiUtils.getPreferences().getBoolean("start_chat_enabled", false) : false)){
                        String conversationId = UUID.randomUUID().toString();
                        session = new ChatSession(conversationId,"temp_chid",null,ChatHelper.getElapsedTime(),1);
                        // Without a question the new session is not saved here; it lives only in
                        // memory for the operator step below.
                        if(question!=null) {
                            session.question = question;
                            chatProvider.saveSession(resolver, session, false);
                            long sendTime = ChatHelper.getElapsedTime();
                            String chatId = session.chatId;
                            String sender = ChatUtils.getVisitorName();
                            String text = session.question;
                            String displayName = ChatUtils.getDisplayName(true);
                            // The message id is the send time as decimal text, so time 1234 gives
                            // id "1234" and the same value for both timestamps.
                            String msgId = String.valueOf(sendTime);
                            ChatRecord record = new ChatRecord();
                            // id -1, status 1, type 0 and null meta give the same record shape
                            // that the other branch saves.
                            record.id = -1;
                            record.convId = conversationId;
                            record.chatId = chatId;
                            record.sender = sender;
                            record.displayName = displayName;
                            record.msgId = msgId;
                            record.createdTime = sendTime;
                            record.sendTime = sendTime;
                            record.status = 1;
                            record.text = text;
                            record.type = 0;
                            record.meta = null;
                            record.respondedValue = null;
                            ChatProvider.saveMessage(resolver, record, false);
                        }
                    }
                    progressBar.setVisibility(View.GONE);
                    if (isChatMode) {
                        AppState.isOnline = false;
                        if (session != null) {
                            // Takes the first operator returned; an empty list would throw here,
                            // so at least one operator is expected.
                            Operator operator = (Operator) ChatDataStore.getOperators(false).get(0);
                            session.operatorId = operator.id;
                            session.operatorName = operator.name;
                            // Saves again only when there is a question, so that the operator
                            // fields reach the session saved above.
                            if (question != null) {
                                chatProvider.saveSession(resolver, session, false);
                            }
                        }
                        ChatFragment fragment = new ChatFragment();
                        showFragment(extras, fragment);
                    } else {
                        FormFragment fragment = new FormFragment();
                        showFragment(extras, fragment);
                    }
                } else {
                    // When the preference is false or preferences are missing, this block is
                    // skipped and a ChatFragment is shown at once.
                    if(UiUtils.getPreferences() != null ? UiUtils.getPreferences().getBoolean("start_chat_enabled", false) : false) {
                        ChatProvider chatProvider = ChatProvider.INSTANCE;
                        ContentResolver resolver = ChatApp.LiveChatSdkHolder.context.getContentResolver();

                        if (session == null) {
                            session = new ChatSession(UUID.randomUUID().toString(), "temp_chid", null, ChatHelper.getElapsedTime(), 1);
                        }

                        // Always overwrites the stored question, even with null.
                        session.question = question;

                        boolean needsOperator = ChatUtils.isMessageValid(userMessage) || ChatUtils.isTranscriptValid(chatTranscript);
                        // Clearing isOnline means the online flag leads to an operator only once.
                        if (AppState.isOnline || needsOperator) {
                            AppState.isOnline = false;
                            Operator operator = (Operator) ChatDataStore.getOperators(false).get(0);
                            session.operatorId = operator.id;
                            session.operatorName = operator.name;
                        }

                        boolean hasActiveChat = ChatUtils.hasActiveChat();
                        // The question record and the intro messages are written only when neither
                        // config is valid and no chat is active; otherwise the session is not
                        // saved in this method.
                        if (!needsOperator && !hasActiveChat) {
                            long sendTime = ChatHelper.getElapsedTime();
                            chatProvider.saveSession(resolver, session, false);
                            String chatId = session.chatId;
                            String visitorName = ChatUtils.getVisitorName();
                            String text = session.question;
                            String displayName = ChatUtils.getDisplayName(true);
                            String msgId = String.valueOf(sendTime);
                            ChatRecord record = new ChatRecord();
                            record.id = -1;
                            record.convId = session.conversationId;
                            record.chatId = chatId;
                            record.sender = visitorName;
                            record.displayName = displayName;
                            record.msgId = msgId;
                            record.createdTime = sendTime;
                            record.sendTime = sendTime;
                            record.status = 1;
                            record.text = text;
                            boolean hideInput = false;
                            record.type = 0;
                            String sender = null;
                            record.meta = null;
                            record.respondedValue = null;
                            ChatProvider.saveMessage(resolver, record, false);

                            // Queue the introduction messages of the configured form
                            if (userMessage != null) {
                                ChatUtils.prepareFormMessages();
                                String senderName;
                                // Only a status 5 session gives its form sender, sender name and
                                // hideInput; other sessions fall back to defaults.
                                if (session.status == 5) {
                                    senderName = session.formSenderName;
                                    hideInput = session.hideInput;
                                    sender = session.formSender;
                                } else {
                                    senderName = null;
                                }
                                // The fallback order is session name, then the message's
                                // senderName, then the localized default; a blank name counts as
                                // missing. For example, a status 1 session whose senderName is "
                                // " ends with the resource string.
                                if (sender == null || sender.trim().isEmpty()) {
                                    sender = "form_sender";
                                }
                                if (senderName == null || senderName.trim().isEmpty()) {
                                    senderName = userMessage.senderName;
                                }
                                if (senderName == null || senderName.trim().isEmpty()) {
                                    senderName = getString(R.string.livechat_messages_prechatform_introduction_name);
                                }
                                RichMessage content = userMessage.content;
                                // Text takes priority over media; if both are null nothing is
                                // queued. content is dereferenced directly, so it has to be
                                // non-null.
                                if (content.text != null) {
                                    // Adding 1 keeps the intro from sharing a timestamp with the
                                    // question record if the clock has not moved between the two
                                    // reads.
                                    long messageTime = ChatHelper.getElapsedTime() + 1L;
                                    ThreadPoolExecutor executor = AppExecutors.messages.executor;
                                    String message = userMessage.message;
                                    String messageChatId = session.chatId;
                                    RichMessage meta = ChatUtils.createMessageMeta(content);
                                    String conversationId = session.conversationId;
                                    // The message is built on the messages executor, so this
                                    // thread does not wait for it; the media case below differs
                                    // only by passing content.media.value.
                                    executor.execute(new PendingMessageTask(message, messageTime, conversationId, messageChatId, senderName, meta, 2, null, hideInput, sender));
                                } else if (content.media != null) {
                                    long messageTime = ChatHelper.getElapsedTime() + 1L;
                                    ThreadPoolExecutor executor = AppExecutors.messages.executor;
                                    String message = userMessage.message;
                                    String messageChatId = session.chatId;
                                    RichMessage meta = ChatUtils.createMessageMeta(content);
                                    String value = content.media.value;
                                    String conversationId = session.conversationId;
                                    executor.execute(new PendingMessageTask(message, messageTime, conversationId, messageChatId, senderName, meta, 2, value, hideInput, sender));
                                }
                            } else if (chatTranscript != null) {
                                ChatUtils.prepareFormMessages();
                                String senderName;
                                if (session.status == 5) {
                                    senderName = session.formSenderName;
                                    hideInput = session.hideInput;
                                    sender = session.formSender;
                                } else {
                                    senderName = null;
                                }
                                if (sender == null || sender.trim().isEmpty()) {
                                    sender = "form_sender";
                                }
                                if (senderName == null || senderName.trim().isEmpty()) {
                                    senderName = chatTranscript.senderName;
                                }
                                if (senderName == null || senderName.trim().isEmpty()) {
                                    senderName = getString(R.string.livechat_messages_prechatform_introduction_name);
                                }
                                // Both queued messages share this meta with "hide_input" set to
                                // TRUE.
                                Hashtable<String, Object> msgMeta = new Hashtable<>();
                                msgMeta.put("hide_input", Boolean.TRUE);
                                RichMessage meta = new RichMessage(msgMeta);
                                // The time is read once, so the greeting gets base+1 and the
                                // inline message base+2, always in that order; a base of 5000
                                // gives 5001 and 5002.
                                long baseTime = ChatHelper.getElapsedTime();
                                long messageTime = baseTime + 1L;
                                ExecutorWrapper messageExecutors = AppExecutors.messages;
                                ThreadPoolExecutor executor = messageExecutors.executor;
                                String greetingMessage = chatTranscript.greetingMessage;
                                // A null or blank greeting is replaced by the localized default.
                                String message = greetingMessage == null || greetingMessage.trim().isEmpty()
                                        ? getString(R.string.livechat_messages_prechatform_introduction_greeting_message)
                                        : greetingMessage;
                                String messageChatId = session.chatId;
                                String conversationId = session.conversationId;
                                executor.execute(new PendingMessageTask(message, messageTime, conversationId, messageChatId, senderName, meta, 2, null, hideInput, sender));
                                ThreadPoolExecutor inlineExecutor = messageExecutors.executor;
                                String inlineMessage = getString(R.string.livechat_messages_prechatform_inline_message);
                                String inlineChatId = session.chatId;
                                String inlineConversationId = session.conversationId;
                                // The inline message is queued with type 31 where the greeting
                                // uses 2.
                                inlineExecutor.execute(new PendingMessageTask(inlineMessage, baseTime + 2L, inlineConversationId, inlineChatId, senderName, meta, 31, null, hideInput, sender));
                            }
                        }
                        // Runs whenever start_chat_enabled is true, whether or not anything was
                        // saved above.
                        ChatUtils.finishSetup();
                    }
                    progressBar.setVisibility(View.GONE);
                    // Every path through the else branch ends with a ChatFragment.
                    ChatFragment fragment = new ChatFragment();
                    showFragment(extras, fragment);
                }
            } else {
                ChatUtils.launchHome(this);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // This key makes the saved bundle non-null; onCreate treats any non-null bundle as
        // recreation.
        outState.putBoolean("is_recreated", true);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are forwarded to the fragment in the frame layout and to any fragment in
        // android.R.id.content; each one is null-checked.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.siq_articles_framelayout);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        Fragment fragment1 = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment1 != null) {
            fragment1.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public final void showFragment(Bundle extras, BaseChatFragment fragment) {
        findViewById(R.id.siq_articles_framelayout).setVisibility(View.VISIBLE);
        // The extras, which may be null, become the fragment's arguments, and the tag is the
        // fragment's own class name.
        fragment.setArguments(extras);
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.e(R.id.siq_articles_framelayout, fragment, fragment.getClass().getName());
        transaction.i(true, true);

        // When this activity runs again through onNewIntent, a FormFragment may already have set
        // the form colors, so the defaults are applied again here. A recreated activity skips this
        // branch.
        if (fragment instanceof ChatFragment && !isRecreated) {
            String chid = extras != null ? extras.getString("chid",null):null;
            if(chid!=null){
                ChatUtils.findSession(chid);
            }

            ThreadPoolExecutor executor = ChatUtils.executor;
            final String themeName = ChatApp.ThemeHolder.themeName;

            applyToolbarColors(toolbar, R.attr.siq_toolbar_iconcolor, R.attr.siq_toolbar_title_textcolor);
        } else if (fragment instanceof FormFragment) {
            applyToolbarColors(toolbar, R.attr.siq_forms_toolbar_icon_color, R.attr.siq_forms_toolbar_title_text_color);
        }
    }
}
