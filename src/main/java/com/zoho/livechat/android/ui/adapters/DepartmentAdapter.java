/*
 * Lists departments in a RecyclerView; each row shows a small status dot and the department name.
 * At bind time the dot is drawn into a fresh 24 dp bitmap, using the theme's available or
 * unavailable colour. The name is shown HTML-unescaped when unescaping returns a value. Clicks
 * pass the bound Department to the onItemClickListener set through setItemClickListener, which is
 * read at click time, so a listener set after binding still receives taps.
 */
package com.zoho.livechat.android.ui.adapters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.Department;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.ArrayList;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.DepartmentViewHolder> {

    public ArrayList<Department> departments;

    public onItemClickListener itemClickListener;

    public DepartmentAdapter(ArrayList<Department>departments) {
        this.departments=departments;
    }

    @Override
    public int getItemCount() {
        if(departments==null) {
            return 0;
        }
        return departments.size();
    }

    @NonNull
    @Override
    public DepartmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       // Inflates the same row layout as DepartmentAdapterNoForm, so both adapters depend on the
       // siq_dept_status and siq_dept_name ids.
       return new DepartmentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_dialog_layout, parent, false));
    }

    public void setItemClickListener(onItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull DepartmentViewHolder holder, int position) {
        // Declared final so the click handler below can capture it; the handler reports this
        // object rather than a position.
        final Department department=departments.get(position);
        // A new bitmap is allocated on every bind. At density 2.0 it is 48 by 48 px.
        Bitmap bitmap = Bitmap.createBitmap(DeviceConfig.dpToPx(24), DeviceConfig.dpToPx(24), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // With the FILL style the stroke width does not affect the drawn circle.
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.FILL);
        if (department.isAvailable()) {
            paint.setColor(ResourceUtil.getColorAttribute(holder.statusView.getContext(), R.attr.siq_chat_department_suggestion_available_statusviewcolor));
        } else {
            paint.setColor(ResourceUtil.getColorAttribute(holder.statusView.getContext(), R.attr.siq_chat_department_suggestion_unavailable_statusviewcolor));
        }
        // The centre sits at 12 dp in a 24 dp square and the radius is 10 dp, leaving a 2 dp
        // margin on each side. At density 2.0 that is a 20 px radius centred at 24 px.
        canvas.drawCircle(DeviceConfig.dpToPx(12), DeviceConfig.dpToPx(12), DeviceConfig.dpToPx(10), paint);
        holder.statusView.setImageBitmap(bitmap);
        String name = LiveChatUtil.unescapeHtml(department.getName());
        // Falls back to the raw name when unescaping yields null.
        if (name != null) {
            holder.nameView.setText(name);
        } else {
            holder.nameView.setText(department.getName());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a listener is set, taps on the row do nothing.
                if(itemClickListener!=null){
                    itemClickListener.onClick(department);
                }
            }
        });
    }

    public interface onItemClickListener{
        public void onClick(Department department);
    }


    public class DepartmentViewHolder extends RecyclerView.ViewHolder {

        public ImageView statusView;
        public TextView nameView;

        public DepartmentViewHolder(View itemView) {
            super(itemView);
            statusView=itemView.findViewById(R.id.siq_dept_status);
            nameView=itemView.findViewById(R.id.siq_dept_name);
            nameView.setTypeface(DeviceConfig.getRegularFont());
        }
    }
}
