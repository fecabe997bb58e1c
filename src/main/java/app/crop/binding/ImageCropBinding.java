/*
 * Inflates the image-crop layout and gathers its working views into final fields, so callers reach
 * them without repeated lookups. inflate looks up each required id in a fixed nested order and
 * records the id before each lookup. The first null lookup falls through to the end, where the
 * resource name of that id goes into a NullPointerException. Some views are checked only to be
 * present and are not kept: the progress bar and the edit-tools, seek and top-controls containers.
 * getRoot returns the inflated root as a ConstraintLayout.
 */
package app.crop.binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.expense.R;

public final class ImageCropBinding {
     @NonNull public final ConstraintLayout rootView;

     /**
      * Filled from the manual_cropLayout view.
      */
     @NonNull public final FrameLayout cropLayout;

     @NonNull public final AppCompatImageView decrementBrightness;
     @NonNull public final RecyclerView filterRecycler;

     @NonNull public final AppCompatImageView rotateIcon;
     @NonNull public final AppCompatImageView showFiltersIcon;

     /**
      * Holds the progress_bar_layout frame, not the ProgressBar inside it.
      */
     @NonNull public final FrameLayout progressLayout;
     @NonNull public final AppCompatImageView incrementBrightness;

     @NonNull public final TextView cancelText;
     /**
      * Filled from tv_done; the constructor receives it as saveOption.
      */
     @NonNull public final TextView doneText;

     @NonNull public final TextView resetText;

     /**
      * The parameter order differs from the field order: cropLayout and progressLayout come after
      * incrementBrightness. Any caller must pass the views in this order, as inflate does.
      */
     public ImageCropBinding(
             @NonNull ConstraintLayout rootView,
             @NonNull AppCompatImageView decrementBrightness,
             @NonNull RecyclerView filterRecycler,
             @NonNull AppCompatImageView rotateIcon,
             @NonNull AppCompatImageView showFilters,
             @NonNull AppCompatImageView incrementBrightness,
             @NonNull FrameLayout cropLayout,
             @NonNull FrameLayout progressLayout,
             @NonNull TextView cancelOption,
             @NonNull TextView saveOption,
             @NonNull TextView resetOption) {
          this.rootView = rootView;
          this.decrementBrightness = decrementBrightness;
          this.filterRecycler = filterRecycler;
          this.rotateIcon = rotateIcon;
          this.showFiltersIcon = showFilters;
          this.incrementBrightness = incrementBrightness;
          this.cropLayout = cropLayout;
          this.progressLayout = progressLayout;
          this.cancelText = cancelOption;
          this.doneText = saveOption;
          this.resetText = resetOption;
     }

     /**
      * Returns the same ConstraintLayout that inflate obtained by casting the inflated root.
      */
     @NonNull
     public ConstraintLayout getRoot() {
          return rootView;
     }

     /**
      * Inflates the crop view; throws if a required child view is missing.
      */
     @NonNull
     public static ImageCropBinding inflate(
             @NonNull LayoutInflater inflater) {
          // Inflating with a null parent and attachToRoot false leaves the root detached, and it
          // gets no layout params from a parent until a caller adds it somewhere.
          var root = inflater.inflate(R.layout.image_crop_view, null, false);

          // id of the view being looked up, reported if it is missing
          int missingId = R.id.decrement_brightness;
          // Each lookup is preceded by an update of missingId, so the exception names exactly the
          // first view that is absent. For example, a layout that lacks only tv_done passes every
          // earlier check and reports tv_done.
          var decrementBrightnessIcon = (AppCompatImageView) root.findViewById(R.id.decrement_brightness);
          if (decrementBrightnessIcon != null) {
               missingId = R.id.filter_recycler;
               var filterRecycler = (RecyclerView) root.findViewById(R.id.filter_recycler);
               if (filterRecycler != null) {
                    missingId = R.id.img_rotate_click;
                    var rotateIcon = (AppCompatImageView) root.findViewById(R.id.img_rotate_click);
                    if (rotateIcon != null) {
                         missingId = R.id.img_show_filters;
                         var filterIcon = (AppCompatImageView) root.findViewById(R.id.img_show_filters);
                         if (filterIcon != null) {
                              missingId = R.id.increment_brightness;
                              var incrementBrightnessIcon = (AppCompatImageView) root.findViewById(R.id.increment_brightness);
                              if (incrementBrightnessIcon != null) {
                                   missingId = R.id.manual_cropLayout;
                                   var manualCropLayout = (FrameLayout) root.findViewById(R.id.manual_cropLayout);
                                   if (manualCropLayout != null) {
                                        // The root is cast only after the first six views are
                                        // found. A root of another type fails with
                                        // ClassCastException instead of the missing-view message.
                                        var rootLayout = (ConstraintLayout) root;
                                        missingId = R.id.progressBar_cyclic;
                                        // The ProgressBar must exist, but the binding keeps only
                                        // its containing frame.
                                        var progressBar = (ProgressBar) root.findViewById(R.id.progressBar_cyclic);
                                        if (progressBar != null) {
                                             missingId = R.id.progress_bar_layout;
                                             var progressBarLayout = (FrameLayout) root.findViewById(R.id.progress_bar_layout);
                                             if (progressBarLayout != null) {
                                                  missingId = R.id.rl_edit_tools;
                                                  // These three containers are checked for presence
                                                  // only, and the binding stores none of them.
                                                  if ((RelativeLayout) root.findViewById(R.id.rl_edit_tools) != null) {
                                                       missingId = R.id.seek_layout;
                                                       if ((LinearLayout) root.findViewById(R.id.seek_layout) != null) {
                                                            missingId = R.id.top_controls;
                                                            if ((RelativeLayout) root.findViewById(R.id.top_controls) != null) {
                                                                 missingId = R.id.tv_cancel;
                                                                 var cancelText = (TextView) root.findViewById(R.id.tv_cancel);
                                                                 if (cancelText != null) {
                                                                      missingId = R.id.tv_done;
                                                                      var doneText = (TextView) root.findViewById(R.id.tv_done);
                                                                      if (doneText != null) {
                                                                           missingId = R.id.tv_reset;
                                                                           var resetText = (TextView) root.findViewById(R.id.tv_reset);
                                                                           if (resetText != null) {
                                                                                // Reached only when all fourteen lookups return a
                                                                                // view. The arguments follow the constructor's
                                                                                // parameter order, not the field order.
                                                                                return new ImageCropBinding(
                                                                                        rootLayout,
                                                                                        decrementBrightnessIcon,
                                                                                        filterRecycler,
                                                                                        rotateIcon,
                                                                                        filterIcon,
                                                                                        incrementBrightnessIcon,
                                                                                        manualCropLayout,
                                                                                        progressBarLayout,
                                                                                        cancelText,
                                                                                        doneText,
                                                                                        resetText);
                                                                           }
                                                                      }
                                                                 }
                                                            }
                                                       }
                                                  }
                                             }
                                        }
                                   }
                              }
                         }
                    }
               }
          }
          // getResourceName gives the full package:type/entry name of the missing id and throws
          // Resources.NotFoundException if the id has no name.
          String resourceName = root.getResources().getResourceName(missingId);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
     }
}
