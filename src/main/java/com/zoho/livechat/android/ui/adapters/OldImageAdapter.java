/*
 * Drives a fragment pager of chat images identified by message ids and keeps their bottom bars in
 * step. setPrimaryItem records the visible ImageFragment in mCurrentView. shareImage reads that
 * fragment's id, loads the matching row from SIQ_MESSAGES, and shares the image file found on
 * disk. The two visibility setters apply one flag to every fragment held in imageFragmentMap and
 * to the current one. destroyItem drops each position from that map as the pager discards it.
 */
package com.zoho.livechat.android.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.ui.fragments.ImageFragment;
import com.zoho.livechat.android.ui.listener.PreviewImageListener;
import com.zoho.livechat.android.utils.ImageUtils;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class OldImageAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * Message ids, one page per id, read by getCount and shareImage.
     */
    public ArrayList<Integer> imagesidlist = new ArrayList();
    public Activity activity;
    public PreviewImageListener listener;
    /**
     * Set on each setPrimaryItem call and stays null until the pager first calls it.
     */
    public ImageFragment mCurrentView;
    public boolean isbottomvisible = false;
    /**
     * Fragments by page position; destroyItem removes an entry when its page is discarded.
     */
    public HashMap<Integer, ImageFragment> imageFragmentMap = new HashMap();

    // constructor
    public OldImageAdapter(FragmentManager fragmentManager, Activity activity, ArrayList<Integer> listImage, PreviewImageListener listener) {
        super(fragmentManager);
        this.imagesidlist = listImage;
        this.activity = activity;
        this.listener = listener;
        imageFragmentMap.clear();
    }

    /**
     * Swaps the ids without notifying the pager, so notifyDataSetChanged must follow for getCount
     * and the pages to catch up.
     */
    public void changeList(ArrayList<Integer> listImage){
        this.imagesidlist = listImage;
    }

    @Override
    public int getItemPosition(Object item) {
        // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged instead of
        // keeping stale ones.
        return POSITION_NONE;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public int getCount() {
        return this.imagesidlist.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (imageFragmentMap.containsKey(position)) {
            return imageFragmentMap.get(position);
        }
        return null;
    }

    /**
     * Applies the flag without animation to every cached fragment, then with animation to the
     * visible one. A failure in the loop is logged and the visible page is still updated.
     */
    public void setBottomVisible(boolean vis) {
        try {
            isbottomvisible = vis;
            try {
                for (int key : imageFragmentMap.keySet()) {
                    ImageFragment imageFragment = imageFragmentMap.get(key);
                    if (imageFragment != null) {
                        imageFragment.setBottomVisibleWithoutAnim(isbottomvisible);
                    }
                }
            } catch (Exception e) {
                LiveChatUtil.log(e);
            }

            mCurrentView.setBottomVisible(isbottomvisible);
        } catch (Exception e) {
            LiveChatUtil.log(e);
        }
    }

    /**
     * Shows or hides the action bar with the flag. The activity must be an AppCompatActivity with
     * an action bar, otherwise the exception is logged and no fragment is updated.
     */
    public void setBottomVisibleWithoutAnim(boolean vis) {
        try {
            isbottomvisible = vis;
            if (vis) {
                ((AppCompatActivity) activity).getSupportActionBar().show();
            } else {
                ((AppCompatActivity) activity).getSupportActionBar().hide();
            }
            if (mCurrentView != null) {
                mCurrentView.setBottomVisibleWithoutAnim(vis);
            }
            try {
                for (int key : imageFragmentMap.keySet()) {
                    ImageFragment imageFragment = imageFragmentMap.get(key);
                    if (imageFragment != null) {
                        imageFragment.setBottomVisibleWithoutAnim(isbottomvisible);
                    }
                }
            } catch (Exception e) {
                LiveChatUtil.log(e);
            }
        } catch (Exception e) {
            LiveChatUtil.log(e);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mCurrentView = (ImageFragment) object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        imageFragmentMap.remove(position);
    }

    public void shareImage() {
        Cursor cursor = null;
        try {
            // Finds the visible fragment's id in the list and reads it back for the query. An id
            // not in the list gives -1, so get throws and the exception is logged without sharing.
            int id = imagesidlist.indexOf(LiveChatUtil.getInteger(mCurrentView.id_2));
            String query = "SELECT * FROM SIQ_MESSAGES WHERE _id = \'" + String.valueOf((Integer) imagesidlist.get(id)) + "\'";
            cursor = CursorUtility.INSTANCE.executeRawQuery(query);
            if (cursor.moveToNext()) {
                SalesIQMessage message = new SalesIQMessage(cursor);
                String fName = message.getAttachmentInfo().getfName();
                String fileName = ImageUtils.INSTANCE.getFileName(fName, message.getStime());
                File f = ImageUtils.INSTANCE.getFileFromDisk(fileName);
                // The message's attachment name and time rebuild the same disk file name the
                // viewer used. Sharing happens only if that file exists.
                if (f.exists()) {
                    Intent share = new Intent("android.intent.action.SEND");
                    Uri uri;
                    share.setType("image/jpeg");
                    if (Build.VERSION.SDK_INT >= 24) {
                        share.setFlags(1);
                        uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".siqfileprovider", f);
                    } else {
                        uri = Uri.fromFile(f);
                    }
                    share.putExtra("android.intent.extra.STREAM", uri);
                    activity.startActivity(Intent.createChooser(share, activity.getResources().getString(R.string.livechat_messages_shareimage)));
                }
            }
        } catch (Exception e) {
            LiveChatUtil.log(e);
        }finally {
            // The cursor is closed on every path, including when the query or sharing throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
