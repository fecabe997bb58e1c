/*
 * Shows a bottom sheet where the user picks one or several items, either from a list passed in the
 * fragment arguments or from a child autocomplete fragment the sheet builds, and reports the
 * result to a SelectionListener along with bottomSheetConstant. onCreateView inflates and binds
 * the layout into binding, which every later method reads, so it must run before onViewCreated or
 * onDismiss. onViewCreated reads the arguments, chooses list or autocomplete mode, then wires
 * clicks, search text and bottom sheet callbacks. Picks come back through onItemSelected,
 * onItemSelected2, onTaxSelected, onRouteSelected, confirmSelection or onMultiSelectChanged. Each
 * of these hides the keyboard, dismisses the sheet and forwards the pick to listener.
 */
package app.picker

import activities.FragmentTransactionHelper
import android.animation.ArgbEvaluator
import android.content.Context
import android.content.DialogInterface
import android.database.Cursor
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.EditText

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.autocomplete3.AutocompleteFragment
import app.listeners.AutoCompleteFactory
import app.binding.ExpenseBinding
import app.common.ExpenseUtil
import app.ui3.AppUtils

import autocomplete.CursorAutoCompleteAdapter
import autocomplete.ExpenseSelectFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.expense.R
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.autocomplete.AutocompleteObject

import views.textViewUtils.RobotoLightTextView
import views.textViewUtils.RobotoMediumTextView

/**
 * A bottom sheet fragment for selecting items from a list or an autocomplete source.
 */
class SelectionBottomSheet : BottomSheetDialogFragment(), AutocompleteFragment.AutocompleteListener {

    /**
     * Assigned only in onCreateView, and only when every required child view is found; since it is
     * lateinit, reading it before that throws.
     */
    lateinit var binding: ExpenseBinding

    /**
     * Built only in list mode, when a context exists and the list is null or non-empty; it stays
     * null in autocomplete mode.
     */
    var adapter: ExpenseSelectFragment? = null
    /**
     * Read from "bottomSheetArrayList" in list mode; its size also decides between the short
     * layout (six items or fewer) and the 75% minimum height.
     */
    var bottomSheetList: ArrayList<Any>? = null
    /**
     * Passed to the list adapter as an empty string when null, and set as the id of the seed
     * object for constants 1025, 1038 and 1027.
     */
    var currentSelectionId: String? = null
    var description: String? = null
    var title: String? = null
    var entity: String? = null
    /**
     * Receives every selection; when it is null, picks still hide the keyboard and dismiss the
     * sheet, but nothing is reported.
     */
    @JvmField var listener: SelectionListener? = null

    /** Shows the sheet (the trip pickers' name for show). */
    fun showSheet(manager: androidx.fragment.app.FragmentManager, tag: String?) = show(manager, tag)
    /**
     * Only read for constant 1041, where its items are copied into the "user_autocomplete" entry
     * of the multi-select map.
     */
    var usersList: ArrayList<Any>? = null
    var isAutoComplete: Boolean = false
    /**
     * Stays -1 until onViewCreated reads the arguments, where Bundle.getInt gives 0 for a missing
     * key; every listener callback and the adapters receive it, so the host can tell which sheet
     * answered.
     */
    var bottomSheetConstant: Int = -1
    /**
     * Query text for the autocomplete URL; for 1038 and 1027 defaults and the entity type are
     * appended to it in onViewCreated.
     */
    var additionalParam: String = ""
    /**
     * The full radius in pixels, reached by applyCornerRadius when slideOffset is 0.
     */
    val cornerRadius = AppUtils.dpToPx(16f)

    /**
     * Hides the soft keyboard and dismisses the sheet.
     */
    fun hideKeyboard() {
        // The focused view is looked up from the sheet's root view, so the keyboard is hidden
        // whichever child holds focus, such as the search field.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.rootView?.findFocus()?.windowToken, 0)
        // Every selection path ends here, so the sheet closes after each reported pick.
        dismiss()
    }

    fun confirmSelection(selectedObject: Any?) {
        // Unlike onItemSelected2, this reports the pick before hiding the keyboard and dismissing,
        // so the listener hears it while the sheet is still shown; a null object is passed on as
        // null.
        listener?.onItemSelected3(bottomSheetConstant, selectedObject)
        hideKeyboard()
    }

    /**
     * Applies corner radius to the top-left and top-right corners of the view.
     * The radius is scaled based on the sliding offset.
     */
    fun applyCornerRadius(view: View, slideOffset: Float) {
        view.elevation = 0F
        // slideOffset 0 gives the full 16dp radius, 0.5 gives half of it, and 1 (fully expanded)
        // gives square corners.
        val radius = cornerRadius * (1 - slideOffset)

        // cornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left; the first four values round the two top corners and the last four keep the
        // bottom corners square.
        val topLeftAndRight = floatArrayOf(
            radius, radius, radius, radius,
            0f, 0f, 0f, 0f
        )

        // The as? cast means a background of any other type yields a new GradientDrawable instead
        // of a ClassCastException.
        val drawable = view.background as? GradientDrawable ?: GradientDrawable()
        drawable.cornerRadii = topLeftAndRight
    }

    /**
     * Reads the list under "user_autocomplete", the same key the 1041 branch seeds; a missing key
     * gives an empty list, so the listener always receives a non-null list. The incoming int is
     * ignored and bottomSheetConstant is reported instead.
     */
    override fun onMultiSelectChanged(s: Int, hashMap: HashMap<*, *>) {
        hideKeyboard()
        listener?.let { myListener ->
            val usersList = (hashMap["user_autocomplete"] as ArrayList<Any?>?) ?: ArrayList()
            myListener.onItemsSelected(bottomSheetConstant, usersList)
        }
    }

    /**
     * The autocomplete child's index argument is ignored; the host always hears this sheet's
     * constant.
     */
    override fun onItemSelected2(i: Int, obj: Any) {
        hideKeyboard()
        listener?.onItemSelected3(bottomSheetConstant, obj)
    }

    /** A row picked in the sheet's own list (ExpenseSelectFragment): the host hears it as a pick. */
    fun onItemSelected(item: Any) = onItemSelected2(bottomSheetConstant, item)
    /**
     * Goes through onItemSelected2, so a tax pick also hides the keyboard and dismisses the sheet
     * before it is reported.
     */
    fun onTaxSelected(tax: model.settings.Tax) = onItemSelected2(bottomSheetConstant, tax)

    /**
     * The loaded cursor is not used by this sheet.
     */
    override fun onCursorLoaded(i: Int, cursor: Cursor) {}

    /** A route row of the list was picked. */
    fun onRouteSelected(route: Any) = onItemSelected2(bottomSheetConstant, route)

    /**
     * Builds the adapter for the autocomplete child. The cast of hashMap is unchecked because of
     * erasure, so wrong element types only fail when an entry is read. bottomSheetConstant goes in
     * last, so the adapter carries this sheet's constant.
     */
    override fun createAdapter(
        cursor: Cursor?,
        mEntity: String,
        z: Boolean,
        obj: Any,
        hashMap: HashMap<*, *>,
        context: Context?
    ): CursorAutoCompleteAdapter {
        return CursorAutoCompleteAdapter(
            cursor,
            mEntity,
            z,
            obj,
            hashMap as HashMap<String, ArrayList<Any>>,
            null,
            context,
            bottomSheetConstant
        )
    }

    /**
     * Result lists are not handled here; picks arrive through the selection callbacks instead.
     */
    override fun onAutocompleteResults(arrayList: ArrayList<AutocompleteObject>?) {}

    /**
     * Called to have the fragment instantiate its user interface view.
     * Inflates the layout and sets up ViewBinding.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Inflated with attachToRoot false; the fragment returns the root itself so the dialog can
        // host it.
        val inflate = layoutInflater.inflate(R.layout.base_bottom_sheet_fragment, viewGroup, false)
        // Binds the required child views; a missing one ends in the exception below
        var missingId = R.id.autocomplete_frame_layout
        val autocompleteFrameLayout = ViewBindings.findChildViewById<FrameLayout>(inflate, R.id.autocomplete_frame_layout)
        // Each level sets missingId before its lookup, so when a lookup fails missingId names the
        // first absent view; for example, a layout without search_text fails with a message naming
        // search_text.
        if (autocompleteFrameLayout != null) {
            // The root must be a LinearLayout, because it is passed both as the first and the
            // third ExpenseBinding argument.
            val root = inflate as LinearLayout
            missingId = R.id.bottom_sheet_line
            val bottomSheetLine = ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.bottom_sheet_line)
            if (bottomSheetLine != null) {
                missingId = R.id.bottom_sheet_recycler_view
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(inflate, R.id.bottom_sheet_recycler_view)
                if (recyclerView != null) {
                    missingId = R.id.cancel_search
                    val cancelSearch = ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.cancel_search)
                    if (cancelSearch != null) {
                        missingId = R.id.close_bottom_sheet
                        val closeBottomSheet =
                            ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.close_bottom_sheet)
                        if (closeBottomSheet != null) {
                            missingId = R.id.description_layout
                            val descriptionLayout =
                                ViewBindings.findChildViewById<RelativeLayout>(inflate, R.id.description_layout)
                            if (descriptionLayout != null) {
                                missingId = R.id.horizontal_divider
                                val horizontalDivider =
                                    ViewBindings.findChildViewById<View>(inflate, R.id.horizontal_divider)
                                if (horizontalDivider != null) {
                                    missingId = R.id.info_icon
                                    // info_icon is checked but not kept; if it is absent, binding
                                    // still fails.
                                    if (ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.info_icon) != null) {
                                        missingId = R.id.search_layout
                                        val searchLayout =
                                            ViewBindings.findChildViewById<RelativeLayout>(inflate, R.id.search_layout)
                                        if (searchLayout != null) {
                                            missingId = R.id.search_text
                                            val searchText =
                                                ViewBindings.findChildViewById<EditText>(inflate, R.id.search_text)
                                            if (searchText != null) {
                                                missingId = R.id.selection_bottom_sheet_description
                                                val descriptionText =
                                                    ViewBindings.findChildViewById<RobotoLightTextView>(
                                                        inflate,
                                                        R.id.selection_bottom_sheet_description
                                                    )
                                                if (descriptionText != null) {
                                                    missingId = R.id.selection_bottom_sheet_title
                                                    val titleText =
                                                        ViewBindings.findChildViewById<RobotoMediumTextView>(
                                                            inflate,
                                                            R.id.selection_bottom_sheet_title
                                                        )
                                                    if (titleText != null) {
                                                        // The argument order has to match the ExpenseBinding
                                                        // constructor, since every later binding.x access
                                                        // depends on it.
                                                        binding = ExpenseBinding(
                                                            root,
                                                            autocompleteFrameLayout,
                                                            root,
                                                            bottomSheetLine,
                                                            recyclerView,
                                                            cancelSearch,
                                                            closeBottomSheet,
                                                            descriptionLayout,
                                                            horizontalDivider,
                                                            searchLayout,
                                                            searchText,
                                                            descriptionText,
                                                            titleText
                                                        )
                                                        return root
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
        // getResourceName returns the full "package:type/entry" name, which makes the failing view
        // easy to find.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Puts the full top radius back by applying offset 0 to the binding's c view.
        val sheetView = binding.c
        applyCornerRadius(sheetView, 0f)
    }

    /**
     * Called immediately after onCreateView().
     * Initializes views, sets up listeners, and configures the bottom sheet behavior.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments nothing is read, bottomSheetConstant stays -1, and neither the list
        // nor the autocomplete child is set up.
        arguments?.let {
            isAutoComplete = it.getBoolean("is_auto_complete", false)
            bottomSheetConstant = it.getInt("bottomSheetConstant")
            description = it.getString("description")
            title = it.getString("title")
            currentSelectionId = it.getString("currentSelectionId")

            if (isAutoComplete) {
                entity = it.getString("entity")
                additionalParam = it.getString("additional_param") ?: ""
                // The as? cast turns a value that is not an ArrayList into null, which later seeds
                // an empty multi-select list.
                usersList = it.getSerializable("users_list") as? ArrayList<Any>

                // Autocomplete mode hides j and e, shows b, and turns off nested scrolling on e.
                binding.j.visibility = View.GONE
                binding.e.visibility = View.GONE
                binding.b.visibility = View.VISIBLE
                binding.e.isNestedScrollingEnabled = false
                // Server settings come from "ServicePrefs"; without a context, the prefs are null,
                // isPrefix is false, and both strings are null rather than their defaults.
                val sp = context?.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                val isPrefix = sp?.getBoolean("is_prefix", false) ?: false
                val dc_prefix = sp?.getString("dc_prefix", "eu")
                val dc_basedomain = sp?.getString("dc_basedomain", "")
                // Stays null for any constant other than 1025, 1038, 1027 and 1041, in which case
                // no child fragment is added.
                var cFrag: AutocompleteFragment? = null
                when (bottomSheetConstant) {
                    1025 -> {
                        // Seeds the autocomplete with the current selection id and empty text.
                        val defaultAutoCompleteObj = DefaultAutoCompleteObj()
                        defaultAutoCompleteObj.setId(currentSelectionId ?: "")
                        defaultAutoCompleteObj.setText("")
                        val baseURL = ExpenseUtil.getAutocompleteUrl(
                            "autocomplete/trips",
                            additionalParam,
                            dc_basedomain,
                            dc_prefix,
                            isPrefix
                        )
                        cFrag = AutoCompleteFactory.newInstance(
                            ExpenseUtil.getAutocompleteBundle(
                                baseURL,
                                "default_autocomplete",
                                defaultAutoCompleteObj,
                                1025,
                                "trip_name",
                                false,
                                null,
                                false,
                                false,
                                480
                            )
                        )
                    }

                    // 1038 and 1027 share this branch, and both pass 1027 to the bundle.
                    1038, 1027 -> {
                        val userAutoCompleteObj = UserAutoCompleteObj()
                        userAutoCompleteObj.setId(currentSelectionId ?: "")
                        userAutoCompleteObj.setText("")
                        // Example: with no additional_param and entity "report", the query becomes
                        // "permission=approve&status=active,invited&entity_type=report"; a given
                        // additional_param keeps its own text and only gets the entity part
                        // appended.
                        if (TextUtils.isEmpty(additionalParam)) {
                            additionalParam = additionalParam + "permission=" + "approve"
                            additionalParam =
                                additionalParam + "&status=" + "active,invited"
                        }
                        if (!TextUtils.isEmpty(entity)) {
                            additionalParam = additionalParam + "&entity_type=" + entity
                        }
                        val baseURL = ExpenseUtil.getAutocompleteUrl(
                            "autocomplete/users",
                            additionalParam,
                            dc_basedomain,
                            dc_prefix,
                            isPrefix
                        )
                        cFrag = AutoCompleteFactory.newInstance(
                            ExpenseUtil.getAutocompleteBundle(
                                baseURL,
                                "user_autocomplete",
                                userAutoCompleteObj,
                                1027,
                                null,
                                false,
                                null,
                                false,
                                false,
                                368
                            )
                        )
                    }

                    // Multi-select setup: a fresh list under "user_autocomplete" receives every
                    // element of usersList, so adding to the map does not change usersList itself.
                    1041 -> {
                        val hashMap = HashMap<String, Any>()
                        hashMap["user_autocomplete"] = ArrayList<Any>()
                        (hashMap["user_autocomplete"] as? ArrayList<Any>)?.addAll(
                            usersList
                                ?: ArrayList()
                        )
                        // This branch builds its URL with an empty query and ignores
                        // additional_param.
                        val baseURL = ExpenseUtil.getAutocompleteUrl(
                            "autocomplete/users",
                            "",
                            dc_basedomain,
                            dc_prefix,
                            isPrefix
                        )
                        cFrag = AutoCompleteFactory.newInstance(
                            ExpenseUtil.getAutocompleteBundle(
                                baseURL,
                                "user_autocomplete",
                                UserAutoCompleteObj(),
                                1027,
                                null,
                                true,
                                hashMap,
                                false,
                                false,
                                400
                            )
                        )
                        try {
                            // post queues the runnable on the UI thread, so it runs after
                            // onViewCreated returns; any exception thrown while posting is caught
                            // and reported only when diagnostics are enabled.
                            binding.a.post(ListScrollRunnable(0, cFrag, this))
                        } catch (e: Exception) {
                            // Report to crash reporting if enabled.
                            val instance = BaseAppDelegate.getInstanceOrNull()
                            if (instance?.diagnosticsEnabled == true) {
                                ZennonixNonFatals.a(e, null)
                            }
                        }
                    }
                }
                // The listener is set before the transaction, so the child's callbacks reach this
                // sheet as soon as it is attached.
                cFrag?.listener = this@SelectionBottomSheet
                cFrag?.color = R.color.ze_link_blue_button_text_color
                cFrag?.let {
                    // The child fragment goes into autocomplete_frame_layout under the tag
                    // "autocomplete"; commit schedules the transaction rather than running it at
                    // once.
                    val transaction = FragmentTransactionHelper.beginTransaction(
                        childFragmentManager,
                        childFragmentManager
                    )
                    transaction.add(R.id.autocomplete_frame_layout, it, "autocomplete")
                    transaction.commit()
                }
            } else {
                // A stored value that is not an ArrayList throws ClassCastException here.
                bottomSheetList = it.getSerializable("bottomSheetArrayList") as ArrayList<Any>?
                binding.j.visibility = View.VISIBLE
                binding.e.visibility = View.VISIBLE
                binding.b.visibility = View.GONE
                // Only an empty list hides e; a null list still gets a layout manager and an
                // adapter, built with null.
                if (bottomSheetList == null || !bottomSheetList!!.isEmpty()) {
                    val linearLayoutManager = LinearLayoutManager(context)
                    binding.e.layoutManager = linearLayoutManager
                    binding.e.visibility = View.VISIBLE
                    // With no context the adapter is null, and e is left without one.
                    adapter = context?.let { context ->
                        ExpenseSelectFragment(
                            context,
                            currentSelectionId ?: "",
                            bottomSheetList,
                            bottomSheetConstant,
                            this@SelectionBottomSheet
                        )
                    }
                    binding.e.adapter = adapter
                } else {
                    binding.e.visibility = View.GONE
                }
            }
        }

        // Taps on g hide the keyboard and dismiss the sheet without reporting a pick.
        binding.g.setOnClickListener {
            hideKeyboard()
        }

        binding.f.setOnClickListener {
            // Clearing the text also notifies the FilterTextWatcher added below, since it listens
            // to the same field.
            binding.k.setText("")
        }

        // TextUtils.isEmpty and isNotEmpty() == true agree on null and "", so l gets the text and
        // h is shown together, or neither changes.
        if (!TextUtils.isEmpty(description)) {
            binding.l.text = description
        }

        if (description?.isNotEmpty() == true) {
            binding.h.visibility = View.VISIBLE
        }

        if (!TextUtils.isEmpty(title)) {
            binding.m.text = title
        }


        // Sheet size: 1041 opens fully expanded and skips the collapsed state; list mode with six
        // or fewer items (a null list counts as 0) hides j and shows i; every other case,
        // including autocomplete constants other than 1041, gets the 75% minimum height.
        if (bottomSheetConstant == 1041) {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            (dialog as? BottomSheetDialog)?.behavior?.skipCollapsed = true
        } else if ((bottomSheetList?.size ?: 0) <= 6 && !isAutoComplete) {
            binding.j.visibility = View.GONE
            binding.i.visibility = View.VISIBLE
        } else {
            val displayMetrics = context?.resources?.displayMetrics
            val screenHeight = displayMetrics?.heightPixels
            // Example: a 2400px tall screen gives 1800px; without a context the height is 0.
            val height75Percent = (screenHeight?.times(0.75))?.toInt() ?: 0
            val sheetView = binding.c
            sheetView.minimumHeight = height75Percent
        }

        val filterTextWatcher = FilterTextWatcher(this@SelectionBottomSheet)
        binding.k.addTextChangedListener(filterTextWatcher)

        val viewTreeObserverGlobalLayout = binding.c.viewTreeObserver
        // The listener is never removed here, so it runs on every layout pass of the tree.
        viewTreeObserverGlobalLayout?.addOnGlobalLayoutListener(
            GlobalLayoutWatcher(this@SelectionBottomSheet)
        )

        // requireContext throws if the fragment is no longer attached.
        val whiteColor = requireContext().let { ContextCompat.getColor(it, R.color.white) }
        val argbEvaluator = ArgbEvaluator()
        val accelerateInterpolator = AccelerateInterpolator()
        // Captured once, so each slide blends from the original status bar color toward white.
        val initialStatusBarColor = dialog?.window?.statusBarColor
        // BottomSheetBehavior.from throws IllegalArgumentException unless the parent's layout
        // params carry a BottomSheetBehavior.
        val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Offsets run from -1 (hidden) through 0 (collapsed) to 1 (expanded); only the
                // collapsed-to-expanded range changes the height, the corners and the status bar
                // color.
                if (slideOffset >= 0f) {
                    // The minimum height is raised to the full screen height once the sheet slides
                    // upward.
                    val newHeight = requireContext().resources.displayMetrics.heightPixels

                    binding.c.minimumHeight = newHeight
                    applyCornerRadius(binding.c, slideOffset)

                    // AccelerateInterpolator with its default factor squares the offset, so offset
                    // 0.5 blends the color 25% toward white, and offset 1 reaches white.
                    dialog?.window?.let { window ->
                        val color = argbEvaluator.evaluate(
                            accelerateInterpolator.getInterpolation(slideOffset),
                            initialStatusBarColor,
                            whiteColor
                        ) as Int

                        window.statusBarColor = color
                    }
                }

                // Only an exact 1.0 offset shows g and hides d; every other offset, including
                // hiding, reverses them.
                if (slideOffset == 1.0f) {
                    binding.g.visibility = View.VISIBLE
                    binding.d.visibility = View.GONE

                } else {
                    binding.g.visibility = View.GONE
                    binding.d.visibility = View.VISIBLE

                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging only hides the keyboard; unlike hideKeyboard, it does not dismiss the
                // sheet.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    val imm =
                        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.rootView?.findFocus()?.windowToken, 0)
                }
            }
        })
    }

    /**
     * Returns the theme to apply to the dialog.
     */
    override fun getTheme(): Int {
        // Every dialog this fragment creates uses this style.
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun queryCache(charSequence: String): Cursor? {
        // Always null, so there is no cached result for any query.
        return null
    }

    /**
     * Interface definition for a callback when a selection is made.
     */
    interface SelectionListener {
        /**
         * Single pick; selectedItem can be null when confirmSelection is called with null.
         */
        fun onItemSelected3(bottomSheetType: Int, selectedItem: Any?)
        /**
         * Multi-select result; the list is never null, but it may be empty.
         */
        fun onItemsSelected(bottomSheetType: Int, selectedItems: ArrayList<Any?>)
    }
}
