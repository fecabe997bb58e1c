package com.zoho.livechat.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.chat.FileUtils;

/**
 * Shows a chat image full screen (a picture row opens it): the image file kept for the message ("IMAGEFNAME" sent
 * at "IMAGETIME"), titled with its sender ("IMAGEDNAME") and the time it was sent.
 */
public class ViewChatImagesActivity extends AppCompatActivity {
    /** The pager screen's header that ChatImagesToggleReceiver shows and hides; this one-picture screen has none and nothing registers that receiver. */
    public static View t;
    public ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        long time = extras.getLong("IMAGETIME");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(extras.getString("IMAGEDNAME"));
            actionBar.setSubtitle(DateFormat.getDateFormat(this).format(time) + " " + DateFormat.getTimeFormat(this).format(time));
        }
        String fileName = extras.getString("IMAGEFNAME");
        if (fileName != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(FileUtils.getFile(FileUtils.buildFilePath(fileName, time)).getAbsolutePath());
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
