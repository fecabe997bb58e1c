/*
 * Shows a searchable pick list whose rows come from a local database cache, filled page by page
 * from a server endpoint, with single or multi selection. Arguments and saved state both pass
 * through restoreState. onCreate then builds the AutoCompleteRepository and, for pickers not at
 * project level, empties that entity's cached rows before the first search in onViewCreated.
 * performSearch chooses between a server request and a local query, then asks the listener for an
 * adapter over the resulting cursor. The listener must be set before onViewCreated, because
 * adapter creation and project-level queries go through it; without it the list gets no adapter.
 */
package app.autocomplete3;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;
import app.autocomplete2.AutoCompleteRepository;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ViewUtils;
import app.listeners2.DialogActionClickListener;
import app.listeners2.TravelOptionClickListener;
import app.lookup.CursorRecyclerAdapter;
import app.ui.binding.ExpenseFormBinding;
import app.ui3.AppUtils;

import autocomplete.CursorAutoCompleteAdapter;
import compat.ContextHelper;
import listeners.TransportCursorMapper;
import requests.RequestOptions;
import tasks.FragmentTask;
import views.ViewFinder;

import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.database.ZFinanceDB;
import com.zoho.finance.model.autocomplete.AutocompleteObject;
import views.textViewUtils.RobotoRegularTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class AutocompleteFragment extends Fragment {
    public String label;
    public boolean isMultiSelectNeeded;
    /**
     * With fromProjectLevelDb set, its decimal string becomes the repository's entity key in
     * onCreate.
     */
    public int autocompleteConstant;
    /**
     * Sends local queries to the listener's queryCache instead of the repository's entity table,
     * and skips the cache clearing in onCreate.
     */
    public boolean fromProjectLevelDb;
    /**
     * Row source for getItemIdAt and getRecordAt; while it is null, a position is used as its own
     * id.
     */
    public Cursor dataCursor;
    public AutoCompleteRepository repository;
    public CursorRecyclerAdapter listAdapter;
    /**
     * Set in onCreateView; the view accessors and performSearch throw
     * UninitializedPropertyAccessException if they need it while it is still null.
     */
    public ExpenseFormBinding mBinding;
    public AutocompleteListener listener;
    /**
     * Multi-select picks, grouped in lists under string keys; it is handed to the adapter and
     * saved with the state, and onViewCreated shows the total size of all lists.
     */
    public HashMap<String, ArrayList<Object>> selectedList = new HashMap<>();
    /**
     * A plain Object stands for no single selection; it isn't Serializable, so onSaveInstanceState
     * skips it and restoreState brings back a fresh placeholder.
     */
    public Object selected = new Object();
    /**
     * Column matched by the LIKE pattern in local queries; restoreState replaces it with an empty
     * string when the bundle has no search_column.
     */
    public String searchColumn = "text";
    /**
     * Endpoint base; performSearch appends the search_text and paging parameters to it.
     */
    public String url = "";
    /**
     * Picks the DAO table in getRecordAt and the rows cleared in onCreate; user_autocomplete and
     * customer_autocomplete each have a table of their own.
     */
    public String entity = "";
    public String[] extraValues = new String[0];
    /**
     * A colour resource id, not a colour value; onViewCreated resolves it to tint the done button
     * and the add-new icon.
     */
    public int color = R.color.green_text;
    /**
     * When false, performSearch with fetchFromServer set always asks the server and never checks
     * cached pages.
     */
    public boolean isCacheNeeded = true;

    /**
     * Loads the full record behind a list position: the id comes from getItemIdAt, and the entity
     * picks the DAO query. For example, with entity customer_autocomplete and row 3 holding id
     * "42", position 3 queries the customer table for "42". Any other entity goes to the default
     * table, keyed by both id and entity.
     */
    public static final Serializable getRecordAt(AutocompleteFragment autocompleteFragment, int position) {
        Context requireContext = autocompleteFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        ZFinanceDB instance = ZFinanceDB.Companion.getInstance(requireContext);
        String str = autocompleteFragment.entity;
        if (Intrinsics.areEqual(str, "user_autocomplete")) {
            return instance.getPrimaryDao().getUserAutoComplete(autocompleteFragment.getItemIdAt(position));
        }
        if (Intrinsics.areEqual(str, "customer_autocomplete")) {
            return instance.getPrimaryDao().getCustomerAutoComplete(autocompleteFragment.getItemIdAt(position));
        }
        return instance.getPrimaryDao().getDefaultAutoComplete(autocompleteFragment.getItemIdAt(position), autocompleteFragment.entity);
    }

    /**
     * Sets the header text only once the binding exists; a call made before onCreateView does
     * nothing, and the name is not kept.
     */
    public final void setEntityName(String entityName) {
        Intrinsics.checkNotNullParameter(entityName, "entityName");
        ExpenseFormBinding expenseFormBinding = this.mBinding;
        if (expenseFormBinding != null) {
            if (expenseFormBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            expenseFormBinding.entityName.setText(entityName);
        }
    }

    /**
     * A picker with the given arguments (ExpenseUtil.getAutocompleteBundle makes them), read as the
     * fragment reads its saved state.
     */
    public static AutocompleteFragment newInstance(Bundle args) {
        AutocompleteFragment fragment = new AutocompleteFragment();
        // restoreState sets color with getInt, which gives 0 when the key is absent, so the
        // field's default is kept aside first.
        int color = fragment.color;
        fragment.restoreState(args);
        // Arguments that name no colour keep the picker's own.
        if (!args.containsKey("color")) {
            fragment.color = color;
        }
        return fragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Saved state, when present, overrides the fields before they are used to set up the
        // repository.
        if (bundle != null) {
            restoreState(bundle);
        }
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        AutoCompleteRepository autoCompleteRepository = new AutoCompleteRepository(requireActivity);
        this.repository = autoCompleteRepository;
        // Project-level pickers key the repository by the constant as a string, so 7 becomes "7",
        // and they keep their cached rows.
        if (this.fromProjectLevelDb) {
            String valueOf = String.valueOf(this.autocompleteConstant);
            Intrinsics.checkNotNullParameter(valueOf, "uniqueEntity");
            autoCompleteRepository.entity = valueOf;
        } else {
            String str = this.entity;
            Intrinsics.checkNotNullParameter(str, "uniqueEntity");
            autoCompleteRepository.entity = str;
            // Other pickers start from an empty cache: the search index and every row of this
            // entity are removed, and for the two named entities the user or customer table is
            // cleared as well. This runs on every creation, recreation included.
            AutoCompleteRepository autoCompleteRepository2 = this.repository;
            if (autoCompleteRepository2 != null) {
                String str2 = this.entity;
                Intrinsics.checkNotNullParameter(str2, "entity");
                ZFinanceDB zFinanceDB = autoCompleteRepository2.database;
                zFinanceDB.getPrimaryDao().clearSearchIndex();
                zFinanceDB.getPrimaryDao().deleteByEntity(str2);
                if (str2.equals("user_autocomplete")) {
                    zFinanceDB.getPrimaryDao().clearUsers();
                } else if (str2.equals("customer_autocomplete")) {
                    zFinanceDB.getPrimaryDao().clearCustomers();
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Each required child is looked up in turn while id tracks the one being checked, so a
        // missing view fails with its resource name in the NullPointerException at the end.
        View inflate = getLayoutInflater().inflate(R.layout.zf_core_autocomplete, viewGroup, false);
        int id = R.id.add_new_data;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(inflate, id);
        if (appCompatImageView != null) {
            id = R.id.autocomplete_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, id);
            if (recyclerView != null) {
                id = R.id.button_name;
                // button_name, empty_text and search_layout are only checked to exist; the binding
                // keeps no reference to them.
                if (((RobotoRegularTextView) ViewFinder.findChildViewById(inflate, id)) != null) {
                    id = R.id.cancel_search;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(inflate, id);
                    if (appCompatImageView2 != null) {
                        id = R.id.empty_text;
                        if (((RobotoRegularTextView) ViewFinder.findChildViewById(inflate, id)) != null) {
                            id = R.id.entity_name;
                            RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) ViewFinder.findChildViewById(inflate, id);
                            if (robotoRegularTextView != null) {
                                id = R.id.multiselect_bottom_layout;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, id);
                                if (relativeLayout != null) {
                                    id = R.id.multiselect_count;
                                    RobotoRegularTextView robotoRegularTextView2 = (RobotoRegularTextView) ViewFinder.findChildViewById(inflate, id);
                                    if (robotoRegularTextView2 != null) {
                                        id = R.id.multiselect_done_button;
                                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, id);
                                        if (linearLayout != null) {
                                            id = R.id.progressbar;
                                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(inflate, id);
                                            if (progressBar != null) {
                                                id = R.id.search_layout;
                                                if (((LinearLayout) ViewFinder.findChildViewById(inflate, id)) != null) {
                                                    id = R.id.search_text;
                                                    EditText editText = (EditText) ViewFinder.findChildViewById(inflate, id);
                                                    if (editText != null) {
                                                        this.mBinding = new ExpenseFormBinding((RelativeLayout) inflate, appCompatImageView, recyclerView, appCompatImageView2, robotoRegularTextView, relativeLayout, robotoRegularTextView2, linearLayout, progressBar, editText);
                                                        // Once the binding exists, the fields are read again
                                                        // from the saved bundle.
                                                        if (bundle != null) {
                                                            restoreState(bundle);
                                                        }
                                                        ExpenseFormBinding expenseFormBinding = this.mBinding;
                                                        if (expenseFormBinding != null) {
                                                            return expenseFormBinding.rootView;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                        throw null;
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // These keys match the ones restoreState reads. The listener, repository and cursors
        // aren't saved; onCreate builds a new repository.
        bundle.putString("url", this.url);
        bundle.putString("entity", this.entity);
        bundle.putSerializable("selected_list", this.selectedList);
        // A serializable selection is wrapped in a list and stored as one Serializable;
        // restoreState reads back element 0, or a placeholder when none was stored.
        if (this.selected instanceof Serializable) {
            bundle.putSerializable("selected", CollectionsKt.arrayListOf(this.selected));
        }
        bundle.putBoolean("is_multi_select_needed", this.isMultiSelectNeeded);
        bundle.putString("search_column", this.searchColumn);
        bundle.putInt("autocomplete_constant", this.autocompleteConstant);
        bundle.putBoolean("from_project_level_db", this.fromProjectLevelDb);
        bundle.putBoolean("is_cache_needed", this.isCacheNeeded);
        bundle.putInt("color", this.color);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Runs the first search with empty text and server fetching allowed; this sets the adapter
        // before the layout manager is attached below.
        performSearch("", true);
        ExpenseFormBinding expenseFormBinding = this.mBinding;
        if (expenseFormBinding != null) {
            RecyclerView recyclerView = expenseFormBinding.autocompleteRecyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            ExpenseFormBinding expenseFormBinding2 = this.mBinding;
            if (expenseFormBinding2 != null) {
                // Two watchers share the search field. This one hands the text to SearchLambda 500
                // ms after the last edit, while the next one filters the local cache on every
                // keystroke.
                expenseFormBinding2.searchText.addTextChangedListener(new DebouncedTextWatcher(new SearchLambda(0, this)));
                ExpenseFormBinding expenseFormBinding3 = this.mBinding;
                if (expenseFormBinding3 != null) {
                    expenseFormBinding3.searchText.addTextChangedListener(new SearchTextWatcher(this));
                    ExpenseFormBinding expenseFormBinding4 = this.mBinding;
                    if (expenseFormBinding4 != null) {
                        expenseFormBinding4.cancelSearch.setOnClickListener(new TravelOptionClickListener(6, this));
                        ExpenseFormBinding expenseFormBinding5 = this.mBinding;
                        if (expenseFormBinding5 != null) {
                            expenseFormBinding5.multiselectDoneButton.setOnClickListener(new DialogActionClickListener(6, this));
                            ExpenseFormBinding expenseFormBinding6 = this.mBinding;
                            if (expenseFormBinding6 != null) {
                                // The done button's background is tinted only when it has one;
                                // color is resolved against the current context each time.
                                Drawable background = expenseFormBinding6.multiselectDoneButton.getBackground();
                                if (background != null) {
                                    background.setTint(ContextHelper.ColorResolver.getColor(requireContext(), this.color));
                                }
                                ExpenseFormBinding expenseFormBinding7 = this.mBinding;
                                if (expenseFormBinding7 != null) {
                                    int tintColor = ContextHelper.ColorResolver.getColor(requireContext(), this.color);
                                    expenseFormBinding7.addNewData.setColorFilter(tintColor);
                                    ExpenseFormBinding expenseFormBinding8 = this.mBinding;
                                    if (expenseFormBinding8 != null) {
                                        // The count is the sum of all list sizes: one key holding
                                        // 2 items and another holding 1 give "3".
                                        Collection<ArrayList<Object>> values = this.selectedList.values();
                                        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
                                        int selectedCount = 0;
                                        for (ArrayList<Object> list : values) {
                                            selectedCount += list.size();
                                        }
                                        String valueOf = String.valueOf(selectedCount);
                                        expenseFormBinding8.multiselectCount.setText(valueOf);
                                        ExpenseFormBinding expenseFormBinding9 = this.mBinding;
                                        if (expenseFormBinding9 != null) {
                                            // 8 is View.GONE and 0 is View.VISIBLE, so the bar
                                            // shows only in multi-select mode.
                                            expenseFormBinding9.multiselectBottomLayout.setVisibility(!this.isMultiSelectNeeded ? 8 : 0);
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    // When fetchFromServer is set, the server is asked for the next page unless the cache already covers the search text.
    public final void performSearch(String searchText, boolean fetchFromServer) {
        Cursor cursor;
        if (fetchFromServer) {
            String pattern = "%" + searchText + "%";
            boolean cacheNeeded = this.isCacheNeeded;
            String searchParam = "";
            int shouldFetch;
            if (cacheNeeded) {
                AutoCompleteRepository autoCompleteRepository = this.repository;
                // Counts the cached page rows for the exact search text. The repository from
                // onCreate is required here, because a null count fails the check below.
                Cursor cachedPages = autoCompleteRepository != null ? autoCompleteRepository.searchAutoComplete(searchText) : null;
                Integer count = cachedPages != null ? Integer.valueOf(cachedPages.getCount()) : null;
                if (cachedPages != null) {
                    cachedPages.close();
                }
                Intrinsics.checkNotNull(count);
                // An empty cache with empty text always fetches. Otherwise non-empty text walks
                // its prefixes, and empty text asks isFetchRequired directly.
                if (count.intValue() > 0 || searchText.length() != 0) {
                    if (searchText.length() > 0) {
                        AutoCompleteRepository autoCompleteRepository2 = this.repository;
                        // For non-empty text, isFetchRequired("") being false means no fetch.
                        // Otherwise the loop tries prefixes from longest to shortest: a prefix
                        // with no cached rows leaves shouldFetch as it is, and the first cached
                        // prefix that needs no fetch sets it to 0 and stops. For "abc": "abc" has
                        // no rows, "ab" has rows and isFetchRequired("ab") is false, so no request
                        // is sent. If no prefix has rows, the server is asked.
                        if (autoCompleteRepository2 == null || autoCompleteRepository2.isFetchRequired("")) {
                            int length = searchText.length();
                            shouldFetch = 1;
                            for (; length > 0; length--) {
                                AutoCompleteRepository autoCompleteRepository3 = this.repository;
                                Cursor prefixCursor;
                                if (autoCompleteRepository3 != null) {
                                    String substring = searchText.substring(0, length);
                                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                                    prefixCursor = autoCompleteRepository3.searchAutoComplete(substring);
                                } else {
                                    prefixCursor = null;
                                }
                                Intrinsics.checkNotNull(prefixCursor);
                                int prefixCount = prefixCursor.getCount();
                                prefixCursor.close();
                                if (prefixCount != 0) {
                                    AutoCompleteRepository autoCompleteRepository4 = this.repository;
                                    if (autoCompleteRepository4 != null) {
                                        String substring2 = searchText.substring(0, length);
                                        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                                        shouldFetch = autoCompleteRepository4.isFetchRequired(substring2) ? 1 : 0;
                                    } else {
                                        shouldFetch = 0;
                                    }
                                }
                                if (shouldFetch == 0) {
                                    break;
                                }
                            }
                        } else {
                            shouldFetch = 0;
                        }
                    } else {
                        // Empty text with cached rows fetches only when isFetchRequired holds for
                        // that text.
                        AutoCompleteRepository autoCompleteRepository5 = this.repository;
                        if (autoCompleteRepository5 != null && autoCompleteRepository5.isFetchRequired(searchText)) {
                            shouldFetch = 1;
                        } else {
                            shouldFetch = 0;
                        }
                    }
                } else {
                    shouldFetch = 1;
                }
            } else {
                shouldFetch = 1;
            }
            // No request is sent once the fragment is detached; the list then falls back to the
            // local queries below.
            if (shouldFetch != 0 && isAdded()) {
                ExpenseFormBinding expenseFormBinding = this.mBinding;
                if (expenseFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The visibility changes go through post, so they run from the views' message
                // queue after the current work.
                expenseFormBinding.progressbar.post(() -> mBinding.progressbar.setVisibility(View.VISIBLE));
                ExpenseFormBinding expenseFormBinding2 = this.mBinding;
                if (expenseFormBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                expenseFormBinding2.cancelSearch.post(() -> mBinding.cancelSearch.setVisibility(View.GONE));
                AutoCompleteRepository autoCompleteRepository6 = this.repository;
                Cursor c = autoCompleteRepository6 != null ? autoCompleteRepository6.searchAutoComplete(searchText) : null;
                String additionalParam;
                // Paging: every cached page row for this text with hasMorePage 1 rewrites
                // additionalParam, so the last such row wins. Page 2 with per_page 25 gives
                // "&page=3&per_page=25", and page 0 with per_page 0 is clamped to
                // "&page=1&per_page=10". With no such row, the request carries no paging
                // parameters.
                if ((c != null ? c.getCount() : 0) > 0) {
                    additionalParam = "";
                    while (c != null && c.moveToNext()) {
                        if (c.getInt(c.getColumnIndex("hasMorePage")) == 1) {
                            int page = c.getInt(c.getColumnIndex("page")) + 1;
                            int perPage = c.getInt(c.getColumnIndex("per_page"));
                            StringBuilder builder = new StringBuilder("");
                            if (perPage < 1) {
                                perPage = 10;
                            }
                            if (page < 1) {
                                page = 1;
                            }
                            String pageParams = builder.append("&page=").append(page).append("&per_page=").append(perPage).toString();
                            Intrinsics.checkNotNullExpressionValue(pageParams, "toString(...)");
                            additionalParam = pageParams.toString();
                        }
                    }
                } else {
                    additionalParam = "";
                }
                if (c != null) {
                    c.close();
                }
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                AutocompleteResponseCallback responseCallback = new AutocompleteResponseCallback(this, searchText);
                ApiClient apiClient = new ApiClient();
                apiClient.context = requireContext;
                apiClient.callback = responseCallback;
                apiClient.requestQueue = BaseAppDelegate.InstanceAccess.getInstance().getRequestQueue();
                apiClient.responseListener = apiClient;
                apiClient.errorListener = apiClient;
                String mUrl = this.url;
                Intrinsics.checkNotNullParameter(mUrl, "mUrl");
                Intrinsics.checkNotNullParameter(searchText, "searchText");
                Intrinsics.checkNotNullParameter(additionalParam, "additionalParam");
                try {
                    // If encoding throws, searchParam stays empty and the request goes out without
                    // search text.
                    searchParam = AppUtils.appendUrlEncodedJson("&search_text=", searchText);
                } catch (Exception unused) {
                }
                // The reply goes to AutocompleteResponseCallback along with this search text.
                // Meanwhile cursor stays null, so queryLocal below fills the list with what is
                // cached now.
                apiClient.sendRequest(0, mUrl + searchParam + additionalParam, -1, RequestOptions.RequestPriority.IMMEDIATE, "", null, "FOREGROUND_REQUEST", 0);
                cursor = null;
            } else if (this.fromProjectLevelDb) {
                AutocompleteListener autocompleteListener = this.listener;
                if (autocompleteListener != null) {
                    cursor = autocompleteListener.queryCache(searchText);
                } else {
                    cursor = null;
                }
            } else {
                AutoCompleteRepository autoCompleteRepository7 = this.repository;
                if (autoCompleteRepository7 != null) {
                    cursor = autoCompleteRepository7.searchEntityTable(pattern, this.searchColumn);
                } else {
                    cursor = null;
                }
            }
        } else {
            cursor = null;
        }
        // Also reached when fetchFromServer is false.
        if (cursor == null) {
            cursor = queryLocal(searchText);
        }
        AutocompleteListener autocompleteListener2 = this.listener;
        // The listener builds the adapter, and the selected and selectedList objects are passed to
        // it; without a listener the RecyclerView gets a null adapter.
        CursorAutoCompleteAdapter createAdapter = autocompleteListener2 != null ? autocompleteListener2.createAdapter(cursor, this.entity, this.isMultiSelectNeeded, this.selected, this.selectedList, getContext()) : null;
        this.listAdapter = createAdapter;
        ExpenseFormBinding expenseFormBinding3 = this.mBinding;
        if (expenseFormBinding3 != null) {
            expenseFormBinding3.autocompleteRecyclerView.setAdapter(createAdapter);
            ExpenseFormBinding expenseFormBinding4 = this.mBinding;
            if (expenseFormBinding4 != null) {
                expenseFormBinding4.autocompleteRecyclerView.post(new FragmentTask(1, this));
                CursorRecyclerAdapter cursorRecyclerAdapter = this.listAdapter;
                if (cursorRecyclerAdapter != null) {
                    cursorRecyclerAdapter.bindHolder(new AutocompleteCursorListener(this, cursor));
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Valid only after onCreateView; before that it throws UninitializedPropertyAccessException.
     */
    public final AppCompatImageView getAddNewDataView() {
        ExpenseFormBinding expenseFormBinding = this.mBinding;
        if (expenseFormBinding != null) {
            AppCompatImageView appCompatImageView = expenseFormBinding.addNewData;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "addNewData");
            return appCompatImageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Every field below is overwritten whether or not its key is present. Missing strings become
     * empty, missing booleans false and missing ints 0, and a missing or non-HashMap selected_list
     * becomes an empty map. A caller that relies on a field default, as newInstance does for
     * color, must apply it again.
     */
    public final void restoreState(Bundle bundle) {
        ArrayList arrayList;
        String string = bundle.getString("url");
        String str = "";
        if (string == null) {
            string = str;
        }
        this.url = string;
        String string2 = bundle.getString("entity");
        if (string2 == null) {
            string2 = str;
        }
        this.entity = string2;
        Serializable serializable = bundle.getSerializable("selected");
        if (serializable instanceof ArrayList) {
            arrayList = (ArrayList) serializable;
        } else {
            arrayList = null;
        }
        Object obj;
        // Element 0 of the saved one-item list is the selection; a value that is not a list, or a
        // null element, gives a fresh placeholder Object.
        if (arrayList == null || (obj = arrayList.get(0)) == null) {
            obj = new Object();
        }
        this.selected = obj;
        this.autocompleteConstant = bundle.getInt("autocomplete_constant");
        String string3 = bundle.getString("search_column");
        if (string3 != null) {
            str = string3;
        }
        this.searchColumn = str;
        this.isMultiSelectNeeded = bundle.getBoolean("is_multi_select_needed");
        Serializable serializable2 = bundle.getSerializable("selected_list");
        HashMap hashMap = null;
        if (serializable2 instanceof HashMap) {
            hashMap = (HashMap) serializable2;
        }
        if (hashMap == null) {
            hashMap = new HashMap();
        }
        this.selectedList = hashMap;
        this.fromProjectLevelDb = bundle.getBoolean("from_project_level_db");
        this.isCacheNeeded = bundle.getBoolean("is_cache_needed");
        this.color = bundle.getInt("color");
    }

    /**
     * Reads local rows only. Project-level pickers pass the raw text to the listener's queryCache;
     * others search searchColumn with a contains pattern, so "ab" becomes "%ab%". Returns null
     * when neither source exists.
     */
    public final Cursor queryLocal(String searchText) {
        Cursor cursor;
        if (this.fromProjectLevelDb) {
            AutocompleteListener autocompleteListener = this.listener;
            if (autocompleteListener != null) {
                return autocompleteListener.queryCache(searchText);
            }
            return null;
        }
        String pattern = "%" + searchText + "%";
        AutoCompleteRepository autoCompleteRepository = this.repository;
        if (autoCompleteRepository != null) {
            cursor = autoCompleteRepository.searchEntityTable(pattern, this.searchColumn);
        } else {
            cursor = null;
        }
        return cursor;
    }

    /**
     * Moves dataCursor to the position and returns its id column as text, so a null id gives the
     * string "null". With no dataCursor, the position itself is returned, so 4 gives "4".
     */
    public final String getItemIdAt(int position) {
        String valueOf;
        Cursor cursor = this.dataCursor;
        if (cursor != null) {
            String id = null;
            if (cursor != null) {
                cursor.moveToPosition(position);
            }
            Cursor cursor2 = this.dataCursor;
            if (cursor2 != null) {
                int columnIndex = cursor2.getColumnIndex("id");
                Cursor cursor3 = this.dataCursor;
                if (cursor3 != null) {
                    id = cursor3.getString(columnIndex);
                }
            }
            valueOf = String.valueOf(id);
        } else {
            valueOf = String.valueOf(position);
        }
        return valueOf;
    }

    /**
     * Like getAddNewDataView, this needs the binding from onCreateView.
     */
    public final EditText getSearchEditText() {
        ExpenseFormBinding expenseFormBinding = this.mBinding;
        if (expenseFormBinding != null) {
            EditText editText = expenseFormBinding.searchText;
            Intrinsics.checkNotNullExpressionValue(editText, "searchText");
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    // Method names as the fragment's listeners call them and its screens implement them.
    public interface AutocompleteListener {
        /**
         * By default a selection change is accepted and ignored; SelectionDefaults only rejects a
         * null map.
         */
        default void onMultiSelectChanged(int id, HashMap selectedList) {
            SelectionDefaults.onSelectedListChanged(selectedList);
        }

        void onItemSelected2(int id, Object item);

        void onCursorLoaded(int id, Cursor cursor);

        CursorAutoCompleteAdapter createAdapter(Cursor cursor, String entity, boolean isMultiSelectNeeded, Object selected, HashMap selectedList, Context context);

        void onAutocompleteResults(ArrayList<AutocompleteObject> results);

        /**
         * Supplies rows for project-level pickers in place of the repository, both for local
         * queries and when no request is sent.
         */
        Cursor queryCache(String searchText);

        public final class SelectionDefaults {
            public static void onSelectedListChanged(HashMap hashMap) {
                Intrinsics.checkNotNullParameter(hashMap, "selectedList");
            }
        }
    }
}
