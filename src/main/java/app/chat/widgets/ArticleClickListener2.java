/*
 * Opens ArticlesActivity for one article when its view is clicked, passing the article's articleId
 * under the article_id extra. The holder's listener is the launching Fragment.
 */
package app.chat.widgets;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.chat4.Article;

import com.zoho.livechat.android.ui.activities.ArticlesActivity;

public final class ArticleClickListener2 implements View.OnClickListener {
    public final Article article;
    public final SimpleMessageViewHolder cardHolder;

    public ArticleClickListener2(SimpleMessageViewHolder cardHolder, Article article) {
        this.cardHolder = cardHolder;
        this.article = article;
    }

    @Override
    public final void onClick(View v) {
        // Without a listener the click does nothing; a listener that is not a Fragment makes the
        // cast throw.
        if(cardHolder.listener != null) {
            Fragment f = (Fragment) cardHolder.listener;
            Intent intent = new Intent(f.getActivity(), ArticlesActivity.class);
            intent.putExtra("article_id", article.articleId);
            f.startActivity(intent);
        }
    }
}
