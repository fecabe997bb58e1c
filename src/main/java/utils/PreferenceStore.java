package utils;

import android.content.Context;
import android.text.Html;

import app.chat.ChatUtils;
import app.chat4.ItemMeta;

import com.zoho.expense.R;

import java.util.Hashtable;

/** The chat's stored values as its message rows show them. */
public final class PreferenceStore {

    /** The text of a chat's info row (an operator joined, the chat was transferred, ended …) from its meta. */
    public static final class InfoFormatter {

        /** The row's text for the meta's mode, null for a mode that shows nothing. */
        public static String format(Context context, ItemMeta meta) {
            String mode = meta.mode;
            if ("ADDSUPPORTREP".equalsIgnoreCase(mode)) {
                return context.getString(R.string.livechat_messages_info_operator_joined, name(meta.userList));
            } else if ("ACCEPT_TRANSFER".equalsIgnoreCase(mode)) {
                return context.getString(R.string.livechat_messages_info_transfer_accept, name(meta.operationUser));
            } else if ("ACCEPT_FORWARD".equals(mode)) {
                return context.getString(R.string.livechat_messages_info_acceptforward, name(meta.operationUser));
            } else if ("FORWARD_SUPPORT".equals(mode)) {
                return context.getString(R.string.livechat_messages_info_forward, name(meta.operationUser));
            } else if ("JOIN_SUPPORT".equalsIgnoreCase(mode)) {
                return context.getString(R.string.livechat_messages_info_operator_joined, name(meta.operationUser));
            } else if ("REOPEN".equalsIgnoreCase(mode)) {
                return context.getString(R.string.livechat_messages_info_reopen);
            } else if ("END_CHAT".equalsIgnoreCase(mode)) {
                return context.getString(R.string.livechat_messages_info_endchat);
            } else if ("MISSED_CHAT".equalsIgnoreCase(mode)) {
                return context.getString(R.string.livechat_messages_info_missedchat);
            }
            return null;
        }

        /** The operator's display name ("dname"), HTML entities decoded. */
        private static String name(Hashtable user) {
            String name = user == null ? null : ChatUtils.asString(user.get("dname"));
            return name == null ? "" : Html.fromHtml(name, Html.FROM_HTML_MODE_LEGACY).toString();
        }
    }
}
