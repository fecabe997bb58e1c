/*
 * Backs an autocomplete dropdown for a rich editor. Count, item and id come from this adapter's
 * own items list rather than from ArrayAdapter's internal storage. getView reuses or inflates a
 * dropdown row and loads the suggestion's photo through ImageLoader with the empty-user drawable
 * as placeholder and error image. The photo passes through a CircleTransform sized to the image
 * view, and the row's name and email text views are then filled.
 */
package richeditor.autocomplete;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.mention.CircleTransform;

import app.ui3.ImageLoader;

import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.richeditor.model.RichEditorAutoCompleteObject;

import kotlin.collections.EmptyList;

import java.util.List;

import json.AppLogger;

public final class RichEditorAutoCompleteAdapter extends ArrayAdapter {

    public final Context context;

    /**
     * This list starts empty, and getCount, getItem, getItemId and getView all read it. Assigning
     * a new list is what changes the suggestions the dropdown shows.
     */
    public List<RichEditorAutoCompleteObject> items;

    public RichEditorAutoCompleteAdapter(Context context) {
        // The same layout id is inflated in getView for new rows.
        super(context, R.layout.rich_editor_autocomplete_dropdown);
        this.context = context;
        this.items = (List) EmptyList.INSTANCE;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // Each id must be a decimal string that fits in a long. A non-numeric or null id makes
        // Long.parseLong throw NumberFormatException.
        return Long.parseLong(this.items.get(position).getId());
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is handed back. Otherwise a new row is inflated
        // without being attached to the parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.rich_editor_autocomplete_dropdown, parent, false);
        }
        RichEditorAutoCompleteObject richEditorAutoCompleteObject = this.items.get(position);
        if (richEditorAutoCompleteObject == null) {
            richEditorAutoCompleteObject = null;
        }
        // Any failure while loading the photo is caught and logged, so the name and email below
        // are still set.
        try {
            ImageView imageView = (ImageView) convertView.findViewById(R.id.photoImageView);
            if (imageView != null) {
                ImageLoader imageLoader = ImageLoader.instance;
                String userId = richEditorAutoCompleteObject != null ? richEditorAutoCompleteObject.getPhotoUrl() : null;
                // Example: a URL containing "file?t=user&id=5" becomes "file/download?id=5". An
                // empty or null URL skips the rewrite.
                if (!TextUtils.isEmpty(userId)) {
                    // User photos are loaded through the download endpoint
                    userId = userId.replace("file?t=user&", "file/download?");
                }
                Integer placeholderRes = Integer.valueOf(R.drawable.zf_empty_user_photo);
                Integer errorRes = Integer.valueOf(R.drawable.zf_empty_user_photo);
                ImageView imageView2 = (ImageView) convertView.findViewById(R.id.photoImageView);
                Integer width = imageView2 != null ? Integer.valueOf(imageView2.getWidth()) : null;
                // Width and height come from the view's current measured size, which is 0 before
                // the row's first layout pass.
                int widthValue = width.intValue();
                ImageView imageView3 = (ImageView) convertView.findViewById(R.id.photoImageView);
                Integer height = imageView3 != null ? Integer.valueOf(imageView3.getHeight()) : null;
                ImageLoader.loadImageWithDefaults(imageLoader, imageView, 0, userId, placeholderRes, errorRes, new CircleTransform(widthValue, height.intValue(), false), 0, false, false, null, null, 8160);
            }
        } catch (Exception e) {
            AppLogger appLogger = BaseAppDelegate.logger;
            BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            appLogger.e("RichEditorAutoCompleteAdapter", e.getMessage());
        }
        TextView textView = (TextView) convertView.findViewById(R.id.nameTextView);
        if (textView != null) {
            // A null item shows blank name and email text, because setText(null) displays nothing.
            textView.setText(richEditorAutoCompleteObject != null ? richEditorAutoCompleteObject.getText() : null);
        }
        TextView textView2 = (TextView) convertView.findViewById(R.id.emailTextView);
        if (textView2 != null) {
            textView2.setText(richEditorAutoCompleteObject != null ? richEditorAutoCompleteObject.getEmail() : null);
        }
        return convertView;
    }
}
