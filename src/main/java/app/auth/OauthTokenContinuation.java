/*
 * Holds the suspended state of AccessTokenUtil.getOauthToken, so a resumed call can continue from
 * its saved label and result.
 */
package app.auth;

import app.kotlin.ObjectHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.util.AccessTokenUtil", f = "AccessTokenUtil.kt", l = 130, m = "getOauthToken")
public final class OauthTokenContinuation extends ContinuationImpl {

	public int label;
	public final AccessTokenUtil owner;
	public Object result;
	public ObjectHolder tokenUtil;

	public OauthTokenContinuation(final AccessTokenUtil tokenUtil, final kotlin.coroutines.Continuation completion) {
		super(completion);
		this.owner = tokenUtil;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// The top bit of label is set before re-entering getOauthToken with this same object,
		// marking the call as a resumption rather than a new request.
		this.label |= 0x80000000;
		return this.owner.getOauthToken(null, this);
	}

}
