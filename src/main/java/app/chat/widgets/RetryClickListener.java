/*
 * Forwards a click to the holder's selector with the stored choice; the holder's selector must be
 * set before the click fires.
 */
package app.chat.widgets;

import android.view.View;

import app.chat4.Article;

public final class RetryClickListener implements View.OnClickListener {
    public final ChoiceViewHolder holder;
    public final Article choice;

    public RetryClickListener(ChoiceViewHolder choiceViewHolder, Article choice) {
        this.holder = choiceViewHolder;
        this.choice = choice;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.selector.onResult(this.choice);
    }
}
