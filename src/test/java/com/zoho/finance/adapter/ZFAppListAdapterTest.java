package com.zoho.finance.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.finance.R;
import com.zoho.finance.model.ApplicationListContents;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZFAppListAdapterTest {

    private static final ZFAppListAdapter.FinanceAppListFragmentCoupler FONTS = new ZFAppListAdapter.FinanceAppListFragmentCoupler() {
        @Override
        public Typeface getMediumTypeface() {
            return Typeface.DEFAULT_BOLD;
        }

        @Override
        public Typeface getRegularTypeface() {
            return Typeface.DEFAULT;
        }
    };

    /** A row as the list shows it: the header, the app's details and its open or install button. */
    private static View row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.addView(view(new TextView(context), R.id.header_title));
        row.addView(view(new ImageView(context), R.id.app_icon));
        row.addView(view(new TextView(context), R.id.app_name));
        row.addView(view(new TextView(context), R.id.app_description));
        row.addView(view(new Button(context), R.id.add_button));
        row.addView(view(new LinearLayout(context), R.id.app_details_root_layout));
        row.addView(view(new View(context), R.id.bottom_separator));
        row.addView(view(new LinearLayout(context), R.id.more_apps_linearlayout));
        row.addView(view(new TextView(context), R.id.more_apps));
        row.addView(view(new ImageView(context), R.id.free_tag));
        return row;
    }

    private static View view(View view, int id) {
        view.setId(id);
        return view;
    }

    @Test
    public void aRowRecycledFromAnInstalledAppOffersToInstallAnAppThatIsNot() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo books = new PackageInfo();
        books.packageName = "com.zoho.books";
        shadowOf(context.getPackageManager()).installPackage(books);
        List<ApplicationListContents> apps = Arrays.asList(
                new ApplicationListContents(R.drawable.ic_books_icon, "Zoho Books", "Accounting", "com.zoho.books"),
                new ApplicationListContents(R.drawable.ic_crm_icon, "Zoho CRM", "Customers", "com.zoho.crm"));
        ZFAppListAdapter adapter = new ZFAppListAdapter(apps, context, FONTS);
        ZFAppListAdapter.ViewHolder holder = new ZFAppListAdapter.ViewHolder(row(context));

        adapter.onBindViewHolder(holder, 0);
        assertEquals("Open", holder.getInstall_button().getText().toString());

        adapter.onBindViewHolder(holder, 1);
        assertEquals("Zoho CRM", holder.getApp_name().getText().toString());
        assertEquals("Install", holder.getInstall_button().getText().toString());
    }
}
