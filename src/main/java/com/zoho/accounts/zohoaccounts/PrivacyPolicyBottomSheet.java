package com.zoho.accounts.zohoaccounts;

import activities.IndexedClickHandler;
import listeners.IndexedClickListener;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import com.zoho.expense.R;

import java.util.Map;
import java.util.Objects;

import viewactions.IndexedClickAction;

/**
 * Dialog shown over the wechat login screen that loads the privacy policy page and collects
 * accept, decline or close through indexed click handlers.
 */
public final class PrivacyPolicyBottomSheet extends DialogFragment {

    public Context context;
    public String source;
    public String argument;
    public PrivacyPolicyListener listener;
    public Map<String, String> params;
    public ProgressBar loader;
    public String label,text;
    public static final int DEFAULT_INT = 0;

    public PrivacyPolicyBottomSheet(){

    }

    public final static class Factory {
        /**
         * Context, listener and argument are set as fields rather than saved in the arguments
         * bundle, so they are not restored when the framework recreates the fragment.
         */
        public static PrivacyPolicyBottomSheet newInstance(Context context, PrivacyPolicyListener listener, String argument) {
            Bundle args = new Bundle();
            PrivacyPolicyBottomSheet fragment = new PrivacyPolicyBottomSheet();
            fragment.listener = listener;
            // An empty bundle is attached so the fragment still has arguments when it is
            // recreated.
            fragment.l1(args);
            fragment.context = context;
            // The source is fixed here, so every sheet built by this factory reports the wechat
            // login screen.
            fragment.source = "wechat_login_screen";
            fragment.argument = argument;
            return fragment;
        }
    }

    @Override
    public void G0(Bundle savedInstanceState) {
        super.G0(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.privacy_policy_bottom_sheet_dialog, container, false);
    }


    @Override
    public void U0() {
        // marks the base lifecycle callback as handled
        W = true;
        // Called with false, false before the dialog is shown.
        r1(false, false);
    }

    @Override
    public void W0() {
        // marks the base lifecycle callback as handled
        W = true;
        // Each window step repeats the null checks, so a missing dialog or window fails fast with
        // a NullPointerException instead of being skipped.
        Dialog dialog = B0;
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and content height make the dialog sit like a bottom sheet; the transparent
        // background below lets the layout's own shape show.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog = B0;
        Objects.requireNonNull(dialog);
        window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setAttributes(params);
        dialog = B0;
        Objects.requireNonNull(dialog);
        window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View findViewById = view.findViewById(R.id.progressBar);
        loader = (ProgressBar) findViewById;
        Button accept = view.findViewById(R.id.accept);
        Button decline = view.findViewById(R.id.reject);
        ImageView close = view.findViewById(R.id.close);
        CheckBox checkbox = view.findViewById(R.id.acknowledgment_note);
        WebView webView = view.findViewById(R.id.web_view);
        Context context = this.context;

        String tpnResourcePath;
        // The China policy page is used only when the config enables China and the account manager
        // is set up for China; otherwise the global page loads.
        if (AccountsConfig.instance.chinaEnabled && AccountsManager.Companion.getInstance(context).isChinaSetup()){
            tpnResourcePath = Uri.parse(context.getResources().getString(R.string.privacy_policy_url_cn)).toString();
        }else{
            tpnResourcePath = Uri.parse(context.getResources().getString(R.string.privacy_policy_url)).toString();
        }

        // The client must be set before loadUrl so the loader is toggled for the first page as
        // well.
        webView.setWebViewClient(new CustomWebViewClient());
        webView.loadUrl(tpnResourcePath);

        // The accept button state is driven by the acknowledgment checkbox through this listener.
        checkbox.setOnCheckedChangeListener(new AcknowledgmentCheckListener(accept, view));

        // The indices 17, 16 and 18 choose the action each handler runs on this fragment, so they
        // must stay distinct.
        accept.setOnClickListener(new IndexedClickListener(17, this));
        decline.setOnClickListener(new IndexedClickHandler(16, this));
        close.setOnClickListener(new IndexedClickAction(18, this));

    }

    /**
     * Hides the web view while a page loads and shows the progress bar instead, then swaps them
     * back when loading finishes.
     */
    public final class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
            // The loader is set in onViewCreated before any page starts loading, so it is not null
            // here.
            loader.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loader.setVisibility(View.INVISIBLE);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            super.onPageFinished(view, url);
        }
    }

}
