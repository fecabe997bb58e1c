/*
 * Lets the user create, edit or clone a role, set its permissions and delete an existing role, by
 * exchanging requests with a background service. onCreate picks the mode from the launching
 * intent, then either sends a load request or restores a saved RolesDetails. A loaded role arrives
 * in onTaskResult, which calls populateRoleViews to build checkbox rows and an approver spinner
 * from the role's four permission entities. Each checkbox is tagged with its permission name, so
 * collectRoleData can find it again, copy its state back into the same Permission objects and
 * build the JSON sent on save. One serviceIntent is reused for every request, and its extras are
 * overwritten before each start.
 */
package activities;

import activities.base.RootActivity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import common.AppDelegate;

import com.zoho.expense.R;

import database.ContractUris;

import app.common.DialogHelper;
import app.common.ExpenseUtil;

import permissions.EntityPermissions;
import permissions.Permission;
import permissions.UserPermissions;

import java.util.ArrayList;

import model.settings.users.RolesDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import service.ZExpenseService;

import util.DetachableResultReceiver;

/**
 *
 * CreateRoleActivity creates, edits, clones and deletes a role.
 * It provides the necessary options for the user to set the permissions of the role.
 */
public class CreateRoleActivity extends RootActivity {
    public EditText roleNameInput, descriptionInput;
    public LinearLayout expenseReportsLayout, approvalLayout, settingsLayout;
    public FrameLayout progressBar;
    public ScrollView rootView;
    public Spinner approverSpinner;
    /**
     * Built once in onCreate with the status receiver attached; the load, save and delete requests
     * all reuse it, changing only the "entity", "entity_id" and "json" extras.
     */
    public Intent serviceIntent;
    /**
     * Null until the role is loaded or restored; while it is null, populateRoleViews does nothing
     * and onPrepareOptionsMenu shows no actions.
     */
    public RolesDetails roleDetails;
    /**
     * isEditMode is set only when a role_id was passed in. viewOthersEnabled decides which
     * approver list the spinner gets. approveReportEnabled holds the loaded report_approve state
     * so the spinner's initial position can be chosen.
     */
    public boolean isEditMode, viewOthersEnabled, approveReportEnabled;
    /**
     * These refer to the Permission objects inside roleDetails, not copies, so collectRoleData
     * writes checkbox states straight back into the role.
     */
    public EntityPermissions expenseReportPermissions, approvalPermissions, settingsPermissions, reimbursementPermissions;
    public ArrayList<EntityPermissions> entityPermissionList;
    /**
     * Two-entry (none, direct reports) and three-entry (adds whole company) spinner lists; they
     * must exist before populateRoleViews runs, including on the restore path in onCreate.
     */
    public String[] approverOptions, approverOptionsWithCompany;
    public JSONArray permissionsArray;
    /**
     * Request body built by collectRoleData: role_name, description and a permissions array
     * holding one object per entity.
     */
    public JSONObject roleJson;
    public androidx.appcompat.app.AlertDialog confirmDialog;
    /**
     * Set only in edit mode; delete uses it, and so does clone, which passes it on to the new
     * activity instance.
     */
    public String roleId;

    /**
     * Switches the approver spinner between the two lists when the view-others checkbox changes,
     * keeping the user's choice where it still fits.
     */
    public final CompoundButton.OnCheckedChangeListener viewOthersCheckListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Null when the role has no report_approve permission, because then populateRoleViews
            // never created the spinner.
            if (approverSpinner != null) {
                int position = approverSpinner.getSelectedItemPosition();
                ArrayAdapter<String> adapter;
                if (isChecked) {
                    adapter = new ArrayAdapter<String>(CreateRoleActivity.this, R.layout.permission_spinner_element, approverOptionsWithCompany);
                    viewOthersEnabled = true;
                } else {
                    adapter = new ArrayAdapter<String>(CreateRoleActivity.this, R.layout.permission_spinner_element, approverOptions);
                }
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                approverSpinner.setAdapter(adapter);
                // Example: "whole company" (position 2) is selected and the box is unchecked; the
                // new two-entry list has count 2, so min(2, 1) = 1 selects "direct reports".
                // Position 0 needs no call because a new adapter starts at 0.
                if (position > 0) {
                    approverSpinner.setSelection(Math.min(position, adapter.getCount() - 1));
                }
            }
        }
    };

    /**
     * Builds one labelled checkbox for a permission. The tag set to the permission name is the key
     * that collectRoleData later passes to findViewWithTag to read the box.
     */
    public final LinearLayout createPermissionRow(Permission permission) {
        // Inflated with a null parent; the caller adds the returned row to one of the permission
        // layouts.
        LinearLayout checkboxLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.permission_checkbox_layout, null);
        TextView checkboxLabel = checkboxLayout.findViewById(R.id.permission_label);
        CheckBox checkboxView = checkboxLayout.findViewById(R.id.permission_checkbox);
        checkboxView.setButtonTintList(ColorStateList.valueOf(ExpenseUtil.getThemeColor(CreateRoleActivity.this)));
        checkboxLabel.setText(permission.label);
        checkboxView.setChecked(permission.isEnabled);
        checkboxView.setTag(permission.name);
        return checkboxLayout;
    }

    /**
     * Builds the permission UI from roleDetails. It expects all four entities (expense_report,
     * approvals, employee_reimbursement, setting) to be present, because every later loop
     * dereferences their fields.
     */
    public final void populateRoleViews() {
        if (roleDetails != null) {
            // Name and description are filled only when editing; a new or cloned role shows empty
            // inputs.
            if (isEditMode) {
                roleNameInput.setText(roleDetails.getRoleDispName());
                descriptionInput.setText(roleDetails.getDescription());
            }
            ArrayList<EntityPermissions> entityPermissions = roleDetails.getUserPermissionsDetails().entityPermissions;
            int size = entityPermissions.size();
            for (int i = 0; i < size; i++) {
                // Any entity with another name is ignored. If a name occurs twice, the later entry
                // wins.
                if (entityPermissions.get(i).entity.equals("expense_report")) {
                    expenseReportPermissions = entityPermissions.get(i);
                } else if (entityPermissions.get(i).entity.equals("approvals")) {
                    approvalPermissions = entityPermissions.get(i);
                } else if (entityPermissions.get(i).entity.equals("employee_reimbursement")) {
                    reimbursementPermissions = entityPermissions.get(i);
                } else if (entityPermissions.get(i).entity.equals("setting")) {
                    settingsPermissions = entityPermissions.get(i);
                }
            }

            size = expenseReportPermissions.morePermissions.size();
            expenseReportsLayout.removeAllViews();
            for (int i = 0; i < size; i++) {
                expenseReportsLayout.addView(createPermissionRow(expenseReportPermissions.morePermissions.get(i)));
            }

            // The approval entity takes three passes in a fixed order. The first adds the
            // view-others checkbox and records its state. The second builds the spinner with the
            // list that state selects. The third sets the spinner's position and adds the
            // remaining rows.
            size = approvalPermissions.morePermissions.size();
            approvalLayout.removeAllViews();
            for (int i = 0; i < size; i++) {
                Permission permission = approvalPermissions.morePermissions.get(i);
                if (permission.name.equals("view_others_expense_report")) {
                    LinearLayout checkboxLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.permission_checkbox_layout, null);
                    TextView checkboxLabel = checkboxLayout.findViewById(R.id.permission_label);
                    CheckBox checkboxView = checkboxLayout.findViewById(R.id.permission_checkbox);
                    checkboxView.setButtonTintList(ColorStateList.valueOf(ExpenseUtil.getThemeColor(CreateRoleActivity.this)));
                    checkboxLabel.setText(permission.label);
                    checkboxView.setChecked(permission.isEnabled);
                    checkboxView.setTag(permission.name);
                    approvalLayout.addView(checkboxLayout);
                    viewOthersEnabled = permission.isEnabled;
                    // The listener is attached after setChecked, so the initial state set here
                    // does not trigger an adapter swap.
                    checkboxView.setOnCheckedChangeListener(viewOthersCheckListener);
                    break;
                }
            }

            for (int i = 0; i < size; i++) {
                Permission permission = approvalPermissions.morePermissions.get(i);
                if (permission.name.equals("report_approve")) {
                    // Only the first report_approve entry gets a spinner; the break stops the
                    // search after it.
                    LinearLayout approverLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.permission_spinner_layout, null);
                    TextView approverSpinnerLabel = approverLayout.findViewById(R.id.permission_label);
                    approverSpinner = approverLayout.findViewById(R.id.permission_spinner);
                    approverSpinnerLabel.setText(permission.label);
                    ArrayAdapter<String> adapter;
                    if (viewOthersEnabled) {
                        adapter = new ArrayAdapter<String>(CreateRoleActivity.this, R.layout.permission_spinner_element, approverOptionsWithCompany);
                    } else {
                        adapter = new ArrayAdapter<String>(CreateRoleActivity.this, R.layout.permission_spinner_element, approverOptions);
                    }
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    approverSpinner.setAdapter(adapter);
                    approvalLayout.addView(approverLayout);
                    // Read by the third pass, and only when approve_others_report is disabled.
                    approveReportEnabled = permission.isEnabled;
                    break;
                }
            }

            for (int i = 0; i < size; i++) {
                Permission permission = approvalPermissions.morePermissions.get(i);
                // These three permissions are shown by the checkbox and spinner built above, so
                // this pass adds no rows for them.
                if (permission.name.equals("view_others_expense_report") || permission.name.equals("approve_others_report") || permission.name.equals("report_approve")) {
                    if (permission.name.equals("approve_others_report")) {
                        if (permission.isEnabled) {
                            // Position 2 exists only in the three-entry list; without view-others
                            // the last entry of the two-entry list is taken instead.
                            approverSpinner.setSelection(Math.min(2, approverSpinner.getCount() - 1));
                        } else if (approveReportEnabled) {
                            // Approve-others off but report-approve on maps to "direct reports".
                            // When both are off, the spinner stays at "none".
                            approverSpinner.setSelection(1);
                        }
                    }
                } else {
                    // Any approval permission other than the three above becomes a plain checkbox
                    // row.
                    approvalLayout.addView(createPermissionRow(approvalPermissions.morePermissions.get(i)));
                }
            }

            // Reimbursement rows go into approvalLayout, and collectRoleData also reads them from
            // there.
            size = reimbursementPermissions.morePermissions.size();
            for (int i = 0; i < size; i++) {
                approvalLayout.addView(createPermissionRow(reimbursementPermissions.morePermissions.get(i)));
            }

            size = settingsPermissions.morePermissions.size();
            for (int i = 0; i < size; i++) {
                Permission permission = settingsPermissions.morePermissions.get(i);
                // A single checkbox, tagged "preferences" and labelled with the preferences
                // string, stands for the whole group of preference settings. It is created only if
                // update_org_profile is present.
                if (permission.name.equals("update_org_profile")) {
                    LinearLayout checkboxLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.permission_checkbox_layout, null);
                    TextView checkboxLabel = checkboxLayout.findViewById(R.id.permission_label);
                    CheckBox checkboxView = checkboxLayout.findViewById(R.id.permission_checkbox);
                    checkboxView.setButtonTintList(ColorStateList.valueOf(ExpenseUtil.getThemeColor(CreateRoleActivity.this)));
                    checkboxLabel.setText(getResources().getString(R.string.preferences));
                    checkboxView.setChecked(permission.isEnabled);
                    checkboxView.setTag("preferences");
                    settingsLayout.addView(checkboxLayout);
                    break;
                }
            }

            for (int i = 0; i < size; i++) {
                Permission permission = settingsPermissions.morePermissions.get(i);
                // The five names that the preferences checkbox covers are skipped here;
                // collectRoleData gives each of them that checkbox's state.
                if (permission.name.equals("update_org_profile") || permission.name.equals("configure_mileage_rate") || permission.name.equals("expense_preferences") || permission.name.equals("report_preferences") || permission.name.equals("company_policies")) {
                    continue;
                }
                settingsLayout.addView(createPermissionRow(permission));
            }
        }
    }

    /**
     * Reads every checkbox and the spinner back into the Permission objects and builds roleJson
     * for saving. It then replaces the role's entity list with the four entities, always in the
     * order expense report, approvals, reimbursement, settings. It must run after
     * populateRoleViews, because each tag it looks up must match a row that method added.
     */
    public final void collectRoleData() throws JSONException {
        roleDetails.setRoleName(roleNameInput.getText().toString());
        // An empty description is stored as "" rather than as the editable's text.
        if(TextUtils.isEmpty(descriptionInput.getText()))
            roleDetails.setDescription("");
        else
            roleDetails.setDescription(descriptionInput.getText().toString());
        roleJson = new JSONObject();
        roleJson.put("role_name", roleDetails.getRoleName());
        roleJson.put("description", roleDetails.getDescription());
        permissionsArray = new JSONArray();
        // Rebuilt from scratch on each call, so saving more than once does not add extra entities.
        entityPermissionList = new ArrayList<>();

        EntityPermissions entityPermissions = expenseReportPermissions;
        JSONObject entityJSON = new JSONObject();
        entityJSON.put("entity", entityPermissions.entity);
        entityJSON.put("can_create", entityPermissions.canCreate);
        entityJSON.put("can_edit", entityPermissions.canEdit);
        entityJSON.put("can_delete", entityPermissions.canDelete);
        entityJSON.put("can_view", entityPermissions.canView);
        entityJSON.put("full_access", entityPermissions.fullAccess);
        JSONArray morePermissions =  new JSONArray();
        int listLength = entityPermissions.morePermissions.size();
        ArrayList<Permission> permissionsList = new ArrayList<>();
        for (int i = 0; i < listLength; i++) {
            Permission permission = entityPermissions.morePermissions.get(i);
            // The checkbox found by the permission-name tag set in createPermissionRow supplies
            // the new isEnabled value.
            permission.isEnabled = ((CheckBox)expenseReportsLayout.findViewWithTag(permission.name)).isChecked();
            JSONObject permissionJSON = new JSONObject();
            permissionJSON.put("permission", permission.name);
            permissionJSON.put("is_enabled", permission.isEnabled);
            morePermissions.put(permissionJSON);
            permissionsList.add(permission);
        }
        entityJSON.put("more_permissions",morePermissions);
        permissionsArray.put(entityJSON);
        // The new list holds the same Permission objects in the same order; only the list instance
        // changes.
        entityPermissions.morePermissions = permissionsList;
        entityPermissionList.add(entityPermissions);
        entityPermissions = approvalPermissions;
        listLength = entityPermissions.morePermissions.size();
        permissionsList = new ArrayList<>();
        entityJSON = new JSONObject();
        // Only entity and full_access are sent for approvals; the can_* flags are not included for
        // this entity.
        entityJSON.put("entity", entityPermissions.entity);
        entityJSON.put("full_access", entityPermissions.fullAccess);
        morePermissions =  new JSONArray();
        for (int i = 0; i < listLength; i++) {
            Permission permission = entityPermissions.morePermissions.get(i);
            // Approver spinner positions: 0 none, 1 direct reports, 2 whole company
            switch(permission.name) {
                // approve_others_report is enabled only at position 2.
                case "approve_others_report":
                    switch (approverSpinner.getSelectedItemPosition()) {
                        case 0: permission.isEnabled = false;
                            break;
                        case 1: permission.isEnabled = false;
                            break;
                        case 2: permission.isEnabled = true;
                            break;
                    }
                    break;
                // report_approve is enabled at positions 1 and 2. With "direct reports" selected
                // the result is report_approve true and approve_others_report false.
                case "report_approve":
                    switch (approverSpinner.getSelectedItemPosition()) {
                        case 0: permission.isEnabled = false;
                            break;
                        case 1: permission.isEnabled = true;
                            break;
                        case 2: permission.isEnabled = true;
                            break;
                    }
                    break;
                default:
                    permission.isEnabled = ((CheckBox)approvalLayout.findViewWithTag(permission.name)).isChecked();
                    break;
            }
            JSONObject permissionJSON = new JSONObject();
            permissionJSON.put("permission", permission.name);
            permissionJSON.put("is_enabled", permission.isEnabled);
            morePermissions.put(permissionJSON);
            permissionsList.add(permission);
        }
        entityJSON.put("more_permissions",morePermissions);
        permissionsArray.put(entityJSON);
        entityPermissions.morePermissions = permissionsList;
        entityPermissionList.add(entityPermissions);
        entityPermissions = reimbursementPermissions;
        listLength = entityPermissions.morePermissions.size();
        permissionsList = new ArrayList<>();
        entityJSON = new JSONObject();
        entityJSON.put("entity", entityPermissions.entity);
        entityJSON.put("can_create", entityPermissions.canCreate);
        entityJSON.put("can_edit", entityPermissions.canEdit);
        entityJSON.put("can_delete", entityPermissions.canDelete);
        entityJSON.put("can_view", entityPermissions.canView);
        entityJSON.put("full_access", entityPermissions.fullAccess);
        morePermissions =  new JSONArray();
        for (int i = 0; i < listLength; i++) {
            Permission permission = entityPermissions.morePermissions.get(i);
            // Reimbursement checkboxes are looked up in approvalLayout, where populateRoleViews
            // placed them.
            permission.isEnabled = ((CheckBox)approvalLayout.findViewWithTag(permission.name)).isChecked();
            JSONObject permissionJSON = new JSONObject();
            permissionJSON.put("permission", permission.name);
            permissionJSON.put("is_enabled", permission.isEnabled);
            morePermissions.put(permissionJSON);
            permissionsList.add(permission);
        }
        entityJSON.put("more_permissions",morePermissions);
        permissionsArray.put(entityJSON);
        entityPermissions.morePermissions = permissionsList;
        entityPermissionList.add(entityPermissions);
        entityPermissions = settingsPermissions;
        listLength = entityPermissions.morePermissions.size();
        permissionsList = new ArrayList<>();
        entityJSON = new JSONObject();
        entityJSON.put("entity", entityPermissions.entity);
        entityJSON.put("can_create", entityPermissions.canCreate);
        entityJSON.put("can_edit", entityPermissions.canEdit);
        entityJSON.put("can_delete", entityPermissions.canDelete);
        entityJSON.put("can_view", entityPermissions.canView);
        entityJSON.put("full_access", entityPermissions.fullAccess);
        morePermissions =  new JSONArray();
        for (int i = 0; i < listLength; i++) {
            Permission permission = entityPermissions.morePermissions.get(i);
            switch (permission.name) {
                // All five names read the same checkbox, so one tick enables or disables the whole
                // preferences group at once.
                case "update_org_profile":
                case "configure_mileage_rate":
                case "expense_preferences":
                case "report_preferences":
                case "company_policies":
                    permission.isEnabled = ((CheckBox)settingsLayout.findViewWithTag("preferences")).isChecked();
                    break;
                default:
                    permission.isEnabled = ((CheckBox)settingsLayout.findViewWithTag(permission.name)).isChecked();
                    break;
            }
            JSONObject permissionJSON = new JSONObject();
            permissionJSON.put("permission", permission.name);
            permissionJSON.put("is_enabled", permission.isEnabled);
            morePermissions.put(permissionJSON);
            permissionsList.add(permission);
        }
        entityJSON.put("more_permissions",morePermissions);
        permissionsArray.put(entityJSON);
        entityPermissions.morePermissions = permissionsList;
        entityPermissionList.add(entityPermissions);
        // The same UserPermissions object is updated and set back, so roleDetails holds the new
        // states if it is saved in onSaveInstanceState.
        UserPermissions userPermissions = roleDetails.getUserPermissionsDetails();
        userPermissions.entityPermissions = entityPermissionList;
        roleDetails.setUserPermissionsDetails(userPermissions);
        roleJson.put("permissions", permissionsArray);
    }

    /**
     * Runs from the delete confirmation dialog. It sends the delete request for roleId through the
     * shared intent and shows progress until onTaskResult gets the reply.
     */
    public final View.OnClickListener deleteClickListener = new View.OnClickListener() {

        @Override
        public final void onClick(View v) {
            confirmDialog.dismiss();
            serviceIntent.putExtra("entity", 92);
            serviceIntent.putExtra("entity_id", roleId);
            startService(serviceIntent);
            setProgressVisible(true);
        }
    };

    @Override
    public final void onTaskResult(int resultCode, Bundle resultData) {
        super.onTaskResult(resultCode, resultData);
        if(resultCode == 3) {
            progressBar.setVisibility(View.GONE);
            rootView.setVisibility(View.VISIBLE);
            if (resultData.containsKey("role_details")) {
                roleDetails = ((RolesDetails) resultData.getSerializable("role_details"));
                populateRoleViews();
                // Rebuilds the menu so the save, delete and clone actions, which depend on
                // roleDetails, appear.
                invalidateOptionsMenu();
            } else if (resultData.containsKey("role_saved")) {
                Toast.makeText(CreateRoleActivity.this, resultData.getString("role_saved"), Toast.LENGTH_SHORT).show();
                finish();
            } else if (resultData.containsKey("role_deleted")) {
                String message = resultData.getString("role_deleted");
                // Removes the role's row for the current organization from the local roles table,
                // so cached lists no longer show it after the server delete.
                CreateRoleActivity.this.getContentResolver().delete(ContractUris.UserRolesContract.contentUri, "companyID=? AND role_id=?",
                        new String[]{((AppDelegate)getApplicationContext()).orgId, roleId});
                Toast.makeText(CreateRoleActivity.this, message, Toast.LENGTH_SHORT).show();
                finish();
            } else if (resultData.containsKey("role_cloned")) {
                // The fetched role is used only as a template. Its name, description, display name
                // and id are cleared, and isEditMode stays false, so the form shows its
                // permissions with empty name fields.
                roleDetails = (RolesDetails) resultData.getSerializable("role_cloned");
                roleDetails.setRoleName("");
                roleDetails.setDescription("");
                roleDetails.setRoleDispName("");
                roleDetails.setRoleId("");
                populateRoleViews();
                invalidateOptionsMenu();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_role);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Starts with the new-role title; only the edit branch below changes it.
        getSupportActionBar().setTitle(rsrc.getString(R.string.ze_role_new));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        roleNameInput = findViewById(R.id.role_name_edittext);
        descriptionInput = findViewById(R.id.role_description);
        expenseReportsLayout = findViewById(R.id.expense_reports_permission_layout);
        approvalLayout = findViewById(R.id.approval_permission_layout);
        settingsLayout = findViewById(R.id.settings_permission_layout);
        progressBar = findViewById(R.id.progressbar);
        rootView = findViewById(R.id.root_view);
        serviceIntent = new Intent(this, ZExpenseService.class);
        DetachableResultReceiver receiver = new DetachableResultReceiver(new Handler());
        // The activity is set as the receiver's target; the receiver travels in the intent under
        // the status-receiver extra.
        receiver.receiver = this;
        serviceIntent.putExtra("com.zoho.expense.extra.STATUS_RECEIVER", receiver);
        // Default request code, kept only in edit mode; the clone and new branches overwrite it
        // with 91.
        serviceIntent.putExtra("entity", 96);
        Intent intent = getIntent();
        // Built before the restore branch below, because populateRoleViews needs both lists to
        // build the spinner.
        approverOptions = new String[] {getResources().getString(R.string.none), getResources().getString(R.string.ze_approval_directrep)};
        approverOptionsWithCompany = new String[] {getResources().getString(R.string.none), getResources().getString(R.string.ze_approval_directrep), getString(R.string.ze_approval_companyall)};
        // role_id is checked first, so if both extras are present the activity edits that role and
        // does not clone.
        if(!TextUtils.isEmpty(intent.getStringExtra("role_id"))) {
            roleId = intent.getStringExtra("role_id");
            serviceIntent.putExtra("entity_id", roleId);
            isEditMode = true;
            getSupportActionBar().setTitle(getResources().getString(R.string.ze_role_edit));
        } else if(!TextUtils.isEmpty(intent.getStringExtra("role_id_to_clone"))) {
            serviceIntent.putExtra("entity", 91);
            serviceIntent.putExtra("role_id_to_clone", intent.getStringExtra("role_id_to_clone"));
            // No entity_id is set here, so roleId stays null and isEditMode stays false for a
            // clone.
            serviceIntent.putExtra("clone_role", true);
        } else {
            serviceIntent.putExtra("entity", 91);
            // A new role sends an empty entity_id.
            serviceIntent.putExtra("entity_id", "");
        }
        // On a fresh start, or when no role was saved yet, the role is fetched from the service.
        // Otherwise it is restored from saved state without a new request.
        if (savedInstanceState == null || savedInstanceState.getSerializable("role_details") == null) {
            startService(serviceIntent);
            progressBar.setVisibility(View.VISIBLE);
            rootView.setVisibility(View.GONE);
        } else {
            // The saved role is present here, so populateRoleViews rebuilds the views from it.
            roleDetails = (RolesDetails) savedInstanceState.getSerializable("role_details");
            populateRoleViews();
        }
        // Applies the theme color to the loading spinner and toolbar icons, whichever way the role
        // was obtained.
        int themeColor = ExpenseUtil.getThemeColor(this);
        ProgressBar progressBarSpinner = progressBar.findViewById(R.id.loading_spinner);
        ExpenseUtil.setSpinnerTint(progressBarSpinner, themeColor);
        ExpenseUtil.tintToolbarIcons(toolbar, themeColor);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null if the role has not loaded yet; onCreate then treats this like a fresh start
        // and sends the load request again.
        outState.putSerializable("role_details", roleDetails);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        if (roleDetails != null) {
            if (!roleDetails.isDefault()) {
                getMenuInflater().inflate(R.menu.save_menu_option, menu);
                ExpenseUtil.setupSaveMenuAction(this, menu, new Runnable() {
                    @Override
                    public final void run() {
                        // An empty name shows an error on the field and no request is sent.
                        if (TextUtils.isEmpty(roleNameInput.getText()))
                            roleNameInput.setError(getString(R.string.ze_role_name_empty));
                        else {
                            try {
                                collectRoleData();
                                // The save reuses the shared intent. Its entity_id extra is still
                                // the one from onCreate: the role id in edit mode and "" for a new
                                // role.
                                serviceIntent.putExtra("entity", 95);
                                serviceIntent.putExtra("json", roleJson.toString());
                                roleJson.toString();
                                startService(serviceIntent);
                                setProgressVisible(true);
                            }
                            catch (JSONException e) {
                                e.getMessage();
                            }
                        }
                    }
                });
            }
            if (isEditMode) {
                // The ids Menu.FIRST and Menu.FIRST + 1 must match the cases in
                // onOptionsItemSelected.
                MenuItem deleteOption = menu.add(0, Menu.FIRST, Menu.NONE, R.string.zohoinvoice_android_common_delete);
                deleteOption.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                MenuItem cloneOption = menu.add(0, Menu.FIRST + 1 , Menu.NONE, R.string.zohoinvoice_android_common_clone);
                cloneOption.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Hides the keyboard before any action, including the up navigation.
        hideKeyboard();
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case Menu.FIRST:
                // Only builds and shows the confirmation; the delete request is sent when
                // deleteClickListener runs.
                confirmDialog = DialogHelper.instance.showDeleteDialog(this, rsrc.getString(R.string.zohoexpense_android_common_delete, rsrc.getString(R.string.ze_common_role)), rsrc.getString(R.string.ze_role_delete), deleteClickListener);
                confirmDialog.show();
                break;
            case Menu.FIRST + 1:
                // Opens a fresh instance in clone mode for this role and closes the current
                // editor.
                Intent createIntent = new Intent(this, CreateRoleActivity.class);
                createIntent.putExtra("role_id_to_clone", roleId);
                startActivity(createIntent);
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
