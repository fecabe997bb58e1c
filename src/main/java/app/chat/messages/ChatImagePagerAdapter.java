/*
 * Pages through a list of Schedule entries as zoomable images, with one inflated preview layout
 * per page. Each entry's description and startTime are turned into a file path. The image is
 * decoded from that file only when the file's length has reached the entry's endTime. activity and
 * images must be assigned before the pager asks for pages, since neither is null-checked.
 */
package app.chat.messages;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import android.view.ViewGroup;

import app.chat.FileUtils;

import app.chat4.Schedule;
import androidx.viewpager.widget.PagerAdapter;

import com.zoho.expense.R;
import com.zoho.livechat.android.ViewChatImagesActivity;
import com.zoho.livechat.android.ui.customviews.ZoomableImageView;

import java.io.File;
import java.util.ArrayList;

public final class ChatImagePagerAdapter extends PagerAdapter {
   public ViewChatImagesActivity activity;
   public ArrayList<Schedule> images;

   @Override
   public final void destroyItem(ViewGroup pager, int position, Object item) {
      // The cast requires the root of siq_chat_image_preview to be a LinearLayout.
      pager.removeView((LinearLayout)item);
   }

   @Override
   public final int getCount() {
      return this.images.size();
   }

   @Override
   public final int getItemPosition(Object item) {
      // -2 is PagerAdapter.POSITION_NONE, so every page is rebuilt whenever the adapter is told
      // its data changed.
      return -2;
   }

   @Override
   public final Object instantiateItem(ViewGroup pager, int position) {
      View view;
      LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService("layout_inflater");
      // If the inflater service is unavailable, no view is added and null is returned as the page
      // key.
      if (inflater != null) {
         view = inflater.inflate(R.layout.siq_chat_image_preview, pager, false);
         ZoomableImageView imageView = (ZoomableImageView)view.findViewById(R.id.imageview_viewpager);
         imageView.setScaleType(ImageView.ScaleType.MATRIX);
         imageView.t = false;
         imageView.a();
         imageView.invalidate();
         String description = ((Schedule)this.images.get(position)).description;
         long startTime = ((Schedule)this.images.get(position)).startTime;
         long endTime = ((Schedule)this.images.get(position)).endTime;
         String fileName = FileUtils.buildFilePath(description, startTime);
         File file = FileUtils.getFile(fileName);
         // A file shorter than endTime bytes leaves the page without a drawable; for example,
         // endTime 2048 with a 1500-byte file shows nothing.
         if (file.length() >= endTime) {
            imageView.setImageDrawable(Drawable.createFromPath(file.getAbsolutePath()));
         }

         pager.addView(view);
      } else {
         view = null;
      }

      return view;
   }

   @Override
   public final boolean isViewFromObject(View view, Object item) {
      boolean same;
      if (view == item) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final void finishUpdate(ViewGroup container) {
   }
}
