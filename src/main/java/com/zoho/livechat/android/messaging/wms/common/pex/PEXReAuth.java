/*
 * An event with a fixed operation, built with type 5, which matches none of the isTask,
 * isProgTask, isRequest or isProgRequest checks.
 */
package com.zoho.livechat.android.messaging.wms.common.pex;

public class PEXReAuth extends PEXEvent {
	public static final String REAUTH = "pexreauth";
	public String operation = "pexreauth@PS:pexreauth";

	public PEXReAuth(Object data) {
		super(5, data);
	}

	@Override
	public String getOperation() {
		return operation;
	}
	
	@Override
	public String getName() {
		return REAUTH;
	}

}
