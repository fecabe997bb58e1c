/*
 * Maps a layout resource id to the binding class built for it, for the one review-consent layout
 * of this module. getDataBinder first translates the resource id through layoutIds to a local
 * constant, then checks the view's tag against the single expected variant tag before constructing
 * ReviewConsentBindingImpl. getLayoutId does the reverse lookup from tag to resource id. Layouts
 * outside this module are handled by the base-adapters mapper that collectDependencies returns.
 */
package com.zoho.zennonix.analytics;

import kotlin.jvm.internal.Intrinsics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.expense.R;

import java.util.ArrayList;
import java.util.List;

import reviewconsent.ReviewConsentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_APPTICSREVIEWCONSENTLAYOUT = 1;

  /**
   * SparseIntArray.get returns 0 for an unknown key, so local layout constants start at 1 and 0
   * means "not ours".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.zennonix_review_consent_layout, LAYOUT_APPTICSREVIEWCONSENTLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapping, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout variant cannot be identified, so this fails fast instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_APPTICSREVIEWCONSENTLAYOUT: {
          if ("layout/zennonix_review_consent_layout_0".equals(tag)) {
            return new ReviewConsentBindingImpl(mapping, view);
          }
          // A tag for any other variant of this layout is rejected, and the message carries the
          // received tag.
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for zennonix_review_consent_layout is invalid. Received: ", tag));
        }
      }
    }
    // null means the resource id is not one this mapper knows.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapping, View[] views, int layoutId) {
    // None of the mapped layouts are merge layouts, so there is nothing to bind from a view array.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/zennonix_review_consent_layout_0".equals(tag)) {
      return R.layout.zennonix_review_consent_layout;
    }
    // 0 marks an unknown tag, matching the unknown-key value of layoutIds.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

}
