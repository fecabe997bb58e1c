package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import com.facebook.shimmer.ShimmerFrameLayout;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Holds the views of the settings layout; the root is not stored.
 */
public final class SettingsBinding {
  public final RelativeLayout rowA;

  public final LinearLayout includeLinear;

  public final RobotoMediumTextView titleMedium;

  public final AppCompatImageView iconD;

  public final RobotoRegularTextView labelE;

  public final SwitchCompat switchF;

  public final RelativeLayout rowG;

  public final RelativeLayout rowH;

  public final RelativeLayout rowI;

  public final RelativeLayout rowJ;

  public final RobotoMediumTextView titleK;

  public final RelativeLayout rowL;

  public final LinearLayout linearM;

  public final RobotoMediumTextView titleN;

  public final AppCompatImageView iconO;

  public final RelativeLayout rowP;

  public final RelativeLayout rowQ;

  public final RelativeLayout rowR;

  public final RelativeLayout rowS;

  public final LinearLayout linearT;

  public final RobotoMediumTextView titleU;

  public final AppCompatImageView iconV;

  public final RelativeLayout rowW;

  public final LinearLayout linearX;

  public final RobotoMediumTextView titleY;

  public final AppCompatImageView iconZ;

  public final RelativeLayout rowA2;

  public final RelativeLayout rowB2;

  public final RelativeLayout rowC2;

  public final RelativeLayout rowD2;

  public final RobotoLightTextView labelLight;

  public final SwitchCompat switchF2;

  public final RelativeLayout rowG2;

  public final RelativeLayout rowH2;

  /**
   * Shimmer wrapper view, held like the other views rather than as a nested binding.
   */
  public final ShimmerFrameLayout switchBinding;

  public final RelativeLayout rowJ2;

  public final RelativeLayout rowK2;

  public final AppCompatImageView iconL;

  public final RelativeLayout rowM;

  public final RelativeLayout rowN;

  public final SwitchCompat switchO;

  /**
   * Only stores its arguments, with no checks. Many arguments share a type, so a misordered call
   * still compiles and wires the wrong views.
   */
  public SettingsBinding(LinearLayout rootView, RelativeLayout rowA, LinearLayout includeLinear,
      RobotoMediumTextView titleMedium, AppCompatImageView iconD, RobotoRegularTextView labelE,
      SwitchCompat switchF, RelativeLayout rowG, RelativeLayout rowH, RelativeLayout rowI,
      RelativeLayout rowJ, RobotoMediumTextView titleK, RelativeLayout rowL,
      LinearLayout linearM, RobotoMediumTextView titleN, AppCompatImageView iconO,
      RelativeLayout rowP, RelativeLayout rowQ, RelativeLayout rowR, RelativeLayout rowS,
      LinearLayout linearT, RobotoMediumTextView titleU, AppCompatImageView iconV,
      RelativeLayout rowW, LinearLayout linearX, RobotoMediumTextView titleY,
      AppCompatImageView iconZ, RelativeLayout rowA2, RelativeLayout rowB2,
      RelativeLayout rowC2, RelativeLayout rowD2,
      RobotoLightTextView labelLight, SwitchCompat switchF2, RelativeLayout rowG2,
      RelativeLayout rowH2, ShimmerFrameLayout switchBinding, RelativeLayout rowJ2,
      RelativeLayout rowK2, AppCompatImageView iconL, RelativeLayout rowM, RelativeLayout rowN,
      SwitchCompat switchO) {
    this.rowA = rowA;
    this.includeLinear = includeLinear;
    this.titleMedium = titleMedium;
    this.iconD = iconD;
    this.labelE = labelE;
    this.switchF = switchF;
    this.rowG = rowG;
    this.rowH = rowH;
    this.rowI = rowI;
    this.rowJ = rowJ;
    this.titleK = titleK;
    this.rowL = rowL;
    this.linearM = linearM;
    this.titleN = titleN;
    this.iconO = iconO;
    this.rowP = rowP;
    this.rowQ = rowQ;
    this.rowR = rowR;
    this.rowS = rowS;
    this.linearT = linearT;
    this.titleU = titleU;
    this.iconV = iconV;
    this.rowW = rowW;
    this.linearX = linearX;
    this.titleY = titleY;
    this.iconZ = iconZ;
    this.rowA2 = rowA2;
    this.rowB2 = rowB2;
    this.rowC2 = rowC2;
    this.rowD2 = rowD2;
    this.labelLight = labelLight;
    this.switchF2 = switchF2;
    this.rowG2 = rowG2;
    this.rowH2 = rowH2;
    this.switchBinding = switchBinding;
    this.rowJ2 = rowJ2;
    this.rowK2 = rowK2;
    this.iconL = iconL;
    this.rowM = rowM;
    this.rowN = rowN;
    this.switchO = switchO;
  }
}
