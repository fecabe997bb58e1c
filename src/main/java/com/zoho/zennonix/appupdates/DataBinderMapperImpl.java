/*
 * Maps layout resource ids to generated binding classes for the version_alert layout, the only one
 * this module owns. A resource id is looked up in layoutIds, and a positive local constant selects
 * the layout. The view's tag must then be exactly layout/version_alert_0 before
 * VersionAlertBindingImpl is built. getLayoutId answers the reverse question from tag to resource
 * id. Ids this mapper does not know return null or 0, and everything else is delegated to the
 * base-adapters mapper from collectDependencies.
 */
package com.zoho.zennonix.appupdates;

import kotlin.jvm.internal.Intrinsics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.expense.R;

import java.util.ArrayList;
import java.util.List;

import com.zoho.zanalytics.inappupdates.databinding.VersionAlertBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {


    private static final int LAYOUT_VERSIONALERT = 1;

    /**
     * Capacity 1 matches the single entry put in the static block; an unknown key reads back as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.version_alert, LAYOUT_VERSIONALERT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapping, View view, int layoutId) {
        // A resource id not in layoutIds yields 0, which skips straight to returning null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A tagless view is an error rather than a miss, because the id already matched
                // this module.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_VERSIONALERT: {
                    if ("layout/version_alert_0".equals(tag)) {
                        return new VersionAlertBindingImpl(mapping, view);
                    }
                    // Any tag other than the single known variant is rejected, and the message
                    // includes the received tag.
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for version_alert is invalid. Received: ", tag));
                }
            }
        }
        // null means the resource id belongs to no layout of this module.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapping, View[] views, int layoutId) {
        // No mapped layout is a merge layout, so multi-view binding is never produced here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Only the exact variant tag maps back to the resource id; anything else, including null,
        // returns 0.
        if ("layout/version_alert_0".equals(tag)) {
            return R.layout.version_alert;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Binding ids are resolved by the dependency mappers.
        return null;
    }
}
