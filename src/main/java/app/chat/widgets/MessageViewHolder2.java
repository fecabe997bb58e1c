package app.chat.widgets;

import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ChatCallback;
import app.chat3.UiUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import com.zoho.expense.R;
import com.zoho.livechat.android.provider.ZohoLDContract;

import java.util.Date;

/**
 * Base of the chat's message rows (siq_item_msg_base_left/right): the sender line, the time line,
 * the operator's avatar, the send state of the visitor's own messages and the gap under the row.
 * The adapter decides which of these parts a row shows; bind fills them for the row's message.
 */
public class MessageViewHolder2 extends RecyclerView.ViewHolder {
    public boolean isOperator;
    public ChatCallback callback;
    public View messageLayout;
    public ImageView avatarView;
    public View senderNameContainer;
    public TextView senderNameView;
    public View senderTimeContainer;
    public TextView timeView;
    public View stateLayout;
    public ImageView statusView;
    public View statusFailedView;
    public int bottomMargin;

    public MessageViewHolder2(View itemView, boolean isOperator) {
        super(itemView);
        this.isOperator = isOperator;
        this.messageLayout = itemView.findViewById(R.id.siq_msg_container);
        this.avatarView = (ImageView) itemView.findViewById(R.id.siq_msg_avatar);
        this.senderNameContainer = itemView.findViewById(R.id.siq_msg_sender_container);
        this.senderNameView = (TextView) itemView.findViewById(R.id.siq_msg_sender_name);
        this.senderTimeContainer = itemView.findViewById(R.id.siq_msg_time_container);
        this.timeView = (TextView) itemView.findViewById(R.id.siq_msg_time);
        this.stateLayout = itemView.findViewById(R.id.siq_msg_state_layout);
        this.statusView = (ImageView) itemView.findViewById(R.id.siq_msg_status);
        this.statusFailedView = itemView.findViewById(R.id.siq_msg_failed);
        this.senderNameView.setTypeface(UiUtils.boldFont);
        this.timeView.setTypeface(UiUtils.regularFont);
    }

    /** Makes the links in a message text open when tapped. */
    public static void enableLinks(TextView textView) {
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Fills the row's common parts: who sent it, when, and for the visitor's own messages whether
     * it went out (a failed one shows the retry mark instead of the state).
     */
    public void bind(ChatSession session, ChatRecord record, boolean isLatest) {
        // the visitor's own messages show the name given to the chat, else "You" (not their "$" sender id)
        boolean unnamed = record.displayName == null || record.displayName.trim().isEmpty();
        this.senderNameView.setText(!unnamed ? record.displayName
                : this.isOperator ? record.sender : this.itemView.getContext().getString(R.string.livechat_messages_you));
        this.timeView.setText(record.sendTime > 0
                ? DateFormat.getTimeFormat(this.itemView.getContext()).format(new Date(record.sendTime)) : null);
        boolean failed = !this.isOperator && record.status == ZohoLDContract.MSGSTATUS.FAILURE.value();
        if (this.statusFailedView != null) {
            this.statusFailedView.setVisibility(failed ? View.VISIBLE : View.GONE);
        }
        if (this.statusView != null) {
            this.statusView.setVisibility(this.isOperator || failed ? View.GONE : View.VISIBLE);
            // still on its way: the tick shows faded until the service took the message
            this.statusView.setAlpha(record.status < ZohoLDContract.MSGSTATUS.SENT.value() ? 0.4f : 1.0f);
        }
        ViewGroup.LayoutParams params = this.itemView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = this.bottomMargin;
            this.itemView.setLayoutParams(params);
        }
    }
}
