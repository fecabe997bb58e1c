/*
 * An abstract binding for the send email prompt layout that exposes its frame, prompt text and two
 * buttons as final fields, plus one SupportModel variable, mDialogVar. The click handlers are
 * wired in the subclass's setDialogVar, which must be implemented. getDialogVar returns the stored
 * field as is. The component-less inflate and bind overloads pass g.b to deprecated overloads that
 * target this layout.
 */
package com.zoho.zanalytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.R;
import com.zoho.zanalytics.SupportModel;

import r0.m.g;

public abstract class EmailPromptDialogForSendBinding extends ViewDataBinding {
  public final LinearLayout emailPromptFrame;

  public final TextView emailPromptText;

  public final Button negativeButton;

  public final Button positiveButton;

  /**
   * Written only through the subclass's setDialogVar; it stays null until that is called.
   */
  public SupportModel mDialogVar;

  public EmailPromptDialogForSendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emailPromptFrame, TextView emailPromptText,
      Button negativeButton, Button positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailPromptFrame = emailPromptFrame;
    this.emailPromptText = emailPromptText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  /**
   * The subclass in this package stores the model, marks it dirty and requests a rebind rather
   * than touching the buttons directly.
   */
  public abstract void setDialogVar(SupportModel dialogVar);

  /**
   * Returns whatever model was last set, or null if none was.
   */
  public SupportModel getDialogVar() {
    return mDialogVar;
  }

  public static EmailPromptDialogForSendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, g.b);
  }

  @Deprecated
  public static EmailPromptDialogForSendBinding inflate(LayoutInflater inflater,
      Object component) {
    return (EmailPromptDialogForSendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.email_prompt_dialog_for_send, null, false, component);
  }

  public static EmailPromptDialogForSendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, g.b);
  }

  @Deprecated
  public static EmailPromptDialogForSendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (EmailPromptDialogForSendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.email_prompt_dialog_for_send, root, attachToRoot, component);
  }

  public static EmailPromptDialogForSendBinding bind(View view) {
    return bind(view, g.b);
  }

  @Deprecated
  public static EmailPromptDialogForSendBinding bind(View view,
      Object component) {
    return (EmailPromptDialogForSendBinding)bind(component, view, R.layout.email_prompt_dialog_for_send);
  }
}
