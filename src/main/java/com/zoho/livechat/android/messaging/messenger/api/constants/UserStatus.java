/*
 * Pairs a status code with a status message, both stored as given with no checks and exposed
 * through getters.
 */
package com.zoho.livechat.android.messaging.messenger.api.constants;

public class UserStatus {

	public String scode, smsg;
	
	public UserStatus(String scode, String smsg) {
		this.scode = scode;
		this.smsg = smsg;
	}
	
	public String getScode() {
		return scode;
	}
	
	public String getSmsg() {
		return smsg;
	}
}
