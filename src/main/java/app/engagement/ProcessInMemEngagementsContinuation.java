/*
 * Suspension state for the manager's processInMemEngagements, which can suspend at two points;
 * savedManager and mutex keep their references across a suspension.
 */
package app.engagement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.sync.Mutex;

@DebugMetadata(
   c = "com.zoho.zennonix.core.engage.ZennonixEngagementManagerImpl",
   f = "ZennonixEngagementManagerImpl.kt",
   l = {528, 105},
   m = "processInMemEngagements"
)
public final class ProcessInMemEngagementsContinuation extends ContinuationImpl {
   public ZennonixEngagementManagerImpl savedManager;
   public Mutex mutex;
   public int label;
   public Object result;
   public final ZennonixEngagementManagerImpl manager;

   public ProcessInMemEngagementsContinuation(ZennonixEngagementManagerImpl manager, ContinuationImpl completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags a resumption, so processInMemEngagements continues from label with this
      // object rather than allocating another one.
      this.label = this.label | Integer.MIN_VALUE;
      return this.manager.processInMemEngagements(this);
   }
}
