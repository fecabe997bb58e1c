/*
 * Suspension state for the static sendEngagements, holding a saved value and a count across its
 * two suspension points.
 */
package app.engagement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.zoho.zennonix.core.engage.ZennonixEngagementManagerImpl",
   f = "ZennonixEngagementManagerImpl.kt",
   l = {352, 392},
   m = "sendEngagements"
)
public final class SendEngagementsContinuation extends ContinuationImpl {
   public Object savedValue;
   public int savedCount;
   public int label;
   public Object result;
   public final ZennonixEngagementManagerImpl manager;

   public SendEngagementsContinuation(ZennonixEngagementManagerImpl manager, ContinuationImpl completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Resumes through the static sendEngagements with zeros and null for its other parameters,
      // passing this continuation so that its label and saved fields are available.
      return ZennonixEngagementManagerImpl.sendEngagements(this.manager, 0, 0, 0, null, this);
   }
}
