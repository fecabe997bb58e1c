/*
 * Inflates a page holding one frame and fills that frame with either an ArticleCategoryFragment or
 * a BulkDrataniaViewModel, each given the chat title under the "title" argument. The category page
 * is chosen only when the chat config exists, its faq.categorize.enabled value reads true, prefs
 * exist, and the "articles_category_visibility" pref is true, which is also its default when
 * unset.
 */
package com.zoho.livechat.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.a_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.chat3.UiUtils;
import app.chat.ChatUtils;

import com.zoho.expense.R;

import java.util.Hashtable;

public class ArticleBaseFragment extends BaseChatFragment {

    @Override
    public final void onRefreshView() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.siq_fragment_article_base, container, false);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
		Fragment fragment;
        a_2 ft = new a_2(fragmentManager);
        Hashtable<String, Object> chatConfig = ChatUtils.getChatConfig();
        // The config is walked as nested tables, faq then categorize then enabled, and the last
        // value goes through ChatUtils.toBoolean; a null config alone yields false.
        boolean checkCategory = chatConfig != null && ChatUtils.toBoolean(((Hashtable<String, Object>) ((Hashtable<String, Object>) chatConfig.get("faq")).get("categorize")).get("enabled"));
        if (checkCategory && UiUtils.getPrefs() != null && UiUtils.getPrefs().getBoolean("articles_category_visibility", true)) {
            fragment = new ArticleCategoryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", ChatUtils.getTitle());
			fragment.setArguments(bundle);
			ft.e(R.id.siq_article_base_frame, fragment, ArticleCategoryFragment.class.getName());
            ft.i(true, true);
        } else {
            fragment = new BulkDrataniaViewModel();
            Bundle bundle = new Bundle();
            bundle.putString("title", ChatUtils.getTitle());
			fragment.setArguments(bundle);
			ft.e(R.id.siq_article_base_frame, fragment, BulkDrataniaViewModel.class.getName());
            ft.i(true, true);
        }
        return view;
    }

}
