/*
 * Supplies department rows to an AdapterView through the BaseAdapter contract, drawing the same
 * status dot and name as the RecyclerView department adapter. getView inflates a new row on every
 * call and ignores convertView, so no row is recycled and each call redraws the dot bitmap. The
 * list is kept by reference and must not be null, because getCount reads its size directly.
 */
package com.zoho.livechat.android.ui.adapters;

import android.app.Activity;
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

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.Department;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.ArrayList;

public class DepartmentAdapterNoForm extends BaseAdapter {

    public Activity activity;
    public ArrayList<Department> deptlist;

    public DepartmentAdapterNoForm(Activity a, ArrayList<Department> deptlist) {
        this.deptlist = deptlist;
        activity = a;
    }

    /**
     * Converts with the system display density rather than the activity's resources, and truncates
     * toward zero. For example, 24 dp at density 3.0 gives 72 px, and 1 dp at density 1.5 gives 1
     * px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public int getCount() {
        return deptlist.size();
    }

    @Override
    public Object getItem(int position) {
        return deptlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move with their items whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        LayoutInflater inflater = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // With a null root, the layout parameters declared on the layout's root view are not
        // applied, and the AdapterView supplies its own.
        view = inflater.inflate(R.layout.siq_dialog_layout, null);

        ImageView statusView = (ImageView) view.findViewById(R.id.siq_dept_status);
        TextView nameView = (TextView) view.findViewById(R.id.siq_dept_name);
        nameView.setTypeface(DeviceConfig.getRegularFont());

        // Status dot: filled circle coloured by department availability
        Department department = deptlist.get(position);
        Bitmap bitmap = Bitmap.createBitmap(dpToPx(24), dpToPx(24), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.FILL);
        if (department.isAvailable()) {
            paint.setColor(ResourceUtil.getColorAttribute(statusView.getContext(), R.attr.siq_chat_department_suggestion_available_statusviewcolor));
        } else {
            paint.setColor(ResourceUtil.getColorAttribute(statusView.getContext(), R.attr.siq_chat_department_suggestion_unavailable_statusviewcolor));
        }
        // Same geometry as the RecyclerView adapter: a 10 dp radius centred in a 24 dp square.
        canvas.drawCircle(dpToPx(12), dpToPx(12), dpToPx(10), paint);
        statusView.setImageBitmap(bitmap);
        String name = LiveChatUtil.unescapeHtml(department.getName());
        // Falls back to the raw name when unescaping returns null.
        if (name != null) {
            nameView.setText(name);
        } else {
            nameView.setText(department.getName());
        }

        return view;
    }
}
