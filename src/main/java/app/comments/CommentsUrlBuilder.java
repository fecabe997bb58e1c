/*
 * Builds the URL that fetches comments for the entity held by a CommentsFragment's presenter. A
 * numeric type code chooses between the default builder and an explicitly paged builder. Both
 * forms start from the presenter's prefix string and add the same format flag.
 */
package app.comments;

import st.q_2;

import app.kotlin.k_2;
import app.kotlin.l_2;

import utils.ApiUrlBuilder;

public final class CommentsUrlBuilder extends k_2 implements q_2 {

    public CommentsUrlBuilder(int $arity, Object $receiver, Class fClass, String pageSource, String entityNameFragment, int i) {
        super($arity, $receiver, fClass, pageSource, entityNameFragment, i);
    }

    @Override
    public final Object l(Object p1, Object p2, Object p3) {
        int type = ((Number) p1).intValue();
        String per_page = (String) p2;
        String page = (String) p3;

        l_2.g(per_page, "p1");
        l_2.g(page, "p2");

        // The receiver stored in field s is cast to the fragment, so this builder only works when
        // bound to a CommentsFragment whose presenter is already set.
        CommentsFragment fragment = (CommentsFragment) this.s;
        // Starting from the empty string turns a null prefix into an empty one, and it is also the
        // result returned when type is neither 1 nor 2.
        String res = "";
        CommentsPresenter mPresenter = fragment.presenter;
        if (mPresenter == null) {
            l_2.m("mPresenter");
            // If the call above returns instead of throwing, throw null still ends the method with
            // a NullPointerException, so no URL is returned without a presenter.
            throw null;
        }

        // Type 1 ignores per_page and page, which only type 2 passes on.
        if (type == 1) {

            String prefix = mPresenter.prefixString;
            if (prefix != null) {
                res = prefix;
            }

            res = ApiUrlBuilder.buildApiUrlDefault(res, mPresenter.entityId, "&formatneeded=true", "comments",
                    (int) 16);

        } else if (type == 2) {

            String prefix = mPresenter.prefixString;
            if (prefix != null) {
                res = prefix;
            }

            res = ApiUrlBuilder.buildApiUrl(res, mPresenter.entityId, "&formatneeded=true", per_page,
                    page);

        }
        return res;
    }
}
