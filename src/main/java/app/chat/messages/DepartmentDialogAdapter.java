/*
 * Supplies department rows for a list dialog, drawing the same availability dot and sanitized name
 * as DepartmentAdapter. It sizes the dot in pixels from the system display density. The
 * departments list and the activity must both be set before the adapter is shown.
 */
package app.chat.messages;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.chat.ChatUtils;
import app.chat.ThemeUtils;
import app.chat3.UiUtils;
import app.chat4.Operator;

import com.zoho.expense.R;

import java.util.ArrayList;

public final class DepartmentDialogAdapter extends BaseAdapter {
    public ArrayList<Operator> departments;
    public FragmentActivity activity;

    @Override
    public int getCount() {
        // Expects departments to be non-null; unlike the RecyclerView adapter there is no null
        // check.
        return departments.size();
    }

    @Override
    public Object getItem(int position) {
        return departments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflter = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView;
        // A new view is inflated on every call and convertView is never reused. With a null root,
        // the layout_* attributes on the XML root are not applied.
        gridView = inflter.inflate(R.layout.siq_dialog_layout, null);
        ImageView statusImageView = gridView.findViewById(R.id.siq_dept_status);
        TextView nameTextView = gridView.findViewById(R.id.siq_dept_name);
        nameTextView.setTypeface(UiUtils.typeface);
        Operator department = departments.get(position);
        Bitmap bgm = Bitmap.createBitmap(dpToPx(24), dpToPx(24), Bitmap.Config.ARGB_8888);
        Canvas cvs = new Canvas(bgm);
        Paint pnt = new Paint();
        pnt.setStrokeWidth(10);
        pnt.setStyle(Paint.Style.FILL);
        if(department.isAvailable()){
            int colorId = ThemeUtils.resolveThemeColor(statusImageView.getContext(), R.attr.siq_chat_department_suggestion_available_statusviewcolor);
            pnt.setColor(colorId);
        } else{
            int colorId = ThemeUtils.resolveThemeColor(statusImageView.getContext(), R.attr.siq_chat_department_suggestion_unavailable_statusviewcolor);
            pnt.setColor(colorId);
        }
        // The circle sits at 12 px-converted dp with a 10 dp radius inside a 24 dp bitmap, leaving
        // a 2 dp margin.
        cvs.drawCircle(dpToPx(12), dpToPx(12), dpToPx(10), pnt);
        statusImageView.setImageBitmap(bgm);
        String str = department.name;
        str = ChatUtils.sanitize(str);
        if (str != null) {
            nameTextView.setText(str);
        } else {
            nameTextView.setText(department.name);
        }
        return gridView;
    }

    public static int dpToPx(int dp) {
        // Multiplies by the system density and truncates. At density 2.75, 24 dp gives 66 px and
        // 10 dp gives 27 px (27.5 cut down).
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
