/*
 * Data binding for the shake-for-feedback layout: it maps the layout's views into typed fields and
 * wires a DefaultFeedbackModel into them. setModel or setVariable stores the model, sets dirty bit
 * 1 and requests a rebind, while the constructor and invalidateAll set bit 2. executeBindings then
 * takes and clears the flags under a lock. When either bit is set, it pushes the model's static
 * drawables and six reusable click-listener wrappers onto the views. With a null model the same
 * views get null listeners and drawables. Instances are created only through bind, after it checks
 * the root view's layout tag.
 */
package com.zoho.janalytics;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class ShakeBinding
  extends ViewDataBinding
{
  /**
   * No included layouts, so mapBindings resolves views only through tags and viewIdMap.
   */
  private static final ViewDataBinding.IncludedLayouts emptyIncludes = null;
  /**
   * Maps id-only views to slots 9 to 21 of the array from mapBindings; slots 0 to 8 are absent
   * here and are the views whose tags the constructor resets.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  public final ImageView arrowView;
  public final ImageView blurView;
  /**
   * Read once per executeBindings and may be null.
   */
  private DefaultFeedbackModel feedbackModel;
  public final EditText feedbackEditText;
  public final FrameLayout cardFaceFrame;
  public final JpFab helloFab;
  public final ImageView backView;
  public final ImageView nextView;
  public final ImageView redoView;
  public final ImageView sendView;
  public final ImageView undoView;
  public final LinearLayout undoContainer;
  public final LinearLayout firstContainer;
  public final LinearLayout redoContainer;
  public final LinearLayout sendContainer;
  public final LinearLayout undoButtonContainer;
  public final RelativeLayout cardBackLayout;
  public final RelativeLayout cardFaceLayout;
  public final RelativeLayout blurLayout;
  private final LinearLayout scribbleContainer;
  public final ScrollView feedbackScrollView;
  public final ImageView scribbleView;
  public final TouchView touchView;
  /**
   * Each wrapper is created lazily on the first bind with a non-null model and reused afterwards;
   * only its model reference changes.
   */
  private ShakeBinding$OnClickListenerImpl submitClickListener;
  private ShakeBinding$OnClickListenerImpl1 firstClickListener;
  private ShakeBinding$OnClickListenerImpl2 secondClickListener;
  private ShakeBinding$OnClickListenerImpl3 thirdClickListener;
  private ShakeBinding$OnClickListenerImpl4 fourthClickListener;
  private ShakeBinding$OnClickListenerImpl5 fiftClickListener;
  // bit 1: model changed, bit 2: full rebind
  private long dirtyFlags = -1L;
  
  /**
   * Slot numbers here must match the array indexes the constructor casts; a mismatch would yield
   * the wrong view or a ClassCastException.
   */
  static
  {
    viewIdMap.put(com.zoho.expense.R.id.main_activity_card_face, 9);
    viewIdMap.put(com.zoho.expense.R.id.civ_touchview, 10);
    viewIdMap.put(com.zoho.expense.R.id.main_activity_card_back, 11);
    viewIdMap.put(com.zoho.expense.R.id.sv_feedback_text, 12);
    viewIdMap.put(com.zoho.expense.R.id.et_feedback, 13);
    viewIdMap.put(com.zoho.expense.R.id.hellofab, 14);
    viewIdMap.put(com.zoho.expense.R.id.ll_undo, 15);
    viewIdMap.put(com.zoho.expense.R.id.iv_undo, 16);
    viewIdMap.put(com.zoho.expense.R.id.ll_redo, 17);
    viewIdMap.put(com.zoho.expense.R.id.iv_redo, 18);
    viewIdMap.put(com.zoho.expense.R.id.iv_send, 19);
    viewIdMap.put(com.zoho.expense.R.id.iv_next, 20);
    viewIdMap.put(com.zoho.expense.R.id.iv_back, 21);
  }
  
  private ShakeBinding(DataBindingComponent bindingComponent, View paramView)
  {
    super(bindingComponent, paramView, 0);
    // 22 is the slot count, one past the highest index 21 used below.
    Object[] arrayOfObject = mapBindings(bindingComponent, paramView, 22, emptyIncludes, viewIdMap);
    this.arrowView = ((ImageView)arrayOfObject[3]);
    // The three icon views get fixed string tags in place of their binding tags; the views at
    // slots 0, 1, 2, 6, 7 and 8 get null tags.
    this.arrowView.setTag("arrow");
    this.blurView = ((ImageView)arrayOfObject[4]);
    this.blurView.setTag("blur");
    this.scribbleView = ((ImageView)arrayOfObject[5]);
    this.scribbleView.setTag("scribble");
    this.touchView = ((TouchView)arrayOfObject[10]);
    this.feedbackEditText = ((EditText)arrayOfObject[13]);
    this.cardFaceFrame = ((FrameLayout)arrayOfObject[0]);
    this.cardFaceFrame.setTag(null);
    this.helloFab = ((JpFab)arrayOfObject[14]);
    this.backView = ((ImageView)arrayOfObject[21]);
    this.nextView = ((ImageView)arrayOfObject[20]);
    this.redoView = ((ImageView)arrayOfObject[18]);
    this.sendView = ((ImageView)arrayOfObject[19]);
    this.undoView = ((ImageView)arrayOfObject[16]);
    this.undoContainer = ((LinearLayout)arrayOfObject[8]);
    this.undoContainer.setTag(null);
    this.firstContainer = ((LinearLayout)arrayOfObject[7]);
    this.firstContainer.setTag(null);
    this.redoContainer = ((LinearLayout)arrayOfObject[17]);
    this.sendContainer = ((LinearLayout)arrayOfObject[6]);
    this.sendContainer.setTag(null);
    this.undoButtonContainer = ((LinearLayout)arrayOfObject[15]);
    this.cardBackLayout = ((RelativeLayout)arrayOfObject[11]);
    this.cardFaceLayout = ((RelativeLayout)arrayOfObject[9]);
    this.blurLayout = ((RelativeLayout)arrayOfObject[1]);
    this.blurLayout.setTag(null);
    this.scribbleContainer = ((LinearLayout)arrayOfObject[2]);
    this.scribbleContainer.setTag(null);
    this.feedbackScrollView = ((ScrollView)arrayOfObject[12]);
    // Records this binding on the root view.
    setRootTag(paramView);
    synchronized (this)
    {
      // Flag 2 makes the first executeBindings apply values even before any model is set, so every
      // listener and drawable starts out null.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  /**
   * True while any dirty bit is set, that is, between a change and the next executeBindings.
   */
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean bool;
      if (this.dirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      }
      return bool;
    }
  }
  
  /**
   * The field is written before the lock is taken. executeBindings reads it only after taking the
   * flags, so a model set during a bind is used by that pass or by the rebind requested here.
   * notifyPropertyChanged tells this binding's property callbacks about id 2.
   */
  public final void setModel(DefaultFeedbackModel paramDefaultFeedbackModel)
  {
    this.feedbackModel = paramDefaultFeedbackModel;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  
  @Override
  protected final void executeBindings()
  {
    // Flags are copied and zeroed under the lock, so a change arriving mid-bind sets a fresh bit
    // and triggers another pass instead of being lost.
    long l1;
    synchronized (this)
    {
      l1 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Drawable localDrawable1 = null;
    Drawable localDrawable2 = null;
    Drawable localDrawable3 = null;
    DefaultFeedbackModel localDefaultFeedbackModel = this.feedbackModel;
    Drawable localDrawable4 = null;
    ShakeBinding$OnClickListenerImpl localOnClickListenerImpl = null;
    Drawable localDrawable5 = null;
    ShakeBinding$OnClickListenerImpl1 localOnClickListenerImpl1 = null;
    ShakeBinding$OnClickListenerImpl2 localOnClickListenerImpl2 = null;
    ShakeBinding$OnClickListenerImpl3 localOnClickListenerImpl3 = null;
    ShakeBinding$OnClickListenerImpl4 localOnClickListenerImpl4 = null;
    ShakeBinding$OnClickListenerImpl5 localOnClickListenerImpl5 = null;
    // Mask 3 covers both bits. For example, flags 2 after construction with no model skip this
    // block, leaving every local null, and the block below then clears the listeners and
    // drawables.
    if (((3L & l1) != 0L) && (localDefaultFeedbackModel != null))
    {
      localDrawable1 = DefaultFeedbackModel.getDrawableA();
      localDrawable2 = DefaultFeedbackModel.getDrawableB();
      localDrawable3 = DefaultFeedbackModel.getTransparentDrawable();
      localDrawable4 = DefaultFeedbackModel.getDrawableD();
      ShakeBinding$OnClickListenerImpl submitListener;
      if (this.submitClickListener == null)
      {
        submitListener = new ShakeBinding$OnClickListenerImpl();
        this.submitClickListener = submitListener;
      }
      else
      {
        submitListener = this.submitClickListener;
      }
      // Here setValue returns the wrapper itself, since the model is non-null.
      localOnClickListenerImpl = submitListener.setValue(localDefaultFeedbackModel);
      localDrawable5 = DefaultFeedbackModel.getDrawableC();
      ShakeBinding$OnClickListenerImpl1 firstListener;
      if (this.firstClickListener == null)
      {
        firstListener = new ShakeBinding$OnClickListenerImpl1();
        this.firstClickListener = firstListener;
      }
      else
      {
        firstListener = this.firstClickListener;
      }
      localOnClickListenerImpl1 = firstListener.setValue(localDefaultFeedbackModel);
      ShakeBinding$OnClickListenerImpl2 secondListener;
      if (this.secondClickListener == null)
      {
        secondListener = new ShakeBinding$OnClickListenerImpl2();
        this.secondClickListener = secondListener;
      }
      else
      {
        secondListener = this.secondClickListener;
      }
      localOnClickListenerImpl2 = secondListener.setValue(localDefaultFeedbackModel);
      ShakeBinding$OnClickListenerImpl3 thirdListener;
      if (this.thirdClickListener == null)
      {
        thirdListener = new ShakeBinding$OnClickListenerImpl3();
        this.thirdClickListener = thirdListener;
      }
      else
      {
        thirdListener = this.thirdClickListener;
      }
      localOnClickListenerImpl3 = thirdListener.setValue(localDefaultFeedbackModel);
      ShakeBinding$OnClickListenerImpl4 fourthListener;
      if (this.fourthClickListener == null)
      {
        fourthListener = new ShakeBinding$OnClickListenerImpl4();
        this.fourthClickListener = fourthListener;
      }
      else
      {
        fourthListener = this.fourthClickListener;
      }
      localOnClickListenerImpl4 = fourthListener.setValue(localDefaultFeedbackModel);
      ShakeBinding$OnClickListenerImpl5 fifthListener;
      if (this.fiftClickListener == null)
      {
        fifthListener = new ShakeBinding$OnClickListenerImpl5();
        this.fiftClickListener = fifthListener;
      }
      else
      {
        fifthListener = this.fiftClickListener;
      }
      localOnClickListenerImpl5 = fifthListener.setValue(localDefaultFeedbackModel);
    }
    // Each bound view gets one listener: arrow to onScreenShotClick, blur to onFeedbackClick,
    // scribble to onAttachmentClick, undo container to resetToScreenShot, first container to
    // captureScreenshot and send container to the bug-report sender.
    if ((l1 & 3L) != 0L)
    {
      this.arrowView.setOnClickListener(localOnClickListenerImpl4);
      this.arrowView.setImageDrawable(localDrawable5);
      this.blurView.setOnClickListener(localOnClickListenerImpl1);
      this.blurView.setImageDrawable(localDrawable2);
      this.scribbleView.setOnClickListener(localOnClickListenerImpl2);
      this.scribbleView.setImageDrawable(localDrawable1);
      this.undoContainer.setOnClickListener(localOnClickListenerImpl5);
      this.firstContainer.setOnClickListener(localOnClickListenerImpl3);
      this.sendContainer.setOnClickListener(localOnClickListenerImpl);
      // Sets the drawable, which is null when there is no model, as the layout's background.
      ViewBindingAdapter.setBackground(this.blurLayout, localDrawable3);
      ViewBindingAdapter.setBackground(this.scribbleContainer, localDrawable4);
    }
  }
  
  /**
   * Rejects any root whose tag is not this layout's marker, so no binding is built over another
   * layout's views; a null tag also fails the equals check.
   */
  public static ShakeBinding bind(View paramView, DataBindingComponent bindingComponent)
  {
    if (!"layout/shake_for_feedback_activity_0".equals(paramView.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + paramView.getTag());
    }
    return new ShakeBinding(bindingComponent, paramView);
  }

  /**
   * Assigns 2 instead of OR-ing, which drops any pending bit 1; either bit triggers the same full
   * update, so nothing is skipped.
   */
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  /**
   * Ignores variableId and accepts any DefaultFeedbackModel; a null or differently typed value
   * returns false and leaves the model unchanged.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable)
  {
    if (!(variable instanceof DefaultFeedbackModel)) {
      return false;
    }
    setModel((DefaultFeedbackModel)variable);
    return true;
  }

  /**
   * No observable fields are tracked, so nothing marks the binding dirty through this path.
   */
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}
