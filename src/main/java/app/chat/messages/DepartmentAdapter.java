/*
 * Shows a list of departments, each row a coloured availability dot and a sanitized name. Every
 * bind draws a new bitmap for the dot and attaches a DepartmentClickListener carrying the adapter
 * and that department, so a tap can reach the sheet listener held in the listener field.
 */
package app.chat.messages;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatUtils;
import app.chat.ThemeUtils;
import app.chat3.UiUtils;
import app.chat4.Operator;
import views.LayoutInflaterUtils;

import com.zoho.expense.R;
import com.zoho.livechat.android.ui.fragments.DepartmentSheetClickListener;

import java.util.ArrayList;

public final class DepartmentAdapter extends RecyclerView.Adapter{
    /**
     * May be null, in which case the list shows no rows.
     */
    public ArrayList<Operator> departments;
    /**
     * Read by DepartmentClickListener on each tap; while it is null, taps do nothing.
     */
    public DepartmentSheetClickListener.DialogHolder listener;

    @Override
    public int getItemCount() {
        if(departments == null){
            return 0;
        } else{
            return departments.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflate(parent, R.layout.siq_dialog_layout, parent, false);
        DepartmentViewHolder departmentViewHolder = new DepartmentViewHolder(view);
        departmentViewHolder.status = view.findViewById(R.id.siq_dept_status);
        departmentViewHolder.name = view.findViewById(R.id.siq_dept_name);
        departmentViewHolder.name.setTypeface(UiUtils.typeface);
        return departmentViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DepartmentViewHolder holder = (DepartmentViewHolder) viewHolder;
        Operator department = departments.get(position);
        // A new 24 dp square bitmap is drawn on each bind. A filled circle centred at 12 dp with a
        // 10 dp radius leaves a 2 dp margin on every side.
        Bitmap bgm = Bitmap.createBitmap(UiUtils.dp(24), UiUtils.dp(24), Bitmap.Config.ARGB_8888);
        Canvas cvs = new Canvas(bgm);
        Paint pnt = new Paint();
        pnt.setStrokeWidth(10);
        pnt.setStyle(Paint.Style.FILL);
        if(department.isAvailable()){
            int colorId = ThemeUtils.resolveThemeColor(holder.status.getContext(), R.attr.siq_chat_department_suggestion_available_statusviewcolor);
            pnt.setColor(colorId);
        } else{
            int colorId = ThemeUtils.resolveThemeColor(holder.status.getContext(), R.attr.siq_chat_department_suggestion_unavailable_statusviewcolor);
            pnt.setColor(colorId);
        }
        cvs.drawCircle(UiUtils.dp(12), UiUtils.dp(12), UiUtils.dp(10), pnt);
        holder.status.setImageBitmap(bgm);
        String str = department.name;
        // When sanitize returns null the raw name is shown instead.
        str = ChatUtils.sanitize(str);
        if (str != null) {
            holder.name.setText(str);
        } else {
            holder.name.setText(department.name);
        }
        // The listener is rebuilt per bind so a recycled row selects the department it now shows.
        holder.itemView.setOnClickListener(new DepartmentClickListener(this, department));
    }

    public final class DepartmentViewHolder extends RecyclerView.ViewHolder{
        public ImageView status;
        public TextView name;

        public DepartmentViewHolder(View view) {
            super(view);
        }
    }
}
