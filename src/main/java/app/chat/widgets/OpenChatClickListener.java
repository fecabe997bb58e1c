/*
 * Opens ChatActivity for a tapped session, passing its chid and convId, or shows a short
 * no-internet toast when the session is not local and the network is down.
 */
package app.chat.widgets;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.chat.ChatUtils;
import com.zoho.expense.R;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.ui.fragments.MenuFragment;
import app.chat3.UiUtils;
import app.chat4.ChatSession;

public final class OpenChatClickListener
        implements View.OnClickListener {

    public final MessageViewHolder holder;
    public final ChatSession message;

    public OpenChatClickListener(MessageViewHolder holder, ChatSession message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {

        MenuFragment.MenuHolder menuHolder = this.holder.menuHolder;

        ChatSession message = this.message;
        boolean isLocal = ChatUtils.isLocalSession(message);
        // The activity is started from the Fragment held in the holder's menuHolder, so menuHolder
        // must be set before a tap.
        Fragment outer = menuHolder.outer;

        // Local sessions open even offline; others need UiUtils.isNetworkAvailable to be true.
        if (isLocal || UiUtils.isNetworkAvailable()) {

            Intent intent = new Intent(outer.getActivity(), ChatActivity.class);
            intent.putExtra("chid", message.chid);
            intent.putExtra("convID", message.convId);
            outer.startActivity(intent);

        } else {
            Toast.makeText(outer.getContext(), R.string.livechat_common_nointernet, Toast.LENGTH_SHORT).show();
        }
    }
}
