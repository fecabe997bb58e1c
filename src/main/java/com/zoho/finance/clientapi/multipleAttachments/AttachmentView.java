/*
 * Shows one attachment image in a zoomable view with an up button. onCreate inflates the layout
 * and restyles the action bar and status bar only when the package name starts with one of four
 * listed prefixes. It then takes the image location from the intent and loads it through
 * ImageLoader into the receipt view, scaled against the screen size. receiptCallback is handed to
 * that load and switches between the spinner, error and image views once the load ends.
 */
package com.zoho.finance.clientapi.multipleAttachments;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.finance.common.BaseAppDelegate;

import insets.WindowInsetsHelper;

import app.settings.ScaleBitmapProcessor;

import app.ui3.ImageLoader;

import com.squareup.picasso.Callback;

import uk.co.senab.photoview.PhotoViewAttacher;

public class AttachmentView extends AppCompatActivity {
	/**
	 * When the load ends, success shows only the image and failure shows only the error info; the
	 * spinner is hidden either way.
	 */
	public final Callback receiptCallback = new Callback() {
		@Override
		public final void onSuccess() {
			AttachmentView.this.findViewById(com.zoho.expense.R.id.loading_spinner).setVisibility(View.GONE);
			AttachmentView.this.findViewById(com.zoho.expense.R.id.error_info).setVisibility(View.GONE);
			AttachmentView.this.findViewById(com.zoho.expense.R.id.receipt).setVisibility(View.VISIBLE);
		}

		@Override
		public final void onError(Exception e) {
			AttachmentView.this.findViewById(com.zoho.expense.R.id.loading_spinner).setVisibility(View.GONE);
			AttachmentView.this.findViewById(com.zoho.expense.R.id.error_info).setVisibility(View.VISIBLE);
			AttachmentView.this.findViewById(com.zoho.expense.R.id.receipt).setVisibility(View.GONE);
		}
	};

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.zoho.expense.R.layout.attachment_view);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// A failure anywhere in this styling block is recorded as a non-fatal only when the app
		// instance exists and diagnostics are on, and the image still loads below.
		try {
			String packageName = getPackageName();
			if(!TextUtils.isEmpty(packageName) && (packageName.startsWith("com.zoho.zsm") ||
					packageName.startsWith("com.zoho.books")|| packageName.startsWith("com.zoho.invoice")|| packageName.startsWith("com.zoho.inventory"))) {
				// The title is wrapped in a font tag so Html.fromHtml renders it in a fixed dark
				// colour.
				String htmlToInsert = "<font color=\"#161A20\">" + getString(com.zoho.expense.R.string.zf_attachment) + "</font>";
				getSupportActionBar().setTitle(Html.fromHtml(htmlToInsert));
				getSupportActionBar().setHomeAsUpIndicator(com.zoho.expense.R.drawable.ic_baseline_arrow_back_24);

				// LightStatusBars
				if (Build.VERSION.SDK_INT >= 30) {
					WindowInsetsController windowInsetsController = getWindow().getInsetsController();
					if (windowInsetsController != null)
						WindowInsetsHelper.setLightStatusBars(windowInsetsController);
				} else {
					View view = getWindow().getDecorView();
					int uiOptions = view.getSystemUiVisibility();
					uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
					view.setSystemUiVisibility(uiOptions);
				}
			}
		} catch (Exception e) {
			BaseAppDelegate baseAppDelegate = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
			if (baseAppDelegate != null && baseAppDelegate.diagnosticsEnabled) {
				ZennonixNonFatals.recordNonFatal(e, null);
			}
		}

		String url = getIntent().getStringExtra("url");
		String docPath = getIntent().getStringExtra("docPath");
		String uri = getIntent().getStringExtra("uri");

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int screenWidth = size.x;
		int screenHeight = size.y;

		// The size limit is the side of a square with the screen's area, rounded up: a 1080 by
		// 2340 screen gives 2,527,200, whose square root 1589.7 becomes 1590.
		int maxSize = screenHeight * screenWidth;
		maxSize = (int) Math.ceil(Math.sqrt(maxSize));

		ImageView receiptView = (ImageView) findViewById(com.zoho.expense.R.id.receipt);

		// An empty or null url falls back to the uri extra, passing 2 instead of 0 as the second
		// argument; both branches share the same scaling, limit and callback.
		if (TextUtils.isEmpty(url)) {
			ImageLoader.loadImageWithOptions(
					receiptView, 2, uri, null, null,
					new ScaleBitmapProcessor(screenWidth, screenHeight),
					maxSize, 0, false,
					false, true, false,
					null, receiptCallback);
		} else {
			ImageLoader.loadImageWithOptions(
					receiptView, 0, url, null, null,
					new ScaleBitmapProcessor(screenWidth, screenHeight),
					maxSize, 0, false,
					false, true, false,
					null, receiptCallback);
		}
		// Adds pinch-zoom and pan to the image view; the attacher is not kept in a field.
		new PhotoViewAttacher(receiptView);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow closes the screen, and the item is still passed to the superclass.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

}
