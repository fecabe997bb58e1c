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
import m6.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TravelDocumentFormBinding;
import app.binding.DelegateAccessBinding;
import app.binding.DelegateDetailsBinding;
import app.binding.DelegateDetailsBinding2;
import app.binding.DelegateFormBinding;
import app.binding.IncludedLayoutBinding;
import app.binding.ItemTextBinding;
import app.binding.RecordPaymentBinding;
import app.binding.RouteMapBinding;
import app.binding.TextItemBinding;
import app.binding.TravelDetailBinding;
import app.binding.TravelListBinding;
import app.binding.TravelProfileBinding;
import app.binding.PersonalDetailsBinding;

import views.textViewUtils.RobotoMediumTextView;

/**
 * Maps layout resource ids to local binding classes. A layout that is not registered in the lookup
 * falls through to a null return.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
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
   * The capacity of 13 matches the thirteen layout constants. Every key put in the static block
   * must map to a value above zero, because zero is the "not found" result.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);
  
  // layout resource id -> local layout constant
  static  {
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
  
  @Override
  public final List<DataBinderMapper> getMappers() {
    // Only one dependent mapper is listed, the base adapters mapper. Layouts from other modules
    // resolve through it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and no constant is 0. So a value of 0 means
    // the layout is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the layout name with a "_0" suffix, for example "layout/add_delegate_0". It
      // selects the variant of the layout; a mismatch is rejected instead of guessed.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADDDELEGATE: {
          if ("layout/add_delegate_0".equals(tag)) {
            return new DelegateAccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_delegate is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDOUTOFOFFICEAPPROVER: {
          if ("layout/add_out_of_office_approver_0".equals(tag)) {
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
            Object viewIds = RouteMapBinding.viewsWithIds;
            // The array holds 22 slots, one per view the binding needs (indices 0 to 21). The
            // indices used below must stay within that count.
            Object[] bindings = ViewDataBinding.r0(view, 22, RouteMapBinding.viewsWithIds);
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[1];
            RouteMapBinding binding = new RouteMapBinding(component, view,
                (ImageView) bindings[12],
                (LinearLayout) bindings[11],
                (RobotoRegularTextView) bindings[13],
                (RelativeLayout) bindings[18],
                (views.textViewUtils.RobotoRegularTextView) bindings[17],
                (RelativeLayout) bindings[16],
                (ProgressBar) bindings[15],
                (AppCompatImageView) bindings[9],
                (TabLayout) bindings[20],
                (RelativeLayout) bindings[2],
                (View) bindings[3],
                (ProgressBar) bindings[5],
                (AppCompatImageView) bindings[4],
                (RecyclerView) bindings[10],
                (RelativeLayout) bindings[0],
                (ViewPager2) bindings[19],
                (RobotoMediumTextView) bindings[14],
                (LinearLayout) bindings[8],
                (views.textViewUtils.RobotoRegularTextView) bindings[21],
                (views.textViewUtils.RobotoRegularTextView) bindings[7],
                (LinearLayout) bindings[6]);
            // The flags are set to all ones while the binding is wired up, then narrowed to the
            // single initial flag before the first evaluation.
            binding.dirtyFlags = -1L;
            // The root view's layout tag is cleared so the same view is not treated as unbound
            // again. The binding is then stored under R.id.dataBinding.
            binding.boundView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            // The flag write is synchronized on the binding, so it is seen by code that locks the
            // same binding.
            synchronized (binding) {
              binding.dirtyFlags = 2L;
            }
            // This triggers the first evaluation so initial values are applied before the binding
            // is returned.
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException("The tag for calculate_distance_map_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTEXTVIEWLAYOUT: {
          if ("layout/common_textview_layout_0".equals(tag)) {
            Object viewIds = TextItemBinding.viewsWithIds;
            // Four slots are used here: indices 0 to 3. Slot 2 is read but not passed to the
            // constructor.
            Object[] bindings = ViewDataBinding.r0(view, 4, TextItemBinding.viewsWithIds);
            AppCompatImageView imageView = (AppCompatImageView) bindings[2];
            TextItemBinding binding = new TextItemBinding(component, view,
                (ImageView) bindings[3],
                (views.textViewUtils.RobotoRegularTextView) bindings[1],
                (LinearLayout) bindings[0]);
            binding.dirtyFlags = -1L;
            binding.boundView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.w0();
            return binding;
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
            return new RecordPaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for record_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTIONTEXTVIEWLAYOUT: {
          if ("layout/selection_textview_layout_0".equals(tag)) {
            Object viewIds = ItemTextBinding.viewsWithIds;
            // Three slots are used, indices 0 to 2. The setup order matches the other hand-built
            // bindings: flags, then tag clearing, then storing, then the initial evaluation.
            Object[] bindings = ViewDataBinding.r0(view, 3, ItemTextBinding.viewsWithIds);
            ItemTextBinding binding = new ItemTextBinding(component, view,
                (ImageView) bindings[2],
                (views.textViewUtils.RobotoRegularTextView) bindings[1],
                (LinearLayout) bindings[0]);
            binding.dirtyFlags = -1L;
            binding.boundView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException("The tag for selection_textview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAVELDETAILS: {
          if ("layout/travel_details_0".equals(tag)) {
            return new TravelProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for travel_details is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAVELDOCUMENTSLISTFRAGMENT: {
          if ("layout/traveldocuments_list_fragment_0".equals(tag)) {
            Object viewIds = TravelListBinding.viewsWithIds;
            // Nine slots are used, indices 0 to 8. Slot 2 holds the root of an included layout,
            // which may be missing.
            Object[] bindings = ViewDataBinding.r0(view, 9, TravelListBinding.viewsWithIds);
            AddFloatingActionButton addButton = (AddFloatingActionButton) bindings[8];
            // the included layout is optional
            Object includedView = bindings[2];
            IncludedLayoutBinding included = includedView != null ? IncludedLayoutBinding.bind((View) includedView) : null;
            TravelListBinding binding = new TravelListBinding(component, view,
                addButton,
                included,
                (AppCompatButton) bindings[6],
                (LinearLayout) bindings[1],
                (ProgressBar) bindings[5],
                (Toolbar) bindings[3],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[7]);
            binding.dirtyFlags = -1L;
            binding.boundView.setTag(null);
            ((RelativeLayout) bindings[0]).setTag(null);
            // x0 stores the binding on the view here, in place of the direct setTag call used by
            // the other cases. The initial flag is 4.
            binding.x0(view);
            synchronized (binding) {
              binding.dirtyFlags = 4L;
            }
            binding.w0();
            return binding;
          }
          throw new IllegalArgumentException("The tag for traveldocuments_list_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Returned for layout ids this mapper does not own, so the caller can try the dependent
    // mappers.
    return null;
  }
}
