/*
 * Keeps five text views of a label group, taken from a constructor that receives a root and
 * fourteen views.
 */
package app.binding;

import android.widget.RelativeLayout;

import views.textViewUtils.MandatoryLightTextView;
import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class LabelGroupBinding {
  public final RobotoRegularTextView labelOne;

  public final RobotoRegularTextView labelTwo;

  public final RobotoRegularTextView labelThree;

  public final RobotoRegularTextView labelFour;

  public final RobotoRegularTextView labelFive;

  /**
   * Fields and parameters share names but not positions. labelOne gets the labelThree argument,
   * labelTwo gets labelFour, labelThree gets labelSix, labelFour gets labelSeven and labelFive
   * gets labelTwelve.
   */
  public LabelGroupBinding(RelativeLayout rootView, RobotoRegularTextView labelOne,
      MandatoryLightTextView labelTwo, RobotoRegularTextView labelThree,
      RobotoRegularTextView labelFour, MandatoryLightTextView labelFive,
      RobotoRegularTextView labelSix, RobotoRegularTextView labelSeven,
      RobotoLightTextView labelEight, RobotoLightTextView labelNine,
      RobotoRegularTextView labelTen, MandatoryLightTextView labelEleven,
      RobotoRegularTextView labelTwelve, RobotoRegularTextView labelThirteen) {
    this.labelOne = labelThree;
    this.labelTwo = labelFour;
    this.labelThree = labelSix;
    this.labelFour = labelSeven;
    this.labelFive = labelTwelve;
  }
}
