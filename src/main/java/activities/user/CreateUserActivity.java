package activities.user;

import activities.base.RootActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.autocomplete3.AutocompleteFragment;
import app.binding.CustomFieldsBinding;
import app.binding.ItemFormBinding;
import app.common.ExpenseUtil;
import app.kotlin.ItineraryHolder;
import app.network2.NetworkCallback;
import app.purchaserequest.listeners.PurchaseRunnable;
import app.dratania.MenuActionListener;
import app.listeners.ClickHandler4;
import app.listeners.DateFieldBinding;
import app.listeners.DialogClickListener;
import app.listeners.ReportClickListener;
import app.listeners.ScreenActionClickListener;
import app.listeners.SheetActionClickListener;
import app.listeners.SwitchClickListener2;
import app.ui.ClickActionHandler;

import autocomplete.CursorAutoCompleteAdapter;

import com.zoho.expense.R;
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj;
import com.zoho.finance.model.autocomplete.AutocompleteObject;

import api.ApiController;
import database.ContractUris;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import model.settings.Branches;
import model.settings.Policy;
import model.settings.users.User;

import response.ResponseHolder;

import ui.user.listeners.BranchRemoveListener;
import ui.user.listeners.CreateUserPresenter;
import ui.user.listeners.DesignationHintTask;
import ui.user.listeners.DialogDismissListener;
import ui.user.listeners.FilteredItemClickListener;
import ui.user.listeners.PolicyRemoveListener;
import ui.user.listeners.RequestHandler;

/**
 * Creates or edits a user of the organisation: name, e-mail, role, approvers, department,
 * designation, dates of birth and joining, branches and policies, and deletes one. Written from
 * the listeners in ui.user.listeners and the shared click listeners that act on it; the user is
 * sent as entity 87 through the app's ApiController.
 */
public final class CreateUserActivity extends RootActivity implements RequestHandler, NetworkCallback,
        AutocompleteFragment.AutocompleteListener {
    // Read by the decompiled listeners before they use the class; each names it its own way.
    public static final int REQUEST_CODE = 0;
    public static final int initMarker = 0;
    public static final int DEFAULT_REQUEST_CODE = 0;
    public static final int DEFAULT_CODE = 0;
    public static final int CLASS_INIT = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int classInitMarker = 0;
    public static final int DEFAULT_MODE = 0;

    /** Autocomplete constants of the designation and department sheets. */
    public static final int DESIGNATION_AUTOCOMPLETE = 1027;
    public static final int DEPARTMENT_AUTOCOMPLETE = 1038;

    public CreateUserPresenter presenter;
    public ItemFormBinding binding;
    public AutocompleteFragment autocompleteFragment;
    /** The department sheet while it is open (its search field prefills a new department). */
    public AutocompleteFragment departmentView;
    /** Which list the selection sheet shows: 1 gender, 2 role, 3 approves to, 5 default approver, 6 default branch. */
    public int selectionType;
    public int dobDay, dobMonth, dobYear;
    public int dojDay, dojMonth, dojYear;
    public String dateOfBirth;
    public String dateOfJoining;
    public CustomFieldsBinding branchBinding;
    public CustomFieldsBinding policyBinding;
    /** The list the selection sheet shows now. */
    private ListArrayAdapter sheetAdapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ItemFormBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        presenter = new CreateUserPresenter(getIntent());
        presenter.requestHandler = this;
        presenter.requestSender = new ApiController(this, this);
        Calendar today = Calendar.getInstance();
        dobYear = dojYear = today.get(Calendar.YEAR);
        dobMonth = dojMonth = today.get(Calendar.MONTH);
        dobDay = dojDay = today.get(Calendar.DAY_OF_MONTH);
        User user = presenter.user;
        binding.headerLabel.setText(presenter.isEditMode() ? user.getName() : getString(R.string.ze_add_user));
        binding.extraInput.setText(user.getName());
        binding.secondaryInput.setText(user.getLoginID());
        binding.memoInput.setText(user.getMobile());
        binding.quantityInput.setText(user.getEmployeeID());
        binding.summaryLabel.setText(user.getDate_of_birth_formatted());
        binding.detailLabel.setText(user.getDate_of_joining_formatted());
        binding.accountSection.titleView.setText(user.getDepartment());
        binding.costCenterSection.titleView.setText(user.getDesignationName());
        binding.valueLabel.setText(user.getDefaultBranch());
        binding.rateLabel.setText(user.getPolicyName());
        if (user.getLocations() == null) {
            user.setLocations(new ArrayList<>());
        }
        if (user.getPolicies() == null) {
            user.setPolicies(new ArrayList<>());
        }
        branchBinding = CustomFieldsBinding.inflate(getLayoutInflater());
        policyBinding = CustomFieldsBinding.inflate(getLayoutInflater());
        binding.vendorLayout.addView(branchBinding.rootLayout);
        binding.projectLayout.addView(policyBinding.rootLayout);
        // The branches and policies are picked from the custom field's multi-select spinner, their chips below it.
        for (CustomFieldsBinding picker : new CustomFieldsBinding[] {branchBinding, policyBinding}) {
            picker.multiValueDropdownLayout.setVisibility(View.VISIBLE);
            picker.msBoxLayout.setVisibility(View.VISIBLE);
        }
        ItineraryHolder<ArrayList<String>> branchValues = new ItineraryHolder<>();
        ItineraryHolder<ArrayList<String>> policyValues = new ItineraryHolder<>();
        ArrayList<Branches> branches = readBranches();
        ArrayList<Policy> policies = readPolicies();
        populateBranchSpinner(this, branches, branchBinding, branchValues);
        populateBranchViews(this, branches, branchBinding, branchValues);
        populatePolicySpinner(this, policies, policyBinding, policyValues);
        populatePolicyViews(this, policies, policyBinding, policyValues);
        binding.accountSection.container.setOnClickListener(v -> showAutoCompleteSheet(DEPARTMENT_AUTOCOMPLETE));
        binding.costCenterSection.container.setOnClickListener(v -> showAutoCompleteSheet(DESIGNATION_AUTOCOMPLETE));
        binding.noteSection.closeBottomSheet.setOnClickListener(v -> closeDepartmentDropdown());
        // Typing in the sheet's search box narrows the list it shows.
        binding.noteSection.searchText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (sheetAdapter != null) {
                    sheetAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
        // The form's fields open their pickers through the app's shared click listeners.
        binding.unitLabel.setOnClickListener(new DateFieldBinding(8, this));
        binding.totalLabel.setOnClickListener(new ClickHandler4(11, this));
        binding.accountLabel.setOnClickListener(new SwitchClickListener2(10, this));
        binding.costCenterLabel.setOnClickListener(new ScreenActionClickListener(8, this));
        binding.valueLabel.setOnClickListener(new ClickActionHandler(7, this));
        binding.summaryLabel.setOnClickListener(new DialogClickListener(5, this));
        binding.detailLabel.setOnClickListener(new app.listeners2.ClickHandler(8, this));
        binding.imageFrame.setOnClickListener(v -> showPhotoOptions());
        binding.mandatoryLabel.setText(R.string.save);
        binding.mandatoryLabel.setOnClickListener(new ReportClickListener(5, this));
    }

    /** Offers a photo from the camera or from the device's files. */
    private void showPhotoOptions() {
        Dialog dialog = new Dialog(this);
        LinearLayout options = new LinearLayout(this);
        options.setOrientation(LinearLayout.VERTICAL);
        android.widget.TextView camera = new android.widget.TextView(this);
        camera.setText(R.string.zf_core_take_photo);
        android.widget.TextView files = new android.widget.TextView(this);
        files.setText(R.string.ze_choose_from_files);
        options.addView(camera);
        options.addView(files);
        camera.setOnClickListener(new SheetActionClickListener(5, this, dialog));
        files.setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.setContentView(options);
        dialog.show();
    }

    /** Asks before the user is deleted; the dialog's delete button sends the delete. */
    public final void confirmDelete() {
        errorDialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(getString(R.string.zohoexpense_android_common_delete, getString(R.string.ze_user)))
                .setPositiveButton(R.string.ze_common_delete, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        errorDialog.show();
        errorDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(new MenuActionListener(7, this));
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        if (presenter.isEditMode()) {
            menu.add(0, 1, 0, R.string.ze_common_delete);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == 1) {
            confirmDelete();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private ArrayList<Branches> readBranches() {
        ArrayList<Branches> list = new ArrayList<>();
        Cursor cursor = getContentResolver().query(ContractUris.BranchesContract.contentUri, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(new Branches(cursor));
            }
            cursor.close();
        }
        return list;
    }

    private ArrayList<Policy> readPolicies() {
        ArrayList<Policy> list = new ArrayList<>();
        Cursor cursor = getContentResolver().query(ContractUris.PoliciesContract.contentUri, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(new Policy(cursor));
            }
            cursor.close();
        }
        return list;
    }

    private ArrayList<User> readUsers() {
        ArrayList<User> list = new ArrayList<>();
        Cursor cursor = getContentResolver().query(ContractUris.UsersContract.contentUri, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(new User(cursor));
            }
            cursor.close();
        }
        return list;
    }

    private static boolean hasBranch(ArrayList<Branches> picked, Branches branch) {
        for (Branches each : picked) {
            if (TextUtils.equals(each.getBranchId(), branch.getBranchId())) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasPolicy(ArrayList<Policy> picked, Policy policy) {
        for (Policy each : picked) {
            if (TextUtils.equals(each.getPolicy_id(), policy.getPolicy_id())) {
                return true;
            }
        }
        return false;
    }

    /** Offers in the spinner the branches the user does not have yet; picking one adds it. */
    public static void populateBranchSpinner(CreateUserActivity activity, ArrayList locationList, CustomFieldsBinding multiselectBinding, ItineraryHolder dropDownValues) {
        ArrayList<Branches> picked = activity.presenter.user.getLocations();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<Branches> offered = new ArrayList<>();
        names.add(activity.getString(R.string.ze_select_branch));
        for (Object item : locationList) {
            Branches branch = (Branches) item;
            if (!hasBranch(picked, branch)) {
                names.add(branch.getBranchName());
                offered.add(branch);
            }
        }
        dropDownValues.value = names;
        multiselectBinding.multiSelectSpinner.setAdapter(new HintDropdownAdapter(activity, android.R.layout.simple_spinner_item, names));
        multiselectBinding.multiSelectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the hint.
                if (position > 0) {
                    picked.add(offered.get(position - 1));
                    populateBranchSpinner(activity, locationList, multiselectBinding, dropDownValues);
                    populateBranchViews(activity, locationList, multiselectBinding, dropDownValues);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** Shows the user's branches, each with a remove button. */
    public static void populateBranchViews(CreateUserActivity activity, ArrayList locationList, CustomFieldsBinding multiselectBinding, ItineraryHolder dropDownValues) {
        multiselectBinding.flexLayout.removeAllViews();
        ArrayList<Branches> picked = activity.presenter.user.getLocations();
        for (int i = 0; i < picked.size(); i++) {
            View chip = activity.newChip(multiselectBinding.flexLayout, picked.get(i).getBranchName());
            chip.setOnClickListener(new BranchRemoveListener(activity, i, multiselectBinding, dropDownValues, locationList));
        }
    }

    /** Offers in the spinner the policies the user does not have yet; picking one adds it. */
    public static void populatePolicySpinner(CreateUserActivity activity, ArrayList policyList, CustomFieldsBinding multiselectBinding, ItineraryHolder dropDownValues) {
        ArrayList<Policy> picked = activity.presenter.user.getPolicies();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<Policy> offered = new ArrayList<>();
        names.add(activity.getString(R.string.ze_select_policy));
        for (Object item : policyList) {
            Policy policy = (Policy) item;
            if (!hasPolicy(picked, policy)) {
                names.add(policy.getName());
                offered.add(policy);
            }
        }
        dropDownValues.value = names;
        multiselectBinding.multiSelectSpinner.setAdapter(new HintDropdownAdapter(activity, android.R.layout.simple_spinner_item, names));
        multiselectBinding.multiSelectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    picked.add(offered.get(position - 1));
                    populatePolicySpinner(activity, policyList, multiselectBinding, dropDownValues);
                    populatePolicyViews(activity, policyList, multiselectBinding, dropDownValues);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** Shows the user's policies, each with a remove button. */
    public static void populatePolicyViews(CreateUserActivity activity, ArrayList policyList, CustomFieldsBinding multiselectBinding, ItineraryHolder dropDownValues) {
        multiselectBinding.flexLayout.removeAllViews();
        ArrayList<Policy> picked = activity.presenter.user.getPolicies();
        for (int i = 0; i < picked.size(); i++) {
            View chip = activity.newChip(multiselectBinding.flexLayout, picked.get(i).getName());
            chip.setOnClickListener(new PolicyRemoveListener(activity, i, multiselectBinding, dropDownValues, policyList));
        }
    }

    private View newChip(ViewGroup parent, String name) {
        android.widget.TextView chip = new android.widget.TextView(this);
        chip.setText(name);
        chip.setContentDescription(getString(R.string.ze_android_remove));
        parent.addView(chip);
        return chip;
    }

    /** The entries of the selection sheet for selectionType. */
    private ArrayList<Object> selectionItems() {
        ArrayList<Object> items = new ArrayList<>();
        switch (selectionType) {
            case 1:
                items.add(getString(R.string.ze_male));
                items.add(getString(R.string.ze_female));
                break;
            case 2: {
                Cursor cursor = getContentResolver().query(ContractUris.UserRolesContract.contentUri, null, null, null, null);
                if (cursor != null) {
                    int idColumn = cursor.getColumnIndex("role_id");
                    int nameColumn = cursor.getColumnIndex("role_name");
                    while (cursor.moveToNext() && idColumn >= 0 && nameColumn >= 0) {
                        DefaultAutoCompleteObj role = new DefaultAutoCompleteObj();
                        role.id = cursor.getString(idColumn);
                        role.text = cursor.getString(nameColumn);
                        items.add(role);
                    }
                    cursor.close();
                }
                break;
            }
            case 3:
            case 5:
                items.addAll(readUsers());
                break;
            default:
                items.addAll(presenter.user.getLocations());
                break;
        }
        return items;
    }

    private static String labelOf(Object item) {
        if (item instanceof User) {
            return ((User) item).getName();
        }
        if (item instanceof Branches) {
            return ((Branches) item).getBranchName();
        }
        if (item instanceof DefaultAutoCompleteObj) {
            return ((DefaultAutoCompleteObj) item).text;
        }
        return String.valueOf(item);
    }

    /** Opens the selection sheet with the list selectionType names. */
    public final void setupBottomSheet() {
        ListArrayAdapter adapter = new ListArrayAdapter(this, selectionItems());
        binding.noteSection.bottomSheetListView.setAdapter(adapter);
        binding.noteSection.bottomSheetListView.setOnItemClickListener(new FilteredItemClickListener(this, adapter));
        sheetAdapter = adapter;
        binding.noteSection.searchText.setText("");
        binding.noteSection.bottomSheetListView.setVisibility(View.VISIBLE);
        binding.noteSection.autocompleteFrameLayout.setVisibility(View.GONE);
        binding.noteSection.root.setVisibility(View.VISIBLE);
    }

    /** Puts the entry picked on the selection sheet on the user and closes the sheet. */
    public final void applySelection(Object item) {
        User user = presenter.user;
        switch (selectionType) {
            case 1:
                user.setGender(TextUtils.equals(String.valueOf(item), getString(R.string.ze_male)) ? "male" : "female");
                user.setGenderFormatted(String.valueOf(item));
                binding.unitLabel.setText(String.valueOf(item));
                break;
            case 2:
                user.setUserRoleID(((DefaultAutoCompleteObj) item).id);
                user.setUser_role_formatted(((DefaultAutoCompleteObj) item).text);
                binding.totalLabel.setText(((DefaultAutoCompleteObj) item).text);
                break;
            case 3:
                user.setApprovesToId(((User) item).getUser_id());
                user.setApprovesToName(((User) item).getName());
                binding.accountLabel.setText(((User) item).getName());
                break;
            case 5:
                user.setDefaultApproverId(((User) item).getUser_id());
                user.setDefaultApproverName(((User) item).getName());
                binding.costCenterLabel.setText(((User) item).getName());
                break;
            default:
                user.setDefaultBranchID(((Branches) item).getBranchId());
                user.setDefaultBranch(((Branches) item).getBranchName());
                binding.valueLabel.setText(((Branches) item).getBranchName());
                break;
        }
        binding.noteSection.root.setVisibility(View.GONE);
    }

    /** Opens the department (1038) or designation (1027) search in the sheet. */
    public final void showAutoCompleteSheet(int autocompleteConstant) {
        boolean isDepartment = autocompleteConstant == DEPARTMENT_AUTOCOMPLETE;
        SharedPrefsHolder prefs = new SharedPrefsHolder(this);
        String url = ExpenseUtil.buildUrl(isDepartment ? "autocomplete/department" : "autocomplete/designation", "",
                prefs.baseDomain, prefs.dcPrefix, prefs.isPrefix);
        DefaultAutoCompleteObj selected = new DefaultAutoCompleteObj();
        selected.id = isDepartment ? presenter.user.getDepartmentID() : presenter.user.getDesignationID();
        selected.text = isDepartment ? presenter.user.getDepartment() : presenter.user.getDesignationName();
        AutocompleteFragment fragment = AutocompleteFragment.newInstance(
                ExpenseUtil.getAutocompleteBundle(url, "default_autocomplete", selected, autocompleteConstant));
        fragment.listener = this;
        autocompleteFragment = fragment;
        departmentView = isDepartment ? fragment : null;
        getSupportFragmentManager().beginTransaction().replace(R.id.autocomplete_frame_layout, fragment, "autocomplete").commitNow();
        binding.noteSection.bottomSheetListView.setVisibility(View.GONE);
        binding.noteSection.autocompleteFrameLayout.setVisibility(View.VISIBLE);
        binding.noteSection.root.setVisibility(View.VISIBLE);
        // The footer and hint are set once the fragment's views exist.
        binding.rootLayout.post(isDepartment ? new PurchaseRunnable(this, 1) : new DesignationHintTask(this));
    }

    /** Closes the department/designation sheet. */
    public final void closeDepartmentDropdown() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("autocomplete");
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        }
        autocompleteFragment = null;
        departmentView = null;
        binding.noteSection.root.setVisibility(View.GONE);
    }

    public final void setDepartment(String id, String name) {
        presenter.user.setDepartmentID(id);
        presenter.user.setDepartment(name);
        binding.accountSection.titleView.setText(name);
    }

    public final void setDesignation(String id, String name) {
        presenter.user.setDesignationID(id);
        presenter.user.setDesignationName(name);
        binding.costCenterSection.titleView.setText(name);
    }

    /** Picks a photo for the user from the device's files. */
    public final void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 1003);
    }

    /** Takes the form's fields into the user and sends it; name and e-mail are required. */
    public final void saveUser() {
        hideKeyboard();
        String name = binding.extraInput.getText().toString().trim();
        String email = binding.secondaryInput.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email)) {
            binding.requiredLabel.setVisibility(View.VISIBLE);
            Toast.makeText(this, R.string.ze_users_name_email_required, Toast.LENGTH_SHORT).show();
            return;
        }
        User user = presenter.user;
        user.setName(name);
        user.setLoginID(email);
        user.setMobile(binding.memoInput.getText().toString().trim());
        user.setEmployeeID(binding.quantityInput.getText().toString().trim());
        presenter.saveUser();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1003 && data != null && data.getData() != null) {
            presenter.imageUri = data.getData();
            presenter.imagePath = data.getData().toString();
        } else if (requestCode == 1005 && data != null) {
            // The department just created (CreateDepartmentActivity's "dept") becomes the user's.
            departments.Department dept = (departments.Department) data.getSerializableExtra("dept");
            setDepartment(dept.getDepartmentId(), dept.getName());
            closeDepartmentDropdown();
        }
    }

    @Override
    public final void onRequest(String selectedAction, int requestCode, Object inputText) {
        setProgressVisible(true);
    }

    /** ApiController's failure reply (its callback names are swapped: onError brings success). */
    @Override
    public final void onResult(Integer requestId, Object error, String tag) {
        setProgressVisible(false);
        ResponseHolder holder = error instanceof ResponseHolder ? (ResponseHolder) error : null;
        handleError(holder != null ? holder.getCode() : 0, holder != null ? holder.getMessage() : null, "FOREGROUND_REQUEST");
    }

    @Override
    public final void onError(Integer requestId, Object data) {
        setProgressVisible(false);
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public final void onItemSelected2(int id, Object item) {
        DefaultAutoCompleteObj selected = (DefaultAutoCompleteObj) item;
        if (id == DEPARTMENT_AUTOCOMPLETE) {
            setDepartment(selected.id, selected.text);
        } else {
            setDesignation(selected.id, selected.text);
        }
        closeDepartmentDropdown();
    }

    @Override
    public final void onCursorLoaded(int id, Cursor cursor) {
    }

    @Override
    public final CursorAutoCompleteAdapter createAdapter(Cursor cursor, String entity, boolean isMultiSelectNeeded, Object selected, HashMap selectedList, Context context) {
        return new CursorAutoCompleteAdapter(cursor, entity, isMultiSelectNeeded, selected, selectedList, new Object(), context,
                autocompleteFragment != null ? autocompleteFragment.autocompleteConstant : DESIGNATION_AUTOCOMPLETE);
    }

    @Override
    public final void onAutocompleteResults(ArrayList<AutocompleteObject> results) {
    }

    @Override
    public final Cursor queryCache(String searchText) {
        return null;
    }

    /** The data-centre settings the autocomplete urls are built with. */
    private static final class SharedPrefsHolder {
        final boolean isPrefix;
        final String dcPrefix;
        final String baseDomain;

        SharedPrefsHolder(RootActivity activity) {
            isPrefix = activity.requirePrefs().getBoolean("is_prefix", false);
            dcPrefix = activity.requirePrefs().getString("dc_prefix", "eu");
            baseDomain = activity.requirePrefs().getString("dc_basedomain", "");
        }
    }

    /** The selection sheet's list; typing in the sheet's search box narrows it. */
    public final class ListArrayAdapter extends ArrayAdapter<Object> {
        public final ArrayList<Object> listItems;
        public ArrayList<Object> filteredListItems;
        private Filter filter;

        public ListArrayAdapter(Context context, ArrayList<Object> items) {
            super(context, android.R.layout.simple_list_item_1);
            this.listItems = items;
            this.filteredListItems = new ArrayList<>(items);
        }

        @Override
        public int getCount() {
            return filteredListItems.size();
        }

        @Override
        public Object getItem(int position) {
            return filteredListItems.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            android.widget.TextView view = (android.widget.TextView) super.getView(position, convertView, parent);
            view.setText(labelOf(filteredListItems.get(position)));
            return view;
        }

        @Override
        public Filter getFilter() {
            if (filter == null) filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    ArrayList<Object> matches = new ArrayList<>();
                    String text = constraint == null ? "" : constraint.toString().toLowerCase();
                    for (Object item : listItems) {
                        if (labelOf(item).toLowerCase().contains(text)) {
                            matches.add(item);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = matches;
                    results.count = matches.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    filteredListItems = (ArrayList<Object>) results.values;
                    notifyDataSetChanged();
                }
            };
            return filter;
        }
    }
}
