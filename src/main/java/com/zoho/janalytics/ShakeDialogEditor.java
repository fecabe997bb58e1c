/*
 * Lets a context supply the binding ShakeDialog shows; returning null selects the default layout.
 */
package com.zoho.janalytics;

import androidx.databinding.ViewDataBinding;

public abstract interface ShakeDialogEditor
{
  public abstract ViewDataBinding getDialogBinding();
}
