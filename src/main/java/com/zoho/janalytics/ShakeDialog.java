/*
 * Builds and shows the shake feedback dialog, but only when the engine singleton exists and the
 * network is connected. Any dialog already showing is dismissed, and the new builder and dialog
 * replace it in EngineImpl's shared fields. The view comes from the context's own
 * ShakeDialogEditor binding when it supplies one. Otherwise the shake_dialog layout is inflated
 * and given a fresh ShakeDialogModel. Exceptions are printed, not thrown.
 */
package com.zoho.janalytics;

import android.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.zoho.janalytics.databinding.ShakeDialogBinding;

class ShakeDialog
{
  static void show2()
  {
    ViewDataBinding localt = null;
    try
    {
      if ((Singleton.engine != null) && (Utils.isNetworkConnected()))
      {
        if ((EngineImpl.feedbackDialog != null) && (EngineImpl.feedbackDialog.isShowing())) {
          EngineImpl.feedbackDialog.dismiss();
        }
        EngineImpl.dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(Utils.getActivity(), R.style.ShakeDialogTheme));
        if ((Utils.getContext() instanceof ShakeDialogEditor)) {
          localt = ((ShakeDialogEditor)Utils.getContext()).getDialogBinding();
        }
        if (localt == null)
        {
          localt = DataBindingUtil.inflate(LayoutInflater.from(Utils.getContext()), R.layout.shake_dialog, null, false);
          ((ShakeDialogBinding)localt).setShakeModel(new ShakeDialogModel());
        }
        EngineImpl.dialogBuilder.setView(localt.getRoot());
        EngineImpl.feedbackDialog = EngineImpl.dialogBuilder.create();
        EngineImpl.feedbackDialog.show();
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
