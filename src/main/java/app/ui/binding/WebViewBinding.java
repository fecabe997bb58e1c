/*
 * Holds the views of a web view screen: two buttons, a progress bar and the WebView. rootLayout is
 * set from the llv argument; the rootView argument is accepted but not stored.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public final class WebViewBinding {
    public final LinearLayout rootLayout;
    public final Button firstButton;
    public final Button secondButton;
    public final ProgressBar progressBar;
    public final WebView webView;

    public WebViewBinding(
            LinearLayout rootView,
            LinearLayout llv,
            Button lbn,
            Button rbn,
            ProgressBar progress,
            WebView wv) {
        this.rootLayout = llv;
        this.firstButton = lbn;
        this.secondButton = rbn;
        this.progressBar = progress;
        this.webView = wv;
    }
}
