/*
 * Resolves the data binding library's lookups for this module's thirteen bound layouts. A static
 * SparseIntArray maps each R.layout resource id to a local constant from 1 to 13. getDataBinder
 * turns a resource id and an inflated root view into the matching generated binding, but only
 * after checking that the root's tag is "layout/<name>_0". getLayoutId runs the other way, from
 * such a tag back to the resource id, by reading LAYOUT_NAMES at the constant minus one. The
 * table, the constants and LAYOUT_NAMES must stay in step.
 */
package com.zoho.expense;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.getbase.floatingactionbutton.AddFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import views.textViewUtils.RobotoRegularTextView;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TravelDocumentFormBinding;
import app.binding.DelegateAccessBinding;
import app.binding.DelegateDetailsBinding;
import app.binding.DelegateDetailsBinding2;
import app.binding.DelegateFormBinding;
import app.binding.ItemTextBinding;
import com.zoho.expense.databinding.RecordPaymentBindingImpl;
import app.binding.RouteMapBinding;
import app.binding.TextItemBinding;
import app.binding.TravelDetailBinding;
import app.binding.TravelListBinding;
import app.binding.TravelProfileBinding;
import app.binding.PersonalDetailsBinding;

import views.textViewUtils.RobotoMediumTextView;

public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Constants start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder treats 0 as "not one of these layouts"; each constant is also one more than its
   * layout's index in LAYOUT_NAMES.
   */
  private static final int LAYOUT_ADDDELEGATE = 1;
  
  private static final int LAYOUT_ADDOUTOFOFFICEAPPROVER = 2;
  
  private static final int LAYOUT_ADDTRAVELDOCUMENTS = 3;
  
  private static final int LAYOUT_CALCULATEDISTANCEMAPFRAGMENT = 4;
  
  private static final int LAYOUT_COMMONTEXTVIEWLAYOUT = 5;
  
  private static final int LAYOUT_DELEGATELISTDETAILS = 6;
  
  private static final int LAYOUT_EDITTRAVELDETAILS = 7;
  
  private static final int LAYOUT_OUTOFOFFICEAPPROVERDETAILS = 8;
  
  private static final int LAYOUT_PERSONALDETAILS = 9;
  
  private static final int LAYOUT_RECORDPAYMENT = 10;
  
  private static final int LAYOUT_SELECTIONTEXTVIEWLAYOUT = 11;
  
  private static final int LAYOUT_TRAVELDETAILS = 12;
  
  private static final int LAYOUT_TRAVELDOCUMENTSLISTFRAGMENT = 13;
  
  /**
   * Keyed by R.layout resource id and valued by the constants above; the initial capacity of 13
   * equals the number of entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);
  
  // layout resource id -> local layout constant
  static  {
    // Insertion order here does not matter: SparseIntArray keeps its keys sorted, so the keyAt
    // order in getLayoutId follows the resource id values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_delegate, LAYOUT_ADDDELEGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_out_of_office_approver, LAYOUT_ADDOUTOFOFFICEAPPROVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_travel_documents, LAYOUT_ADDTRAVELDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculate_distance_map_fragment, LAYOUT_CALCULATEDISTANCEMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_textview_layout, LAYOUT_COMMONTEXTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_list_details, LAYOUT_DELEGATELISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_travel_details, LAYOUT_EDITTRAVELDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.out_of_office_approver_details, LAYOUT_OUTOFOFFICEAPPROVERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_details, LAYOUT_PERSONALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_payment, LAYOUT_RECORDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selection_textview_layout, LAYOUT_SELECTIONTEXTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.travel_details, LAYOUT_TRAVELDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.traveldocuments_list_fragment, LAYOUT_TRAVELDOCUMENTSLISTFRAGMENT);
  }
  
  /**
   * Builds a new single-element list on every call, naming the library's baseAdapters mapper as
   * this mapper's only dependency.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  
  /**
   * The resource id first becomes a local constant through the table, and the root tag must then
   * match exactly before a binding is built; for example, R.layout.record_payment reads back as
   * 10, the tag must be "layout/record_payment_0", and a RecordPaymentBindingImpl is returned.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id is not in the table, so the tag check is skipped and the method
    // returns null; views of other layouts never throw here, even without a tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // This runs before the switch, so a missing tag raises RuntimeException, while a tag that is
      // present but wrong reaches the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so none falls through; each compares the tag with
      // exact equals, and "_0" is the only accepted suffix.
      switch(localizedLayoutId) {
        case  LAYOUT_ADDDELEGATE: {
          if ("layout/add_delegate_0".equals(tag)) {
            // Binding class names do not follow the layout names; add_delegate yields
            // DelegateAccessBinding, so check this switch before renaming either side.
            return new DelegateAccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_delegate is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDOUTOFOFFICEAPPROVER: {
          if ("layout/add_out_of_office_approver_0".equals(tag)) {
            // add_out_of_office_approver yields DelegateFormBinding, while
            // out_of_office_approver_details below yields DelegateDetailsBinding and
            // delegate_list_details yields DelegateDetailsBinding2.
            return new DelegateFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_out_of_office_approver is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDTRAVELDOCUMENTS: {
          if ("layout/add_travel_documents_0".equals(tag)) {
            return new TravelDocumentFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_travel_documents is invalid. Received: " + tag);
        }
        case  LAYOUT_CALCULATEDISTANCEMAPFRAGMENT: {
          if ("layout/calculate_distance_map_fragment_0".equals(tag)) {
            return new RouteMapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculate_distance_map_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTEXTVIEWLAYOUT: {
          if ("layout/common_textview_layout_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_textview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATELISTDETAILS: {
          if ("layout/delegate_list_details_0".equals(tag)) {
            return new DelegateDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_list_details is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITTRAVELDETAILS: {
          if ("layout/edit_travel_details_0".equals(tag)) {
            return new TravelDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_travel_details is invalid. Received: " + tag);
        }
        case  LAYOUT_OUTOFOFFICEAPPROVERDETAILS: {
          if ("layout/out_of_office_approver_details_0".equals(tag)) {
            return new DelegateDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for out_of_office_approver_details is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALDETAILS: {
          if ("layout/personal_details_0".equals(tag)) {
            return new PersonalDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_details is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDPAYMENT: {
          if ("layout/record_payment_0".equals(tag)) {
            // RecordPaymentBindingImpl is the one binding imported from
            // com.zoho.expense.databinding; every other case builds a class from app.binding.
            return new RecordPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTIONTEXTVIEWLAYOUT: {
          if ("layout/selection_textview_layout_0".equals(tag)) {
            return new ItemTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for selection_textview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAVELDETAILS: {
          if ("layout/travel_details_0".equals(tag)) {
            // travel_details yields TravelProfileBinding, whereas edit_travel_details above yields
            // TravelDetailBinding.
            return new TravelProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for travel_details is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAVELDOCUMENTSLISTFRAGMENT: {
          if ("layout/traveldocuments_list_fragment_0".equals(tag)) {
            return new TravelListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for traveldocuments_list_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids missing from the table, since every constant 1 to 13 has a
    // case.
    return null;
  }

  /**
   * Returns null for any layout id, so this mapper never produces a multi-view binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has merge roots.
    return null;
  }

  /**
   * Scans the table in order; for the entry whose value is 10, LAYOUT_NAMES[9] is
   * "record_payment", the candidate is "layout/record_payment_0", and on a match the entry's key,
   * the R.layout.record_payment id, is returned.
   */
  @Override
  public int getLayoutId(String tag) {
    // DataBindingUtil.bind(view) asks by the root's tag, "layout/<name>_0"; 0 is not one of ours.
    for (int i = 0; i < INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
      int layoutId = INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
      // The minus one turns the 1-based constant into a 0-based array index, so LAYOUT_NAMES needs
      // exactly one name per constant, in order.
      if (("layout/" + LAYOUT_NAMES[INTERNAL_LAYOUT_ID_LOOKUP.valueAt(i) - 1] + "_0").equals(tag)) {
        return layoutId;
      }
    }
    // Any tag that matches none of the thirteen candidate strings, including null, ends here.
    return 0;
  }

  // The layouts' names, in the order of their constants above.
  private static final String[] LAYOUT_NAMES = {
      "add_delegate", "add_out_of_office_approver", "add_travel_documents",
      "calculate_distance_map_fragment", "common_textview_layout", "delegate_list_details",
      "edit_travel_details", "out_of_office_approver_details", "personal_details",
      "record_payment", "selection_textview_layout", "travel_details",
      "traveldocuments_list_fragment"};

  /**
   * Returns null whatever id is passed.
   */
  @Override
  public String convertBrIdToString(int id) {
    // No layout here declares variables.
    return null;
  }
}
