package app.card.ui

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * The card issuing page's bridge (the page reaches it as Android): the page reports that it is done,
 * and [action] runs on the main thread (the page calls in on its own thread).
 */
class CardWebAppInterface(private val action: () -> Any?) {
    @JavascriptInterface
    fun onComplete() {
        Handler(Looper.getMainLooper()).post { action.invoke() }
    }
}
