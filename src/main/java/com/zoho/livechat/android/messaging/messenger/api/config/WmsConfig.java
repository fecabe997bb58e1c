/*
 * Builds a long bit mask of feature flags: each enable method ORs in one fixed bit, so calls are
 * idempotent and can run in any order, and getConfig returns the accumulated mask boxed. No method
 * here sets bit 5.
 */
package com.zoho.livechat.android.messaging.messenger.api.config;

public class WmsConfig {
	public long config = 0;

	public WmsConfig(int config) {
		this.config = config;
	}

	public WmsConfig() {
		this.config = 0;
	}

	public Long getConfig() {
		return config;
	}

	public void enableChat() {
		config = config | (1<<0);
	}

	public void enableChatPresence() {
		config = config | (1<<1);
	}
	
	public void enablePersonalPresence() {
		config = config | (1<<2);
	}
	
	public void enableOrgPresence() {
		config = config | (1<<3);
	}
	
	public void enableLoadBalance() {
		config = config | (1<<4);
	}
	
	/**
	 * Sets bit 6, value 64.
	 */
	public void enableCrossProductMessage() {
		config = config | (1<<6);
	}
}
