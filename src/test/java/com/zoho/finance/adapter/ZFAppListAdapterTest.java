package com.zoho.finance.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.widget.FrameLayout;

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
        ZFAppListAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);

        adapter.onBindViewHolder(holder, 0);
        assertEquals("Open", holder.getInstall_button().getText().toString());

        adapter.onBindViewHolder(holder, 1);
        assertEquals("Zoho CRM", holder.getApp_name().getText().toString());
        assertEquals("Install", holder.getInstall_button().getText().toString());
    }
}
