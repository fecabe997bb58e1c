/*
 * Carries one numeric message type taken from MType; the shared TYPING, IDLE and HAS_ENTERED_TEXT
 * instances hold codes 104, 105 and 110.
 */
package com.zoho.livechat.android.messaging.messenger.api.constants;

public class ChatInfoMessage {

	public static final ChatInfoMessage TYPING = new ChatInfoMessage(MType.WM_NFY_TYPING.getNumericType());
	public static final ChatInfoMessage IDLE = new ChatInfoMessage(MType.WM_NFY_IDLE.getNumericType());
	public static final ChatInfoMessage HAS_ENTERED_TEXT = new ChatInfoMessage(MType.WM_NFY_TXTENTRD.getNumericType());

	/**
	 * The text-message default of 12 is always overwritten, since the only constructor assigns the
	 * argument.
	 */
	public int type = MType.WM_TXT_MSG.getNumericType();

	public ChatInfoMessage(int message_type) {
		this.type = message_type;
	}

	public int getNumericType() {
		return this.type;
	}

}
