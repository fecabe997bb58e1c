/*
 * Pages the chat screen between a conversation fragment and an article fragment, depending on two
 * flags fixed at construction. Each fragment is created once and the same instance is returned on
 * every getItem call.
 */
package com.zoho.livechat.android.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zoho.livechat.android.ui.fragments.ArticleBaseFragment;
import com.zoho.livechat.android.ui.fragments.ConversationFragment;

public class SalesIQPagerAdapter extends FragmentStatePagerAdapter {

    public ConversationFragment conversationFragment;
    public ArticleBaseFragment articleBaseFragment;
    public boolean canShowArticles;
    public boolean canShowConversation;

    public SalesIQPagerAdapter(FragmentManager fragmentManager,boolean canShowConversation, boolean canShowArticles) {
        super(fragmentManager);
        this.canShowArticles = canShowArticles;
        this.canShowConversation = canShowConversation;
        if(canShowConversation){
            conversationFragment = new ConversationFragment();
        }
        if(canShowArticles) {
            articleBaseFragment = new ArticleBaseFragment();
        }
    }

    @Override
    public int getCount() {
        // Two pages only when both sections are enabled, otherwise one.
        return canShowArticles && canShowConversation?2:1;
    }
    @Override
    public Fragment getItem(int position) {
        // Conversation comes first when enabled. If only articles are enabled, position 0 returns
        // articleBaseFragment.
        if(position == 0 && canShowConversation){ return conversationFragment; }
        else return articleBaseFragment;
    }

    public boolean canShowArticles() {
        return canShowArticles;
    }

    public boolean canShowConversation() {
        return canShowConversation;
    }

}
