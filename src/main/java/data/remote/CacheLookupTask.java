/*
 * A zero-argument function that returns the local store's card list for one key; observeSource
 * hands it to the Pager as its paging-source factory, so the Pager calls it whenever it needs a
 * new source.
 */
package data.remote;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CacheLookupTask implements Function0 {
   public final SyncApiImpl api;
   public final String key;

   public CacheLookupTask(SyncApiImpl api, String key) {
      this.api = api;
      this.key = key;
   }

   @Override
   public final Object invoke() {
      SyncApiImpl api = this.api;
      Intrinsics.checkNotNullParameter(api, "this$0");
      String key = this.key;
      return api.localStore.getCardList(key);
   }
}
