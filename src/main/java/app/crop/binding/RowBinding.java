/*
 * Keeps the views of one list row: root, inner container, icon, label, a badge image and a close
 * icon.
 */
package app.crop.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

public final class RowBinding {
     public final RelativeLayout container;
     public final RelativeLayout rootView;
     public final AppCompatImageView icon;
     public final AppCompatImageView badge;

     public final TextView label;
     public final AppCompatImageView closeIcon;

     /**
      * Nine views come in and six are stored. The CardView container, badgeLarge and closeButton
      * are dropped, and the field badge holds the badgeTiny argument, not badgeLarge.
      */
     public RowBinding(
             @NonNull RelativeLayout rootView,
             @NonNull RelativeLayout container,
             @NonNull CardView badgeContainer,
             @NonNull AppCompatImageView icon,
             @NonNull TextView label,
             @NonNull AppCompatImageView badgeLarge,
             @NonNull AppCompatImageView badgeTiny,
             @NonNull AppCompatImageView closeButton,
             @NonNull AppCompatImageView closeIcon) {
          this.rootView = rootView;
          this.container = container;
          this.icon = icon;
          this.label = label;
          this.badge = badgeTiny;
          this.closeIcon = closeIcon;
     }
}
