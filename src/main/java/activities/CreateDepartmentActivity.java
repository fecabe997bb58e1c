/*
 * Provides a form to create or edit a department, with a name, a code, a description and a
 * department head chosen on another screen. A "dept_details" extra switches the screen to edit
 * mode and enables the delete item, and saved instance state replaces the department object so
 * edits survive recreation. Saving sends request 97 and deleting sends request 98 through
 * ApiController, with this activity passed as the callback target for onResult and onError. The
 * department's id is kept in deptHeadId and used both as the request id and as the URL path
 * suffix.
 */
package activities;

import activities.base.RootActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import api.ApiController;

import com.zoho.expense.R;

import common.AppDelegate;

import database.ContractUris;

import departments.Department;

import app.common.DialogHelper;
import app.common.ExpenseUtil;

import java.util.HashMap;

import model.settings.users.User;

import app.network2.NetworkCallback;

import org.json.JSONException;

import requests.RequestOptions;

import response.ResponseHolder;

public class CreateDepartmentActivity extends RootActivity implements NetworkCallback {

	public final ApiLineItem					deptHeadClickListener	= new ApiLineItem(0, this);
	public Department							department;
	public EditText								nameInput;
	public EditText								deptCodeInput;
	public EditText								descriptionInput;
	public TextView								deptHeadView;
	/**
	 * Holds the edited department's id and stays null for a new one. Save and delete both use it
	 * to build the request path.
	 */
	public String								deptHeadId;
	public boolean								isEdit					= false;
	public AlertDialog							deleteDialog;
	public ApiController						requestManager2;
	public final DeleteDepartmentClickListener	deleteClickListener		= new DeleteDepartmentClickListener();
	public static final int						NONE					= 0;

	/**
	 * Runs on the delete dialog's confirm button. It sends request 98 for the current id, with "/"
	 * plus that id as the path, and shows progress until a callback arrives.
	 */
	final public class DeleteDepartmentClickListener implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			deleteDialog.dismiss();
			requestManager2.sendDeleteRequest(98, deptHeadId, "", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, "/" + deptHeadId, new HashMap<String, Object>(), "",0);
			setProgressVisible(true);

		}

	}

	/**
	 * Hides progress and passes the response code, the message and the callback name to
	 * handleError.
	 */
	@Override
	public final void onResult(Integer from, Object object, String serviceCallBack) {

		setProgressVisible(false);
		ResponseHolder responseHolder = (ResponseHolder) object;
		handleError(responseHolder.getCode(), responseHolder.getMessage(), serviceCallBack);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or empty results are ignored, which leaves the current head unchanged.
		if (data != null && resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				// Request code 1 carries the picked user. Its id and name go into the department
				// and its name into the label.
				User user = (User) data.getSerializableExtra("user_details");
				department.setDeptHeadId(user.getUser_id());
				department.setDeptHeadName(user.getName());
				deptHeadView.setText(user.getName());
				break;
			}
		}

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_department);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		getSupportActionBar().setTitle(rsrc.getString(R.string.ze_department_new));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		nameInput = (EditText) findViewById(R.id.department_name);
		deptCodeInput = (EditText) findViewById(R.id.dept_code);
		descriptionInput = (EditText) findViewById(R.id.dept_description);
		deptHeadView = (TextView) findViewById(R.id.dept_head_textview);
		deptHeadView.setOnClickListener(deptHeadClickListener);
		requestManager2 = new ApiController(getApplicationContext(), this);

		Intent intent = getIntent();
		if (intent.getStringExtra("name") != null) {
			nameInput.setText(intent.getStringExtra("name"));
		}
		// An existing department switches the screen to edit mode. The menu is rebuilt so the
		// delete item appears.
		if (intent.getSerializableExtra("dept_details") != null) {
			department = (Department) intent.getSerializableExtra("dept_details");
			deptHeadId = department.getDepartmentId();
			isEdit = true;
			invalidateOptionsMenu();
			getSupportActionBar().setTitle(this.getResources().getString(R.string.ze_department_edit));

		}
		else {
			department = new Department();

		}
		// Restored state wins over the intent, so edits survive recreation. onSaveInstanceState
		// writes this value.
		if (savedInstanceState != null) {
			department = (Department) savedInstanceState.getSerializable("dept_details");
		}
		// Only non-empty values are copied into the inputs. A name passed as the "name" extra
		// therefore stays unless the department has a name of its own.
		if (department != null) {
			if (!TextUtils.isEmpty(department.getName())) {
				nameInput.setText(department.getName());
			}
			if (!TextUtils.isEmpty(department.getDescription())) {
				descriptionInput.setText(department.getDescription());
			}
			if (!TextUtils.isEmpty(department.getDeptCode())) {
				deptCodeInput.setText(department.getDeptCode());
			}
			if (!TextUtils.isEmpty(department.getDeptHeadId())) {
				deptHeadView.setText(department.getDeptHeadName());
			}
		}
		int NavUpColor = ExpenseUtil.getThemeColor(this);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		ExpenseUtil.tintToolbarIcons(toolbar, NavUpColor);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		this.hideKeyboard();
		int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
		}
		else if (id == 1) {
			deleteDialog = DialogHelper.instance.showDeleteDialog(this, rsrc.getString(R.string.zohoexpense_android_common_delete, rsrc.getString(R.string.ze_department)), rsrc.getString(R.string.ze_department_delete), deleteClickListener);
			deleteDialog.show();

		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The menu is cleared and rebuilt on every prepare, so the save action and, when editing, the
	 * delete item (id 1) are never added twice.
	 */
	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		menu.clear();
		getMenuInflater().inflate(R.menu.save_menu_option, menu);
		ExpenseUtil.setupSaveMenuAction(this, menu, new Runnable() {
			public void run() {
				// An empty name stops the save with an inline error. An empty code or description
				// is sent as an empty string.
				if (TextUtils.isEmpty(nameInput.getText())) {
					nameInput.setError(getResources().getString(R.string.ze_department_name_empty));
				}
				else {
					department.setName(nameInput.getText().toString());
					if (TextUtils.isEmpty(deptCodeInput.getText())) {

						department.setDeptCode("");
					}
					else {
						department.setDeptCode(deptCodeInput.getText().toString());

					}
					if (TextUtils.isEmpty(descriptionInput.getText())) {
						department.setDescription("");
					}
					else {
						department.setDescription(descriptionInput.getText().toString());
					}

					try {
						HashMap<String, Object> params = new HashMap<String, Object>();
						// If toJson throws, the catch below is reached before any request is sent
						// or progress shown.
						params.put("json", department.toJson());
						String id;
						// A null or empty id becomes "", so a new department sends an empty id and
						// an empty path. An id "42" gives the path "/42".
						if (!TextUtils.isEmpty(deptHeadId)) {
							id = deptHeadId;
						}
						else {
							id = "";
						}
						// An existing department is updated through its own path
						String urlPath;
						if (!TextUtils.isEmpty(id)) {
							urlPath = '/' + id;
						}
						else {
							urlPath = "";
						}
						requestManager2.submitConditional(97, id,"&formatneeded=true", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH,urlPath, params, "",0);
						department.toJson();
						setProgressVisible(true);

					}
					catch (JSONException e) {
						e.getMessage();
					}
				}
			}
		});
		if (isEdit) {
			menu.add(0, 1, 0, R.string.zohoinvoice_android_common_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Clears the head with empty strings. The non-empty checks in onCreate treat these as no head.
	 */
	public void onRemoveDeptHeadClick(View view) {
		department.setDeptHeadName("");
		department.setDeptHeadId("");
		deptHeadView.setText("");
	}

	@Override
	public final void onSaveInstanceState(Bundle savedInstanceState) {

		super.onSaveInstanceState(savedInstanceState);
		// Stores the whole department, including any picked head, under the key that onCreate
		// reads back.
		if (department != null) {
			savedInstanceState.putSerializable("dept_details", department);
		}
	}

	/**
	 * Both request codes close the screen. For 97, the department from the response is returned to
	 * the caller with RESULT_OK. For 98, the cached row matching the organization id and this
	 * department id is removed from the content provider first.
	 */
	@Override
	public final void onError(Integer from, Object object) {

		ResponseHolder responseHolder = (ResponseHolder) object;
		setProgressVisible(false);
		switch (from) {
		case 97:
			Department dept = responseHolder.getDepartment();
			Toast.makeText(this, responseHolder.getMessage(), Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.putExtra("dept", dept);
			this.setResult(Activity.RESULT_OK, intent);
			finish();
			break;
		case 98:
			String message = responseHolder.getMessage();
			getContentResolver().delete(ContractUris.DepartmentContract.CONTENT_URI, "companyID=? AND dept_id=?", new String[] {((AppDelegate) this.getApplicationContext()).orgId, deptHeadId});
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
			this.finish();
			break;

		}

	}
}
