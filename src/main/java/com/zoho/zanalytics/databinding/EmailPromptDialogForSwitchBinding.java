/*
 * An abstract binding for the switch email prompt layout, with the same frame, prompt text, two
 * buttons and SupportModel variable as the send prompt, but inflated from its own layout resource.
 * Button handlers are attached in the subclass's setDialogVar, which must be implemented;
 * getDialogVar returns the stored model. The inflate and bind overloads without a component
 * argument forward g.b to deprecated overloads that call ViewDataBinding with this layout.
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

public abstract class EmailPromptDialogForSwitchBinding extends ViewDataBinding {
  public final LinearLayout emailPromptFrame;

  public final TextView emailPromptText;

  public final Button negativeButton;

  public final Button positiveButton;

  /**
   * Only the subclass's setDialogVar assigns this field, so it is null until a model is set.
   */
  public SupportModel mDialogVar;

  public EmailPromptDialogForSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emailPromptFrame, TextView emailPromptText,
      Button negativeButton, Button positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailPromptFrame = emailPromptFrame;
    this.emailPromptText = emailPromptText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  /**
   * The subclass stores the model, registers it for change tracking and requests a rebind, and the
   * buttons pick it up on the next binding pass.
   */
  public abstract void setDialogVar(SupportModel dialogVar);

  public SupportModel getDialogVar() {
    return mDialogVar;
  }

  public static EmailPromptDialogForSwitchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, g.b);
  }

  @Deprecated
  public static EmailPromptDialogForSwitchBinding inflate(LayoutInflater inflater,
      Object component) {
    return (EmailPromptDialogForSwitchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.email_prompt_dialog_for_switch, null, false, component);
  }

  public static EmailPromptDialogForSwitchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, g.b);
  }

  @Deprecated
  public static EmailPromptDialogForSwitchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (EmailPromptDialogForSwitchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.email_prompt_dialog_for_switch, root, attachToRoot, component);
  }

  public static EmailPromptDialogForSwitchBinding bind(View view) {
    return bind(view, g.b);
  }

  @Deprecated
  public static EmailPromptDialogForSwitchBinding bind(View view,
      Object component) {
    return (EmailPromptDialogForSwitchBinding)bind(component, view, R.layout.email_prompt_dialog_for_switch);
  }
}
