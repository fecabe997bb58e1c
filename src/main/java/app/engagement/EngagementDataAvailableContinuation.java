/*
 * Continuation that lets the manager's isEngagementDataAvailable suspend and later resume,
 * carrying its state label and the last result.
 */
package app.engagement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.zoho.zennonix.core.engage.ZennonixEngagementManagerImpl",
   f = "ZennonixEngagementManagerImpl.kt",
   l = {65},
   m = "isEngagementDataAvailable"
)
public final class EngagementDataAvailableContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final ZennonixEngagementManagerImpl manager;

   public EngagementDataAvailableContinuation(ZennonixEngagementManagerImpl manager, ContinuationImpl completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the call as a resumption, so isEngagementDataAvailable
      // continues from the stored label with this object instead of starting afresh.
      this.label = this.label | Integer.MIN_VALUE;
      return this.manager.isEngagementDataAvailable(this);
   }
}
