/*
 * Shows an info row that offers device logs while the chat session's status is 2. On tap, it opens
 * a dialog listing lines read by LogcatReader, with an export action. The status is checked at
 * bind and again at tap time against the fragment's current session, so a session whose status
 * changed after binding opens nothing.
 */
package app.chat.widgets;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.expense.R;
import com.zoho.livechat.android.ui.fragments.ChatFragment;
import com.zoho.livechat.android.ui.fragments.LogExportClickListener;

import java.util.ArrayList;

import app.chat.AppState;
import app.chat.LogcatReader;
import app.chat3.UiUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import com.zoho.livechat.android.ui.RequestLogDialog;

public final class RequestLogHolder extends MessageViewHolder2 {
	public TextView infoText;
	public LinearLayout infoContainer;
	public ChatFragment fragment;


	public RequestLogHolder(View paramView, boolean isOperator) {
		super(paramView, isOperator);
	}

	@Override
	public void bind(ChatSession session, ChatRecord record, boolean isLastMessage) {
		super.bind(session, record, isLastMessage);
		infoText.setText(R.string.livechat_requestlog_info);
		if (session != null && session.status == 2) {
			infoContainer.setVisibility(View.VISIBLE);
			infoContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ChatFragment chatFragment = fragment;
					if (chatFragment != null) {
						try {
							ChatSession currentSession = chatFragment.session;
							if (currentSession != null && currentSession.status == 2) {
								ArrayList<String> list = LogcatReader.readLines();
								RequestLogDialog logDialog = new RequestLogDialog(chatFragment.getActivity(),
										new LogExportClickListener(chatFragment, list));
								logDialog.init(list);
								androidx.appcompat.app.AlertDialog dialog = logDialog.alertDialog;
								dialog.setView(logDialog.parentLayout);
								dialog.show();
								// Sized after show(): the screen width less 60dp, by two thirds of
								// the screen height. For example, a 1080x1920 px screen at 3x
								// density gives 900x1280.
								dialog.getWindow().setLayout(UiUtils.getScreenWidth() - UiUtils.dpToPx(60.0F), (int) (UiUtils.getScreenHeight() / 1.5));
							}
						} catch (Exception e) {
							boolean isRunning = AppState.isRunning;
							Log.e("RequestLogHolder", "Unable to show device logs", e);
						}
					}
				}
			});
		} else {
			// Any other status, or a missing session, hides the row.
			infoContainer.setVisibility(View.GONE);
		}
	}
}
