/*
 * Supplies ViewPager pages that each show one chat image from a list of ChatImageItem entries,
 * inflating a zoomable image layout per position. The item's file name and time give a disk file
 * through ImageUtils, and that file is handed to the image loader only when it is at least as long
 * as the item's recorded size. Each page is keyed by its own root view. Returning POSITION_NONE
 * makes the pager rebuild every page on notifyDataSetChanged, so a list swapped in through
 * changeList shows only after that call.
 */
package com.zoho.livechat.android.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.ChatImageItem;
import com.zoho.livechat.android.ui.customviews.ZoomableImageView;
import com.zoho.livechat.android.utils.ImageUtils;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.io.File;
import java.util.ArrayList;

import x0.g.a.b.c;
import x0.g.a.b.d;

public class ImageAdapter extends PagerAdapter {
    public Activity activity;
    public ArrayList<ChatImageItem> imagesItemList;
    public LayoutInflater inflater;
    public boolean isbottomvisible = false;

    // constructor
    public ImageAdapter(Activity activity,
            ArrayList<ChatImageItem> listImage) {
        this.activity = activity;
        this.imagesItemList = listImage;
    }

    /**
     * Replaces the list without notifying the pager, so the caller must call notifyDataSetChanged
     * afterwards, because getCount reads this list and the pager expects count changes to be
     * announced.
     */
    public void changeList(ArrayList<ChatImageItem> listImage){
        this.imagesItemList = listImage;
    }

    @Override
    public int getCount() {
        return this.imagesItemList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // instantiateItem returns the inflated root as the page key, so this cast requires the
        // layout's root to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {}

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Declare Variables
        ZoomableImageView imgDisplay;

        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View  viewLayout = null;
        if (inflater != null) {
            viewLayout = inflater.inflate(R.layout.siq_chat_image_preview,
                    container, false);
            imgDisplay = (ZoomableImageView) viewLayout.findViewById(R.id.imageview_viewpager);
            imgDisplay.setScaleType(ImageView.ScaleType.MATRIX);
            imgDisplay.resetIsCenter();
            String fName = imagesItemList.get(position).getFname();
            long time = imagesItemList.get(position).getTime();
            long size = imagesItemList.get(position).getSize();
            String fileName = ImageUtils.INSTANCE.getFileName(fName,time);

            c.b displayOpts = new c.b();
            displayOpts.h = true;
            displayOpts.i = true;
            displayOpts.m = true;
            displayOpts.a(Bitmap.Config.RGB_565);
            c displayoptions = displayOpts.a();
            File fi = ImageUtils.INSTANCE.getFileFromDisk(fileName);
            // File.length() is 0 for a missing file, so a missing file or one shorter than
            // recorded (for example 1024 bytes against a size of 2048) is not loaded.
            if(fi.length() >= size)
                d.a().a(LiveChatUtil.getFilePathForImageloader(fi), imgDisplay, displayoptions);
            container.addView(viewLayout);
        }
        return viewLayout;
    }

}
