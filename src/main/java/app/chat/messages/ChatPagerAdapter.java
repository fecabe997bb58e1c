/*
 * Supplies one or two fragment pages for a chat screen, depending on which features are enabled.
 * Both fragments and both flags are public fields set from outside. getItem picks a fragment by
 * the tab name stored in PreferenceStore.
 */
package app.chat.messages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.i0_2;

import app.chat.PreferenceStore;

import com.zoho.livechat.android.ui.fragments.a_2;
import com.zoho.livechat.android.ui.fragments.p0_2;

import tabs.TabConfig;

public final class ChatPagerAdapter extends i0_2 {
   public boolean conversationsEnabled;
   public p0_2 conversationsFragment;
   public boolean liveChatEnabled;
   public a_2 otherFragment;

   public ChatPagerAdapter(FragmentManager manager) {
      super(manager);
   }

   @Override
   public final int getCount() {
      byte count;
      if (this.liveChatEnabled && this.conversationsEnabled) {
         count = 2;
      } else {
         count = 1;
      }

      return count;
   }

   @Override
   public final Fragment getItem(int position) {
      // Returns conversationsFragment only when the stored tab at this position is named
      // Conversations and conversations are enabled; every other case gets otherFragment.
      return !((TabConfig.Tab)PreferenceStore.getTabs().get(position)).name().equals("Conversations") || !this.conversationsEnabled ? this.otherFragment : this.conversationsFragment;
   }
}
