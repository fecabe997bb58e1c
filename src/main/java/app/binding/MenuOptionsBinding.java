/*
 * Binds the options bar of a details screen: a primary option plus left, right and more options,
 * each with text and an icon, the holder they sit in, and a scroll view for further options. bind
 * looks up twenty required views in a fixed order, and the first missing one stops binding with a
 * NullPointerException that names its resource. After construction it reads ten optional views
 * with plain findViewById and leaves each field null when that ID is absent from the layout. The
 * optional fields are public and mutable because they are filled in after the constructor.
 */
package app.binding;

import android.widget.ImageView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;

import views.textViewUtils.RobotoLightTextView;

public final class MenuOptionsBinding {
    /** Views of the report details' header row, close control, trailing option and sheet; null where the bound layout has none. */
    public View headerView;
    /**
     * Like headerView, these nine optional fields stay null when the constructor is called
     * directly, since only bind assigns them.
     */
    public View content;
    public ImageView closeIcon;
    public View closeButton;
    public View trailingView;
    public View trailingDivider;
    public View tabContent;
    public ImageView headerIcon;
    public View headerActions;
    public View bottomSheet;

    /**
     * Everything from here down is final and set once by the constructor from bind's required
     * lookups. None of these fields can be null after bind returns.
     */
    public final View horizontalLine;

    public final LinearLayout leftOption;

    public final LinearLayout leftOptionView;

    public final RobotoLightTextView menuOptionLeft;

    public final AppCompatImageView menuOptionLeftIcon;

    public final RobotoLightTextView menuOptionMore;

    public final AppCompatImageView menuOptionMoreIcon;

    public final RobotoLightTextView menuOptionRight;

    public final AppCompatImageView menuOptionRightIcon;

    /**
     * The holder layout groups the option views; moreMenuOptionsView is the scroll view that holds
     * the options reached through the more option.
     */
    public final LinearLayout menuOptionsHolderView;

    public final ScrollView moreMenuOptionsView;

    public final LinearLayout moreOption;

    public final RobotoLightTextView primaryMenuOption;

    public final AppCompatImageView primaryMenuOptionBackground;

    public final AppCompatImageView primaryMenuOptionIcon;

    public final LinearLayout primaryOption;

    public final LinearLayout primaryOptionView;

    public final LinearLayout rightOption;

    public final LinearLayout rightOptionView;

    /**
     * bind passes the same root LinearLayout for both rootContainer and rootView, so the two
     * fields always refer to one view when built through bind.
     */
    public final LinearLayout rootContainer;

    public final LinearLayout rootView;

    /**
     * The constructor takes only required views. Callers using it directly get every optional
     * field left null.
     */
    public MenuOptionsBinding(LinearLayout rootView, LinearLayout rootContainer, View horizontalLine, LinearLayout leftOption, LinearLayout leftOptionView, RobotoLightTextView menuOptionLeft, AppCompatImageView menuOptionLeftIcon, RobotoLightTextView menuOptionMore, AppCompatImageView menuOptionMoreIcon, RobotoLightTextView menuOptionRight, AppCompatImageView menuOptionRightIcon, LinearLayout menuOptionsHolderView, ScrollView moreMenuOptionsView, LinearLayout moreOption, RobotoLightTextView primaryMenuOption, AppCompatImageView primaryMenuOptionBackground, AppCompatImageView primaryMenuOptionIcon, LinearLayout primaryOption, LinearLayout primaryOptionView, LinearLayout rightOption, LinearLayout rightOptionView) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.horizontalLine = horizontalLine;
        this.leftOption = leftOption;
        this.leftOptionView = leftOptionView;
        this.menuOptionLeft = menuOptionLeft;
        this.menuOptionLeftIcon = menuOptionLeftIcon;
        this.menuOptionMore = menuOptionMore;
        this.menuOptionMoreIcon = menuOptionMoreIcon;
        this.menuOptionRight = menuOptionRight;
        this.menuOptionRightIcon = menuOptionRightIcon;
        this.menuOptionsHolderView = menuOptionsHolderView;
        this.moreMenuOptionsView = moreMenuOptionsView;
        this.moreOption = moreOption;
        this.primaryMenuOption = primaryMenuOption;
        this.primaryMenuOptionBackground = primaryMenuOptionBackground;
        this.primaryMenuOptionIcon = primaryMenuOptionIcon;
        this.primaryOption = primaryOption;
        this.primaryOptionView = primaryOptionView;
        this.rightOption = rightOption;
        this.rightOptionView = rightOptionView;
    }

    public static MenuOptionsBinding bind(View rootView) {
        // Unlike the other bindings, this casts the root before any lookup. A root that is not a
        // LinearLayout fails with ClassCastException before any missing child is reported.
        LinearLayout rootContainer = (LinearLayout) rootView;
        int id = R.id.horizontal_line;
        // horizontalLine is kept as a plain View, so any view class is accepted for this ID.
        View horizontalLine = ViewBindings.findChildViewById(rootView, id);
        if (horizontalLine == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.left_option;
        // Each explicit cast throws ClassCastException if the view with this ID has another class,
        // while a missing ID yields null and the NullPointerException below.
        LinearLayout leftOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (leftOption == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.left_option_view;
        LinearLayout leftOptionView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (leftOptionView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.menu_option_left;
        RobotoLightTextView menuOptionLeft = (RobotoLightTextView) ViewBindings.findChildViewById(rootView, id);
        if (menuOptionLeft == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.menu_option_left_icon;
        AppCompatImageView menuOptionLeftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (menuOptionLeftIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.menu_option_more;
        RobotoLightTextView menuOptionMore = (RobotoLightTextView) ViewBindings.findChildViewById(rootView, id);
        if (menuOptionMore == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.menu_option_more_icon;
        AppCompatImageView menuOptionMoreIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (menuOptionMoreIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.menu_option_right;
        RobotoLightTextView menuOptionRight = (RobotoLightTextView) ViewBindings.findChildViewById(rootView, id);
        if (menuOptionRight == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.menu_option_right_icon;
        AppCompatImageView menuOptionRightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (menuOptionRightIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.menu_options_holder_view;
        LinearLayout menuOptionsHolderView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (menuOptionsHolderView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.more_menu_options_view;
        // This one must be a ScrollView.
        ScrollView moreMenuOptionsView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
        if (moreMenuOptionsView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.more_option;
        LinearLayout moreOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (moreOption == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // more_option_view must exist for bind to succeed, even though the binding does not store
        // it.
        id = R.id.more_option_view;
        LinearLayout moreOptionView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (moreOptionView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.primary_menu_option;
        RobotoLightTextView primaryMenuOption = (RobotoLightTextView) ViewBindings.findChildViewById(rootView, id);
        if (primaryMenuOption == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.primary_menu_option_background;
        AppCompatImageView primaryMenuOptionBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (primaryMenuOptionBackground == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.primary_menu_option_icon;
        AppCompatImageView primaryMenuOptionIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (primaryMenuOptionIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.primary_option;
        LinearLayout primaryOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (primaryOption == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.primary_option_view;
        LinearLayout primaryOptionView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (primaryOptionView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.right_option;
        LinearLayout rightOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (rightOption == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.right_option_view;
        LinearLayout rightOptionView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (rightOptionView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The arguments follow the constructor's parameter order. The root is passed twice, once
        // as rootView and once as rootContainer.
        MenuOptionsBinding binding = new MenuOptionsBinding((LinearLayout)rootView, rootContainer, horizontalLine, leftOption, leftOptionView, menuOptionLeft, menuOptionLeftIcon, menuOptionMore, menuOptionMoreIcon, menuOptionRight, menuOptionRightIcon, menuOptionsHolderView, moreMenuOptionsView, moreOption, primaryMenuOption, primaryMenuOptionBackground, primaryMenuOptionIcon, primaryOption, primaryOptionView, rightOption, rightOptionView);
        // Plain findViewById returns null when the ID is missing instead of throwing, so a layout
        // without these views still binds and callers must check each optional field for null
        // before using it.
        binding.headerView = rootView.findViewById(R.id.header_view);
        binding.content = rootView.findViewById(R.id.content);
        // The result is inferred as ImageView, so a view of another class carrying this ID throws
        // ClassCastException even though the field is optional.
        binding.closeIcon = rootView.findViewById(R.id.close_icon);
        binding.closeButton = rootView.findViewById(R.id.close_button);
        binding.trailingView = rootView.findViewById(R.id.trailing_view);
        binding.trailingDivider = rootView.findViewById(R.id.trailing_divider);
        binding.tabContent = rootView.findViewById(R.id.tab_content);
        // Same ImageView cast as closeIcon: a missing ID gives null, but a wrong class throws.
        binding.headerIcon = rootView.findViewById(R.id.header_icon);
        binding.headerActions = rootView.findViewById(R.id.header_actions);
        binding.bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        return binding;
    }
}
