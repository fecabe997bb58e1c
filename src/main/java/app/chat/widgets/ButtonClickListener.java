/*
 * Handles a tap on a suggestion row by handing its Operator to the chat fragment: through v0 with
 * an empty string and a d0_2 built from the fragment and operator when
 * ChatUtils.isConfirmRequired() holds, otherwise straight to v1.
 */
package app.chat.widgets;

import android.view.View;

import app.callbacks.ChatCallback;
import app.chat.ChatUtils;
import app.chat4.Operator;

import com.zoho.livechat.android.ui.fragments.ChatFragment;
import com.zoho.livechat.android.ui.fragments.d0_2;

public final class ButtonClickListener implements View.OnClickListener
{
    public final Operator card;
    public final MessageViewHolder2.DepartmentSuggestionAdapter parent;

    public ButtonClickListener(MessageViewHolder2.DepartmentSuggestionAdapter a, Operator o)
    {
        parent = a;
        card = o;
    }

    @Override
    public void onClick(View v) {
        // A null callback ignores the tap; otherwise the callback must be a ChatFragment for the
        // cast below to succeed.
        ChatCallback callback = parent.messageViewHolder.callback;

        if(callback != null)
        {
            Operator op = card;
            ChatFragment chatFragment = (ChatFragment)callback;

            if(ChatUtils.isConfirmRequired())
            {
                chatFragment.v0("", new d0_2(chatFragment, op));
            }
            else {
                chatFragment.v1(op);
            }
        }
    }
}
