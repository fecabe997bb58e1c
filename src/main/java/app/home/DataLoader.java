/*
 * Runs one of two deferred actions chosen by index. Index 0 turns the fragment's in-app update
 * banner into a downloaded-update prompt, with install and restart labels and click handlers for
 * later and restart. Any other index drains a LoaderState's pending producers into one list. The
 * source object must match the index, a HomeFragment for 0 and a LoaderState otherwise, or the
 * cast fails.
 */
package app.home;

import app.binding.InAppUpdateBinding;
import kotlin.collections.CollectionsKt;
import app.collections.EmptyLists;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.listeners.RestartClickListener;
import app.listeners.UpdateClickListener;
import loader.LoaderState;

import com.zoho.expense.R;

import java.util.ArrayList;
import java.util.List;

public final class DataLoader implements Function0 {
    /**
     * Selects the branch in a() and so fixes the type that source must have.
     */
    public final int index;
    public final Object source;

    public DataLoader(int i, Object obj) {
        this.index = i;
        this.source = obj;
    }

    @Override // app.functions.Function0
    public final Object a() {
        switch (this.index) {
            case 0:
                HomeFragment this$0 = (HomeFragment) this.source;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                InAppUpdateBinding inAppUpdateBinding = this$0.binding;
                // Every step rereads binding. A null at any read throws
                // UninitializedPropertyAccessException naming mBinding, and the steps already done
                // stay applied.
                if (inAppUpdateBinding != null) {
                    inAppUpdateBinding.updateBanner.root.setVisibility(0);
                    InAppUpdateBinding inAppUpdateBinding2 = this$0.binding;
                    if (inAppUpdateBinding2 != null) {
                        inAppUpdateBinding2.updateBanner.titleText.setText(this$0.getString(R.string.ze_app_update_downloaded));
                        InAppUpdateBinding inAppUpdateBinding3 = this$0.binding;
                        if (inAppUpdateBinding3 != null) {
                            inAppUpdateBinding3.updateBanner.installButton.setText(this$0.getString(R.string.ze_install_app_update));
                            InAppUpdateBinding inAppUpdateBinding4 = this$0.binding;
                            if (inAppUpdateBinding4 != null) {
                                inAppUpdateBinding4.updateBanner.restartButton.setText(this$0.getString(R.string.ze_restart_app_label));
                                InAppUpdateBinding inAppUpdateBinding5 = this$0.binding;
                                if (inAppUpdateBinding5 != null) {
                                    // The later and restart buttons each get a listener of index 1
                                    // bound to this fragment; the install button gets only its
                                    // text here.
                                    inAppUpdateBinding5.updateBanner.laterButton.setOnClickListener(new UpdateClickListener(1, this$0));
                                    InAppUpdateBinding inAppUpdateBinding6 = this$0.binding;
                                    if (inAppUpdateBinding6 != null) {
                                        inAppUpdateBinding6.updateBanner.restartButton.setOnClickListener(new RestartClickListener(1, this$0));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                return Unit.INSTANCE;
            default:
                List pending = ((LoaderState) this.source).pending;
                ArrayList arrayList = new ArrayList();
                int size = pending.size();
                // Each pending producer is called once and its Iterable is appended in order. For
                // example, producers yielding [a, b] and [c] give [a, b, c]; a producer whose
                // result isn't Iterable fails the cast.
                for (int i = 0; i < size; i++) {
                    CollectionsKt.addAll(arrayList, (Iterable) ((Function0) pending.get(i)).a());
                }
                ((LoaderState) this.source).pending = EmptyLists.INSTANCE;
                // By this point pending has been swapped for EmptyLists.INSTANCE, but only after
                // every producer ran, so the ones just drained are not run by a later call. If a
                // producer throws, pending stays as it was.
                return arrayList;
        }
    }
}
