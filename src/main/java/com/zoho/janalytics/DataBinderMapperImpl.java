package com.zoho.janalytics;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The library's layout-to-binding map, as the data-binding compiler writes it: the feedback screen's
 * layout is bound by ShakeBinding, the shake prompt's by ShakeDialogBinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.shake) {
            return ShakeBinding.bind(view, component);
        }
        if (layoutId == R.layout.shake_dialog) {
            return com.zoho.janalytics.databinding.ShakeDialogBinding.bind(view, component);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/shake_dialog_0".equals(tag)) {
            return R.layout.shake_dialog;
        }
        return "layout/shake_for_feedback_activity_0".equals(tag) ? R.layout.shake : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
