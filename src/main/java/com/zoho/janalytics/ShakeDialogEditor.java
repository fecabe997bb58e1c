package com.zoho.janalytics;

import android.databinding.ViewDataBinding;

public abstract interface ShakeDialogEditor
{
  public abstract ViewDataBinding getDialogBinding();
}
