/*
 * Collects the views of the trip form's floating action menu, including several sections that are
 * themselves bindings built from a child view. bind looks up every id with findViewById, which
 * returns null for an id absent under the given root, so fields can end up null instead of bind
 * throwing. Each nested bind call receives whatever its lookup gave. Two more fields, menuOverlay
 * and root, are not constructor arguments and are filled only by bind after the object exists.
 */
package app.binding;

import android.view.View;

import com.zoho.expense.R;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FabMenuBinding {
   /**
    * Found under R.id.root_layout beneath the view passed to bind, so it is a different view from
    * the root field unless the given view itself carries that id.
    */
   public final RelativeLayout rootLayout;

   public final FloatingActionButton fabNew;

   public final FloatingActionButton fabScan;

   public final FloatingActionButton fabReceipt;

   public final FloatingActionButton fabMileage;

   public final FloatingActionButton fabDrataNia;

   public final FloatingActionButton fabCamera;

   public final View divider;

   /**
    * CountTextBinding, LoadingSpinnerBinding and SelectionBottomSheetBinding are nested binding
    * objects, not plain views, so their own fields are reached through them.
    */
   public final CountTextBinding categoryPanel;

   public final LinearLayout categoryList;

   public final CountTextBinding tagPanel;

   public final LinearLayout tagList;

   public final HorizontalScrollView optionsScroll;

   /**
    * Typed only as View, so callers must cast it to reach anything beyond plain View methods.
    */
   public final View optionsPanel;

   public final FloatingActionsMenu actionsMenu;

   public final CountTextBinding projectPanel;

   public final LinearLayout projectList;

   public final CountTextBinding clientPanel;

   public final LinearLayout clientList;

   public final CountTextBinding vendorPanel;

   public final LinearLayout vendorList;

   public final LinearLayout dateList;

   public final LinearLayout amountList;

   /**
    * Built by LoadingSpinnerBinding.bind from whatever sits under sheet_content.
    */
   public final LoadingSpinnerBinding sheetContent;

   public final View sheetDivider;

   public final NestedScrollView sheetScroll;

   public final View sheetHeader;

   /**
    * Built by SelectionBottomSheetBinding.bind from whatever sits under sheet_footer.
    */
   public final SelectionBottomSheetBinding sheetFooter;

   public final ShimmerFrameLayout sheetBadge;

   public final CountTextBinding sheetPanel;

   public final LinearLayout footerList;

   public final LinearLayout footerPanel;

   /** The trip form's overlay, shown while its action menu is open. */
   public View menuOverlay;

   /** The trip form's menu layout itself. */
   public LinearLayout root;

   /**
    * Stores every argument unchanged and checks none. Arguments are matched only by position, and
    * there are six FloatingActionButton parameters in a row, so a swap compiles but wires the
    * wrong button to the field.
    */
   public FabMenuBinding(RelativeLayout rootLayout,
       FloatingActionButton fabNew, FloatingActionButton fabScan,
       FloatingActionButton fabReceipt, FloatingActionButton fabMileage,
       FloatingActionButton fabDrataNia, FloatingActionButton fabCamera,
       View divider, CountTextBinding categoryPanel,
       LinearLayout categoryList, CountTextBinding tagPanel,
       LinearLayout tagList, HorizontalScrollView optionsScroll,
       View optionsPanel, FloatingActionsMenu actionsMenu,
       CountTextBinding projectPanel, LinearLayout projectList,
       CountTextBinding clientPanel, LinearLayout clientList,
       CountTextBinding vendorPanel, LinearLayout vendorList,
       LinearLayout dateList, LinearLayout amountList,
       LoadingSpinnerBinding sheetContent, View sheetDivider,
       NestedScrollView sheetScroll, View sheetHeader,
       SelectionBottomSheetBinding sheetFooter, ShimmerFrameLayout sheetBadge,
       CountTextBinding sheetPanel, LinearLayout footerList,
       LinearLayout footerPanel) {
     // No assignment depends on another, so their order here carries no meaning; only the
     // parameter order does.
     this.rootLayout = rootLayout;
     this.fabNew = fabNew;
     this.fabScan = fabScan;
     this.fabReceipt = fabReceipt;
     this.fabMileage = fabMileage;
     this.fabDrataNia = fabDrataNia;
     this.fabCamera = fabCamera;
     this.divider = divider;
     this.categoryPanel = categoryPanel;
     this.categoryList = categoryList;
     this.tagPanel = tagPanel;
     this.tagList = tagList;
     this.optionsScroll = optionsScroll;
     this.optionsPanel = optionsPanel;
     this.actionsMenu = actionsMenu;
     this.projectPanel = projectPanel;
     this.projectList = projectList;
     this.clientPanel = clientPanel;
     this.clientList = clientList;
     this.vendorPanel = vendorPanel;
     this.vendorList = vendorList;
     this.dateList = dateList;
     this.amountList = amountList;
     this.sheetContent = sheetContent;
     this.sheetDivider = sheetDivider;
     this.sheetScroll = sheetScroll;
     this.sheetHeader = sheetHeader;
     this.sheetFooter = sheetFooter;
     this.sheetBadge = sheetBadge;
     this.sheetPanel = sheetPanel;
     this.footerList = footerList;
     this.footerPanel = footerPanel;
   }

   /** Binds the trip form's menu layout (fab_menu, or a view including it). */
   public static FabMenuBinding bind(View root) {
     // Lookups run in argument order while the constructor call is built. CountTextBinding.bind
     // wraps six of them: category, tag, project, client, vendor and sheet panels. findViewById
     // casts each result to the parameter type, so an id that holds a view of another class throws
     // ClassCastException here.
     FabMenuBinding binding = new FabMenuBinding(root.findViewById(R.id.root_layout),
         root.findViewById(R.id.fab_new), root.findViewById(R.id.fab_scan),
         root.findViewById(R.id.fab_receipt), root.findViewById(R.id.fab_mileage),
         root.findViewById(R.id.fab_drata_nia), root.findViewById(R.id.fab_camera),
         root.findViewById(R.id.divider), CountTextBinding.bind(root.findViewById(R.id.category_panel)),
         root.findViewById(R.id.category_list), CountTextBinding.bind(root.findViewById(R.id.tag_panel)),
         root.findViewById(R.id.tag_list), root.findViewById(R.id.options_scroll),
         root.findViewById(R.id.options_panel), root.findViewById(R.id.actions_menu),
         CountTextBinding.bind(root.findViewById(R.id.project_panel)), root.findViewById(R.id.project_list),
         CountTextBinding.bind(root.findViewById(R.id.client_panel)), root.findViewById(R.id.client_list),
         CountTextBinding.bind(root.findViewById(R.id.vendor_panel)), root.findViewById(R.id.vendor_list),
         root.findViewById(R.id.date_list), root.findViewById(R.id.amount_list),
         LoadingSpinnerBinding.bind(root.findViewById(R.id.sheet_content)), root.findViewById(R.id.sheet_divider),
         root.findViewById(R.id.sheet_scroll), root.findViewById(R.id.sheet_header),
         SelectionBottomSheetBinding.bind(root.findViewById(R.id.sheet_footer)), root.findViewById(R.id.sheet_badge),
         CountTextBinding.bind(root.findViewById(R.id.sheet_panel)), root.findViewById(R.id.footer_list),
         root.findViewById(R.id.footer_panel));
     // Set after construction because the constructor has no parameter for it. A FabMenuBinding
     // made directly through the constructor keeps null here and in root.
     binding.menuOverlay = root.findViewById(R.id.menu_overlay);
     // root is kept only when the view passed in is itself a LinearLayout. For example, a
     // FrameLayout that includes fab_menu gives root = null, while every other lookup still
     // searches inside it.
     binding.root = root instanceof LinearLayout ? (LinearLayout) root : null;
     return binding;
   }
}
