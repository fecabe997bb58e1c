/*
 * Single-method callback that delivers one Article as its result.
 */
package app.callbacks;

import app.chat4.Article;

public interface ResultListener {
    void onResult(Article result);
}
