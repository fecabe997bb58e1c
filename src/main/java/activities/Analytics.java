/*
 * Hosts AnalyticsFragment as the whole screen, copying "from_date" and "to_date" from the
 * launching intent into the fragment's arguments, and tints the back arrow with the theme colour.
 */
package activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.expense.R;

import drawables.DrawableLoader;

import app.common.ExpenseUtil;

public class Analytics extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        int color = ExpenseUtil.getThemeColor(Analytics.this);
        Drawable actionbarDrawable = DrawableLoader.loadDrawable(Analytics.this, R.drawable.abc_ic_ab_back_material);
        if (actionbarDrawable != null) {
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // users of the same resource.
            actionbarDrawable.mutate().setTint(color);
            getSupportActionBar().setHomeAsUpIndicator(actionbarDrawable);
        }
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putString("from_date", intent.getStringExtra("from_date"));
        bundle.putString("to_date", intent.getStringExtra("to_date"));
        final AnalyticsFragment fragment = new AnalyticsFragment(0);
        fragment.setArguments(bundle);
        // The fragment replaces android.R.id.content, so the activity needs no layout of its own.
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();

    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow finishes the activity, and the item is still passed on to super.
            case android.R.id.home: finish(); break;
        }
        return super.onOptionsItemSelected(item);
    }


}
