package com.zoho.livechat.android.ui.fragments;

import androidx.fragment.app.Fragment;

public abstract class BaseChatFragment extends Fragment {
    /**
     * Subclasses reload their content here; BulkDrataniaViewModel leaves it empty.
     */
    public abstract void refresh();

    /** The back key on the chat screen: a fragment with nothing to close leaves it to the screen. */
    public void handleBackPress() {
    }
}
