/*
 * Lists the organizations from the local Organizations table that the user may join, request
 * access to, open, or see as inaccessible, with one action button per row. onCreate filters the
 * table rows into companies, CompanyAdapter renders them, and the click listeners either start
 * ZExpenseService through the shared serviceIntent or open the next screen directly. Service
 * replies come back through a DetachableResultReceiver into onTaskResult, which for a join reads
 * the organization matching selectedOrgId and opens quick setup. Users flagged as invited
 * elsewhere are sent on to a pending-invitation screen, and the filtered list survives recreation
 * through onSaveInstanceState.
 */
package activities;

import activities.base.RootActivity;
import activities.errorhandler.AppSyncFailureActivity;
import activities.organization.CreateOrganization;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import zennonix.analytics.EventTracker;

import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import database.ContractUris;

import java.util.ArrayList;

import androidx.loader.content.CursorLoader;

import model.settings.Company;

import service.ZExpenseService;

import util.DetachableResultReceiver;

import app.common.ExpenseUtil;

public class OtherAppOrganizationsView extends RootActivity {

    /**
     * Rows shown by CompanyAdapter, which is given this same list; listeners find a row's company
     * by the position stored in its button tag.
     */
    public ArrayList<Company> companies;
    /**
     * Set only by the join listener, so onTaskResult can find the joined organization in the
     * re-read table.
     */
    public String selectedOrgId;
    /**
     * Built once with the result receiver attached; each click only overwrites the entity and
     * entity_id extras before starting the service.
     */
    public Intent serviceIntent;
    public ListView listView;
    public AppCompatButton setupButton;
    public boolean isUserInvitedInOtherOrg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_app_organizations_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        rsrc = getResources();
        getSharedPreferences("ServicePrefs", MODE_PRIVATE);
        // Results from ZExpenseService reach this activity through this receiver, which travels to
        // the service as the status receiver extra.
        DetachableResultReceiver resultReceiver = new DetachableResultReceiver(new Handler());
        resultReceiver.setReceiver(this);
        serviceIntent = new Intent(this, ZExpenseService.class);
        serviceIntent.putExtra("com.zoho.expense.extra.STATUS_RECEIVER", resultReceiver);
        Intent intent = getIntent();
        isUserInvitedInOtherOrg = intent.getBooleanExtra("is_user_invited_in_other_org", false);
        listView = (ListView) findViewById(R.id.list_view);

	    //Setup button
	    setupButton = (AppCompatButton)findViewById(R.id.setup_btn);

        // Invited users go to the pending-invitation screen; NEW_TASK with CLEAR_TASK makes it the
        // root of a fresh task, though the rest of onCreate still runs and builds the list.
        if(isUserInvitedInOtherOrg) {
            try {
                BaseAppDelegate delegate = BaseAppDelegate.Companion.getInstanceOrNull();
                if(delegate != null && delegate.isDiagnosticsEnabled()){
                    EventTracker.trackEventWithGroup("pending_invitation-OTHER_APP_ORG_LIST",null);
                }
            } catch (Exception e) {
                e.getMessage();
                BaseAppDelegate.Companion.getInstanceOrNull();
            }
	        Intent i = new Intent(OtherAppOrganizationsView.this, AppSyncFailureActivity.class);
	        i.putExtra("show_pending_invitation", true);
	        i.putExtra("is_from_signup", intent.getBooleanExtra("is_from_signup", false));
	        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	        startActivity(i);
        } else {
	        getSupportActionBar().setTitle(rsrc.getString(R.string.select_org));
        }
        // After recreation the already filtered list comes back from the bundle, skipping the
        // database query.
        if (savedInstanceState != null) {
            companies = (ArrayList<Company>) savedInstanceState.getSerializable("companies");
        } else {
            companies = new ArrayList<Company>();
            // loadInBackground is called directly, so the query runs synchronously on this thread.
            Cursor cursor = new CursorLoader(getApplicationContext(), ContractUris.Organizations.CONTENT_URI,null,null,null,null).loadInBackground();
            Company company;
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    company = new Company(cursor);
                    // A row is kept when user_status is 2, or else when its org_action is join,
                    // no_access or request_access, or goto with user_status 1. For example a goto
                    // row with status 1 is kept, the same row with status 0 is dropped.
                    boolean isValidPlanStatus = (company.getUser_status() == 2);
	                boolean isValidOrgAction = false;
	                if((!isValidPlanStatus) && !TextUtils.isEmpty(company.getOrg_action())) {
		                String orgAction = company.getOrg_action();
		                if (orgAction.equals("join") ||
				                orgAction.equals("no_access") ||
				                orgAction.equals("request_access") ||
				                ((orgAction.equals("goto")) && company.getUser_status() == 1)) {
			                isValidOrgAction = true;
		                }
	                }
	                if (isValidPlanStatus || isValidOrgAction) {
		                companies.add(company);
	                }
                }
            }
            // The cursor is closed whether or not it had rows.
            cursor.close();
        }

	    int PRIMARY_COLOR = ExpenseUtil.getThemeColor(OtherAppOrganizationsView.this);
	    setupButton.setBackgroundTintList(ColorStateList.valueOf(PRIMARY_COLOR));

        listView.setAdapter(new CompanyAdapter(this));
    }

	@Override
	public void onTaskResult(int resultCode, Bundle resultData) {
		super.onTaskResult(resultCode, resultData);
		// Only result code 3 is handled; the key present in the bundle then tells whether a join
		// or an access request finished.
		if (resultCode == 3) {
			if (resultData.containsKey("isJoined")) {
				CursorLoader cursorQuery = new CursorLoader(getApplicationContext(), ContractUris.Organizations.CONTENT_URI,null,null,null,null);
				Cursor cursor = cursorQuery.loadInBackground();
				if (cursor.getCount() > 0) {
					Company company = null;
					// Scans the freshly read rows and stops at the one whose id equals
					// selectedOrgId, so company holds that row.
					while (cursor.moveToNext()) {
						company = new Company(cursor);
						if(company.getOrganization_id().equals(selectedOrgId)) {
							break;
						}
					}
					try {
						BaseAppDelegate delegate = BaseAppDelegate.Companion.getInstanceOrNull();
						if(delegate != null && delegate.isDiagnosticsEnabled()){
                            EventTracker.trackEventWithGroup("joined_org-OTHER_APP_ORG_LIST",null);
                        }
					} catch (Exception e) {
						e.getMessage();
						BaseAppDelegate.Companion.getInstanceOrNull();
					}
					// The joined organization goes to quick setup, and finish removes this list
					// from the back stack.
					Intent i = new Intent(this, CreateOrganization.class);
					i.putExtra(rsrc.getString(R.string.static_company_obj), company);
					i.putExtra(rsrc.getString(R.string.static_is_quick_setup), true);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}
				cursor.close();
			} else if (resultData.containsKey("isRequested")) {
				// An access request opens no new screen; the user only sees a confirmation and the
				// list stays.
				Toast.makeText(this, rsrc.getString(R.string.req_sent), Toast.LENGTH_SHORT).show();
				try {
					BaseAppDelegate delegate = BaseAppDelegate.Companion.getInstanceOrNull();
					if(delegate != null && delegate.isDiagnosticsEnabled()){
						EventTracker.trackEventWithGroup("requested_org_access-OTHER_APP_ORG_LIST",null);
                    }
				} catch (Exception e) {
					e.getMessage();
					BaseAppDelegate.Companion.getInstanceOrNull();
				}
			}
		}
	}


    /**
     * Opens organization creation in create mode; unlike the goto action, this screen is not
     * finished, so back returns to the list.
     */
    public void onNewOrgClick(View view) {
	    try {
			BaseAppDelegate delegate = BaseAppDelegate.Companion.getInstanceOrNull();
			if(delegate != null && delegate.isDiagnosticsEnabled()){
				EventTracker.trackEventWithGroup("create_org-OTHER_APP_ORG_LIST",null);
            }
	    } catch (Exception e) {
		    e.getMessage();
		    BaseAppDelegate.Companion.getInstanceOrNull();
	    }
        Intent i = new Intent(OtherAppOrganizationsView.this, CreateOrganization.class);
        i.putExtra(getResources().getString(R.string.static_is_create_org), true);
	    startActivity(i);
    }

	public final View.OnClickListener onJoinClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Position stored as the button tag by CompanyAdapter.getView.
			int pos = (Integer) v.getTag();
			serviceIntent.putExtra("entity", 23);
			// selectedOrgId must be set before the service starts so onTaskResult can match the
			// joined row.
			selectedOrgId = companies.get(pos).getOrganization_id();
			serviceIntent.putExtra("entity_id", selectedOrgId);
			setProgressVisible(true);
			startService(serviceIntent);
		}
	};

	public final View.OnClickListener onRequestAccessClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Unlike join, the request leaves selectedOrgId untouched because its result needs no
			// row lookup.
			int pos = (Integer) v.getTag();
			serviceIntent.putExtra("entity", 24);
			serviceIntent.putExtra("entity_id", companies.get(pos).getOrganization_id());
			setProgressVisible(true);
			startService(serviceIntent);
		}
	};

	public final View.OnClickListener onGotoClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int pos = (Integer) v.getTag();
			Company company = companies.get(pos);
			// A finished quick setup opens the organization directly; otherwise quick setup
			// continues with this company. Either way this list is finished afterwards.
			if (company.is_quick_setup_completed()) {
				try {
					BaseAppDelegate delegate = BaseAppDelegate.Companion.getInstanceOrNull();
					if(delegate != null && delegate.isDiagnosticsEnabled()){
						EventTracker.trackEventWithGroup("goto_org-OTHER_APP_ORG_LIST",null);
                    }
				} catch (Exception e) {
					e.getMessage();
					BaseAppDelegate.Companion.getInstanceOrNull();
				}
				Intent intent = new Intent(OtherAppOrganizationsView.this, GSFragmentActivity.class);
				intent.putExtra("isLogin", false);
				intent.putExtra("id", company.getOrganization_id());
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} else {
				Intent intent = new Intent(OtherAppOrganizationsView.this, CreateOrganization.class);
				intent.putExtra(getResources().getString(R.string.static_company_obj), company);
				intent.putExtra(getResources().getString(R.string.static_is_quick_setup), true);
				startActivity(intent);
			}
			finish();
		}
	};

	public final class CompanyAdapter extends ArrayAdapter<Company> {

		public CompanyAdapter(OtherAppOrganizationsView activity) {
			super(activity, R.layout.org_action_list_item, companies);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so each branch below sets the enabled state, alpha and text again
			// instead of relying on the freshly inflated defaults.
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.org_action_list_item, null);
			}
			Company company = companies.get(position);
			if (company != null) {
				TextView tv = (TextView) convertView.findViewById(R.id.name);
				Button button = (Button) convertView.findViewById(R.id.join_btn);
				int PRIMARY_COLOR = ExpenseUtil.getThemeColor(getApplicationContext());
				button.setTextColor(PRIMARY_COLOR);
				button.setBackgroundTintList(ColorStateList.valueOf(ExpenseUtil.getThemeColorWithAlpha(getApplicationContext(), 0.1f)));
				tv.setText(company.getName());
				button.setTag(position);
				// The branches follow onCreate's filter: join and request_access get active
				// buttons, while no_access or user_status 2 show a disabled button at 30% alpha.
				if ("join".equals(company.getOrg_action())) {
                    button.setEnabled(true);
                    button.setAlpha(1.0f);
					button.setText(rsrc.getString(R.string.join));
					button.setOnClickListener(onJoinClickListener);
				} else if ("request_access".equals(company.getOrg_action())) {
                    button.setEnabled(true);
                    button.setAlpha(1.0f);
					button.setText(rsrc.getString(R.string.req_access));
					button.setOnClickListener(onRequestAccessClickListener);
				} else if ("no_access".equals(company.getOrg_action()) || company.getUser_status() == 2) {
                    button.setEnabled(false);
                    button.setAlpha(0.3f);
					button.setText(rsrc.getString(R.string.no_access));
				} else if (company.getOrg_action().equals("goto") && company.getUser_status() == 1) {
                    button.setEnabled(true);
                    button.setAlpha(1.0f);
					button.setOnClickListener(onGotoClickListener);
					button.setText(rsrc.getString(R.string.go));
				}
			}
			return convertView;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item gets no id, so onOptionsItemSelected recognises it by comparing titles.
		menu.add(rsrc.getString(R.string.zohoexpense_android_signout_action));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		CharSequence title = item.getTitle();
		if (title.equals(rsrc.getString(R.string.zohoexpense_android_signout_action))) {
			checkGcmRegistration();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the already filtered list; this needs every Company in it to be serializable.
		outState.putSerializable("companies", companies);
		super.onSaveInstanceState(outState);
	}
}
