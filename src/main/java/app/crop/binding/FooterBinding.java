/*
 * Holds a footer's root FrameLayout and two image icons, so callers reach them without looking
 * them up by id.
 */
package app.crop.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public final class FooterBinding {
     @NonNull public final FrameLayout rootView;
     @NonNull public final AppCompatImageView firstIcon;
     @NonNull public final AppCompatImageView secondIcon;

     /**
      * The icons are stored in argument order as firstIcon and secondIcon. The fourth argument,
      * footerFrame, is accepted but not kept in any field.
      */
     public FooterBinding(
             @NonNull FrameLayout rootView,
             @NonNull AppCompatImageView icon,
             @NonNull AppCompatImageView submitIcon,
             @NonNull FrameLayout footerFrame) {
          this.rootView = rootView;
          this.firstIcon = icon;
          this.secondIcon = submitIcon;
     }
}
