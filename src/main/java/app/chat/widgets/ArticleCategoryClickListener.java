/*
 * Handles a tap on an article category: when the holder's callback is set, it builds an
 * ArticleListFragment whose arguments carry the category's id and name. It then passes that
 * fragment to a transaction created from the support fragment manager of the callback's activity,
 * together with the article base frame id and the fragment's class name.
 */
package app.chat.widgets;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.chat4.CategoryCount;

import com.zoho.expense.R;
import com.zoho.livechat.android.ui.fragments.ArticleListFragment;

public final class ArticleCategoryClickListener implements View.OnClickListener {

    public final CategoryCount category;

    public final CardItemHolder holder;

    public ArticleCategoryClickListener(CardItemHolder cardItemHolder, CategoryCount categoryCount) {
        this.holder = cardItemHolder;
        this.category = categoryCount;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Without a callback there is no activity to reach, so the tap does nothing.
        if (this.holder.callback != null) {
            Bundle bundle = new Bundle();
            bundle.putString("category_id", this.category.categoryId);
            bundle.putString("title", this.category.categoryName);
            ArticleListFragment articleListFragment = new ArticleListFragment();
            articleListFragment.setArguments(bundle);
            FragmentManager supportFragmentManager = this.holder.callback.this$0.getActivity().getSupportFragmentManager();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
            transaction.e(R.id.siq_article_base_frame, articleListFragment, ArticleListFragment.class.getName());
            // The same class name is used as the tag in the call above and as the argument here.
            transaction.c(ArticleListFragment.class.getName());
            transaction.i(true, true);
        }
    }
}
