/*
 * Pages through rows passed in by the launching intent, one row at a time, showing each mapped
 * column as a label and value pair. onCreate loads the rows and column mappings and draws the
 * first row. The Next and Previous handlers move currentIndex and redraw through showRow.
 */
package activities;

import activities.base.RootActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.expense.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PreviewExpenses extends RootActivity {

    /**
     * Each inner list is one row of column values, read as strings; column i pairs with
     * selectedFields entry i.
     */
    public List<List<Object>> rows;
    public TextView contactNumberView;
    public ArrayList<String> headerKeys;
    /**
     * Header key chosen for each column position; an empty entry hides that column.
     */
    public ArrayList selectedFields;
    public String[] headerLabels;
    public LinearLayout rowContainer;
    public int currentIndex = 0;

    /**
     * Rebuilds rowContainer for one row. The row is fetched before any view is cleared, so an
     * out-of-range index leaves the previous row on screen.
     */
    public final void showRow(int index) {
        try {
            List<Object> row = rows.get(index);
            contactNumberView.setText(getResources().getString(R.string.expense_no_label, index + 1));
            rowContainer.removeAllViews();
            for (int i = 0; i < row.size(); i++) {
                String headerKey = (String) selectedFields.get(i);
                if (!TextUtils.isEmpty(headerKey)) {
                    String value = (String) row.get(i);
                    LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.preview_expense_row, null);
                    TextView labelView = (TextView) layout.findViewById(R.id.label);
                    TextView valueView = (TextView) layout.findViewById(R.id.value);
                    // Labels are parallel to headerKeys, so a key's position in headerKeys picks
                    // its display label.
                    labelView.setText(headerLabels[headerKeys.indexOf(headerKey)]);
                    valueView.setText(value);
                    rowContainer.addView(layout);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // Undoes the increment from onNextClick: with three rows, Next at index 2 moves to 3,
            // get throws, and currentIndex drops back to 2.
            currentIndex--;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_expenses);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        rows = (List<List<Object>>) intent.getSerializableExtra("resultdata");
        selectedFields = intent.getStringArrayListExtra("selectedPredefinedFiled");
        headerKeys = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.import_headers_value)));
        headerLabels = getResources().getStringArray(R.array.import_headers);
        contactNumberView = (TextView) findViewById(R.id.contact_number);
        rowContainer = (LinearLayout) findViewById(R.id.root_layout);
        // The first received row is dropped, so index 0 here is the second row of the intent data.
        rows.remove(0);
        showRow(0);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        menu.add(Menu.NONE, Menu.FIRST, 1, R.string.import_title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    public void onNextClick(View view) {
        View previous = findViewById(R.id.previous);
        previous.setEnabled(true);
        currentIndex++;
        showRow(currentIndex);
    }

    public void onPreviouseClick(View view) {
        // Stops at the first row so the index never goes negative.
        if (currentIndex > 0) {
            currentIndex--;
            showRow(currentIndex);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        hideKeyboard();
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case Menu.FIRST:
                // Only this item reports success to the caller; Up finishes with the default
                // result.
                setResult(RESULT_OK);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
