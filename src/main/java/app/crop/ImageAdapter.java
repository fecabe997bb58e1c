package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.ExpenseCategoryCallback;

import com.zoho.expense.R;
import com.zoho.scanner.edgev2.models.ImageMetaData;

import java.util.List;

/**
 * The document camera's strip of scanned pages: a thumbnail a page (the cropped page where there is one). A tap
 * opens the page in the crop screen, a long press enters delete mode, where each page shows its delete button.
 * The presenter's target is the camera fragment.
 */
public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    public final Context context;
    public final List<ImageMetaData> items;
    public final ExpenseCategoryCallback presenter;
    public boolean isDeleteMode;

    public ImageAdapter(Context context, List<ImageMetaData> items, ExpenseCategoryCallback presenter) {
        this.context = context;
        this.items = items;
        this.presenter = presenter;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.scanned_page_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        ImageMetaData page = items.get(position);
        String path = page.getCroppedImagePath() != null ? page.getCroppedImagePath() : page.getUnCroppedImagePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A thumbnail: a quarter of the page's size each way is plenty for the strip.
        options.inSampleSize = 4;
        Bitmap thumbnail = path != null ? BitmapFactory.decodeFile(path, options) : null;
        holder.image.setImageBitmap(thumbnail);
        holder.delete.setVisibility(isDeleteMode ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new ImageEditClickListener(this, page, position));
        holder.itemView.setOnLongClickListener(new ImageLongClickListener(this, holder));
        holder.delete.setOnClickListener(new ImageDeleteClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView delete;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.page_image);
            this.delete = itemView.findViewById(R.id.page_delete);
        }
    }
}
