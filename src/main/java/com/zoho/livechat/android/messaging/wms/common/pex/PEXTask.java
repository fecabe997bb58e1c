/*
 * An event named by a task type. Its operation is the type's string after "teg@RS:", or after
 * "pteg@RS:" when the progressive constructor gets true; CHAT_MSG gives "teg@RS:cmsg".
 */
package com.zoho.livechat.android.messaging.wms.common.pex;

import java.util.Hashtable;

public class PEXTask extends PEXEvent {
	public String tasktype;
	public String operation;
	public PEXTask(PEXTaskTypes type, Hashtable data) {
		super(1, data);
		this.tasktype = type.toString();
		operation = "teg@RS:"+type;
	}
	public PEXTask(PEXTaskTypes type, Hashtable data,boolean isprogressive) {
		super(2, data);
		this.tasktype = type.toString();
		if(isprogressive){
			operation = "pteg@RS:"+type;
		} else {
			operation = "teg@RS:"+type;
		}
	}
	@Override
	public String getName() {
		return tasktype;
	}
	@Override
	public String getOperation() {
		return operation;
	}
}
