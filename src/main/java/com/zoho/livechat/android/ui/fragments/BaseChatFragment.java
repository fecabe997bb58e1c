package com.zoho.livechat.android.ui.fragments;

import androidx.fragment.app.Fragment;

public abstract class BaseChatFragment extends Fragment {
    /**
     * Subclasses reload their content here; BulkDrataniaViewModel leaves it empty.
     */
    public void refresh() {
    }

    /** The other name some fragments reload under (the home's article pages leave it empty). */
    public void onRefreshView() {
    }

    /** The back key on the chat screen: a fragment with nothing to close leaves it to the screen. */
    public void handleBackPress() {
    }
}
