/*
 * Shows and dismisses the feedback dialog held in EngineImpl's shared fields, and opens the full
 * feedback screen. showDialog builds a dialog over feedback_dialog with Send disabled until the
 * text watcher enables it. Replacing the Send button's click listener after show means a click
 * runs ShakeDialogModel$3 instead of AlertDialog's default dismissal. openFeedbackScreen captures
 * the current window as a bitmap, saves it and then starts ShakeForFeedbackActivity. Every method
 * dismisses any dialog that is showing.
 */
package com.zoho.janalytics;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

public class ShakeDialogModel
{
  public final void showDialog()
  {
    if ((EngineImpl.feedbackDialog != null) && (EngineImpl.feedbackDialog.isShowing()))
    {
      EngineImpl.feedbackDialog.dismiss();
    }
    View localView = LayoutInflater.from(Utils.getContext()).inflate(R.layout.feedback_dialog, null);
    EngineImpl.dialogBuilder = new AlertDialog.Builder(Utils.getActivity());
    EngineImpl.dialogBuilder.setView(localView);
    EditText localEditText = (EditText)localView.findViewById(R.id.feedback_input);
    localEditText.addTextChangedListener(new ShakeDialogModel$1(this));
    EngineImpl.dialogBuilder.setPositiveButton("Send", null);
    EngineImpl.dialogBuilder.setNegativeButton("Cancel", new ShakeDialogModel$2(this));
    EngineImpl.feedbackDialog = EngineImpl.dialogBuilder.create();
    EngineImpl.feedbackDialog.getWindow().setSoftInputMode(5);
    EngineImpl.feedbackDialog.show();
    // getButton returns the buttons only after show, so disabling and rewiring must follow show();
    // -1 is the positive button.
    EngineImpl.feedbackDialog.getButton(-1).setEnabled(false);
    EngineImpl.feedbackDialog.getButton(-1).setOnClickListener(new ShakeDialogModel$3(this, localEditText));
  }
  
  public static void openFeedbackScreen()
  {
    try
    {
      if ((EngineImpl.feedbackDialog != null) && (EngineImpl.feedbackDialog.isShowing())) {
        EngineImpl.feedbackDialog.dismiss();
      }
      // The drawing cache is enabled only for this capture, and createBitmap copies it so the
      // bitmap survives the cache being disabled.
      View localView = Utils.getActivity().getWindow().getDecorView().getRootView();
      localView.setDrawingCacheEnabled(true);
      Bitmap localBitmap = Bitmap.createBitmap(localView.getDrawingCache());
      localView.setDrawingCacheEnabled(false);
      PrefWrapper.saveBitmap(localBitmap, Utils.getActivity(), "bitmap", "sff");
      Intent localIntent = new Intent(Utils.getActivity(), ShakeForFeedbackActivity.class);
      localIntent.putExtra("from_activity", Utils.getActivity().getClass().getCanonicalName());
      Utils.getActivity().startActivity(localIntent);
    }
    catch (Exception localException)
    {
      Log.e("ShakeDialogModel", "Could not open the feedback screen", localException);
    }
  }
  
  public static void dismissAndClearFeedback()
  {
    if ((EngineImpl.feedbackDialog != null) && (EngineImpl.feedbackDialog.isShowing()))
    {
      // Shake detection is turned off only when a dialog was actually showing; otherwise this
      // method does nothing.
      ShakeForFeedback.disableShakeFeedback();
      EngineImpl.feedbackDialog.dismiss();
    }
  }
  
  public static void dismissDialog()
  {
    if ((EngineImpl.feedbackDialog != null) && (EngineImpl.feedbackDialog.isShowing()))
    {
      EngineImpl.feedbackDialog.dismiss();
    }
  }
}
