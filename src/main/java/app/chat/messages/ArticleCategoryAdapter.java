package app.chat.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat3.UiUtils;
import app.chat4.CategoryCount;

import com.zoho.expense.R;

import java.util.ArrayList;

/**
 * The help article categories of the chat's home ({@code ArticleCategoryFragment}): each row shows a category's name
 * and its number of articles; a tap hands the category to the listener's {@code onResult(CategoryCount)} (the
 * fragment's listener is an anonymous object, so the method is looked up by name).
 */
public final class ArticleCategoryAdapter extends RecyclerView.Adapter<ArticleCategoryAdapter.CategoryHolder> {
    public ArrayList<CategoryCount> categories;
    public Object listener;

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_article_dept, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        final CategoryCount category = categories.get(position);
        holder.nameView.setText(category.categoryName);
        holder.countView.setText(String.valueOf(category.count));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    java.lang.reflect.Method onResult = listener.getClass().getMethod("onResult", CategoryCount.class);
                    onResult.setAccessible(true);
                    onResult.invoke(listener, category);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    public static final class CategoryHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView countView;

        public CategoryHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.siq_dept_name);
            nameView.setTypeface(UiUtils.fontRegular);
            countView = itemView.findViewById(R.id.siq_articles_count);
        }
    }
}
