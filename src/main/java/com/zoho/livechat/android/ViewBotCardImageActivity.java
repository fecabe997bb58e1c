package com.zoho.livechat.android;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.chat2.BotCardToggleReceiver;
import app.image.ImageLoader;

import broadcast.LocalBroadcast;

import com.zoho.expense.R;
import com.zoho.livechat.android.constants.SalesIQConstants;

/**
 * A chat card's picture full screen (a card's picture opens it: {@code ChatFragment.onCardImageClick}): the picture at
 * "IMAGEURI" under a header with the card's sender ("IMAGEDNAME"), the time it was sent ("IMAGETIME") and a back
 * arrow. A tap on the picture broadcasts an image click ({@code BroadcastMessage.IMAGECLICK}); the
 * {@link BotCardToggleReceiver} this screen registers then shows or hides the header.
 */
public class ViewBotCardImageActivity extends AppCompatActivity {
    /** The header that BotCardToggleReceiver shows and hides. */
    public View s;
    public Toolbar header;
    public ImageView imageView;
    public BotCardToggleReceiver toggleReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        header = new Toolbar(this);
        header.setBackgroundColor(0x99000000);
        header.setTitleTextColor(Color.WHITE);
        header.setSubtitleTextColor(Color.WHITE);
        header.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        if (header.getNavigationIcon() != null) {
            header.getNavigationIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
        header.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(header, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        s = header;
        setContentView(root);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            header.setTitle(extras.getString(SalesIQConstants.ChatImage.IMAGEDNAME));
            long time = extras.getLong(SalesIQConstants.ChatImage.IMAGETIME);
            if (time > 0) {
                header.setSubtitle(DateFormat.getDateFormat(this).format(time) + " " + DateFormat.getTimeFormat(this).format(time));
            }
            String url = extras.getString(SalesIQConstants.ChatImage.IMAGEURI);
            if (url != null) {
                ImageLoader.loadPlain(imageView, url);
            }
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalBroadcast.getInstance(ViewBotCardImageActivity.this).sendBroadcast(new Intent(SalesIQConstants.BroadcastMessage.IMAGECLICK));
            }
        });
        toggleReceiver = new BotCardToggleReceiver(this);
        LocalBroadcast.getInstance(this).registerReceiver(toggleReceiver, new IntentFilter(SalesIQConstants.BroadcastMessage.IMAGECLICK));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcast.getInstance(this).unregisterReceiver(toggleReceiver);
        super.onDestroy();
    }
}
