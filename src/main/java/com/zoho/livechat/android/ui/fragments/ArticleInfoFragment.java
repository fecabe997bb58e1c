package com.zoho.livechat.android.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ArticleFetchThread;
import app.chat.ArticleFetcher;
import app.chat.ChatUtils;
import app.chat.messages.ArticleListAdapter;
import app.chat2.ChatApp;
import app.chat3.UiUtils;
import app.chat4.Article;

import broadcast.LocalBroadcast;

import com.zoho.livechat.android.provider.ZohoLDContract;

/**
 * The help article screen's content (the articles screen shows it for its "article_id" argument): the article's
 * title and text as the chat provider keeps them; the article is fetched again from the service when shown, and the
 * screen reloads when the fetch stores it. Given a "category_id" (a category row of the chat's home) and no article, it
 * lists the category's stored articles, fetched again when shown; a row opens its article.
 */
public final class ArticleInfoFragment extends Fragment {
    public TextView titleView;
    public TextView contentView;
    public String articleId;
    public String categoryId;
    public RecyclerView articleList;
    public ArticleListAdapter listAdapter;

    private final BroadcastReceiver articleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (articleId != null && articleId.equals(intent.getStringExtra("article_id"))) {
                showArticle();
            } else if (listAdapter != null && "articles".equals(intent.getStringExtra("message"))) {
                showCategory();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getString("article_id") == null && arguments.getString("category_id") != null) {
            categoryId = arguments.getString("category_id");
            listAdapter = new ArticleListAdapter();
            listAdapter.listener = new AdapterListener() {
                @Override
                public void onOpen(Article article) {
                    article.setVisited(true);
                }
            };
            articleList = new RecyclerView(context);
            articleList.setLayoutManager(new LinearLayoutManager(context));
            articleList.setAdapter(listAdapter);
            showCategory();
            new ArticleFetcher(categoryId).start();
            return articleList;
        }
        ScrollView scrollView = new ScrollView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        int padding = UiUtils.dpToPx(16);
        column.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setTypeface(UiUtils.boldFont);
        contentView = new TextView(context);
        contentView.setTypeface(UiUtils.regularFont);
        contentView.setPadding(0, padding, 0, 0);
        // Dark text on the white page (the theme's default text colour is a faint grey).
        titleView.setTextColor(context.getColor(com.zoho.expense.R.color.Black));
        contentView.setTextColor(context.getColor(com.zoho.expense.R.color.Black));
        column.addView(titleView);
        column.addView(contentView);
        scrollView.addView(column);
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        articleId = arguments != null ? arguments.getString("article_id") : null;
        showArticle();
        if (articleId != null) {
            new ArticleFetchThread(articleId).start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // the category's name in the screen's toolbar (the screen set its action bar's title, which the window title no longer changes)
        if (listAdapter != null && getActivity() instanceof androidx.appcompat.app.AppCompatActivity
                && ((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getArguments().getString("category_name"));
        }
        LocalBroadcast.getInstance(requireContext()).registerReceiver(articleReceiver, new IntentFilter("receivearticles"));
        // The fetches store what they fetch before they broadcast: one that ended before the receiver was registered is shown here.
        showArticle();
        if (listAdapter != null) {
            showCategory();
        }
    }

    @Override
    public void onStop() {
        LocalBroadcast.getInstance(requireContext()).unregisterReceiver(articleReceiver);
        super.onStop();
    }

    /** Lists the category's stored articles. */
    public void showCategory() {
        listAdapter.articles = ChatUtils.getArticles(categoryId);
        listAdapter.notifyDataSetChanged();
    }

    /** Shows the stored article, if the provider holds it. */
    public void showArticle() {
        if (articleId == null || titleView == null) {
            return;
        }
        Cursor cursor = ChatApp.LiveChatSdkHolder.context.getContentResolver().query(ZohoLDContract.Articles.contenturi, null,
                ZohoLDContract.ArticlesColumns.ARTICLE_ID + "=?", new String[]{articleId}, null);
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                Article article = new Article(cursor);
                titleView.setText(article.title);
                contentView.setText(article.content != null ? Html.fromHtml(article.content, Html.FROM_HTML_MODE_COMPACT) : null);
            }
        } finally {
            cursor.close();
        }
    }
}
