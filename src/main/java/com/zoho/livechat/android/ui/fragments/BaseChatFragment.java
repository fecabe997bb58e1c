package com.zoho.livechat.android.ui.fragments;

import androidx.fragment.app.Fragment;

public abstract class BaseChatFragment extends Fragment {
    /**
     * Subclasses reload their content here; BulkDrataniaViewModel leaves it empty.
     */
    public abstract void refresh();
}
