package com.zoho.scanner.edgev2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.zoho.expense.R;
import com.zoho.scanner.edgev2.models.ImageMetaData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.scan.ScanProcessor;
import geometry.CornerPoint;
import geometry.DoublePoint;

/**
 * Scanning a document: the camera finds the sheet's edges in its picture and opens the crop screen
 * with them, as CameraFragment does after a capture; Done saves the sheet straightened.
 */
@RunWith(RobolectricTestRunner.class)
public class CropViewActivityTest {

    @Test
    public void aSheetFoundInThePictureIsSavedStraightened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A light sheet, slightly askew, on a dark desk.
        float[][] sheet = {{70, 50}, {330, 62}, {322, 255}, {62, 240}};
        int[] pixels = new int[400 * 300];
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 400; x++) {
                pixels[y * 400 + x] = inside(sheet, x + 0.5f, y + 0.5f) ? Color.rgb(235, 235, 230) : Color.rgb(25, 30, 35);
            }
        }
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.setPixels(pixels, 0, 400, 0, 0, 400, 300);
        File picture = new File(app.getCacheDir(), "77_uncropped.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }

        ArrayList<DoublePoint> corners = new ArrayList<>();
        for (Object corner : new ScanProcessor().find4CornersOf(photo, 400, 300)) {
            corners.add(new DoublePoint(((CornerPoint) corner).x, ((CornerPoint) corner).y));
        }
        ImageMetaData page = new ImageMetaData();
        page.setImageId(77L);
        page.setUnCroppedImagePath(picture.getPath());
        page.setPointList(corners);
        Intent intent = new Intent(app, CropViewActivity.class).putExtra("imageMetaData", page);
        CropViewActivity activity = Robolectric.buildActivity(CropViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.tv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ImageMetaData saved = (ImageMetaData) shadowOf(activity).getResultIntent().getSerializableExtra("imageMetaData");
        assertTrue(saved.isCropped());
        Bitmap straight = BitmapFactory.decodeFile(saved.getCroppedImagePath());
        // the sheet's top edge is ~260 pixels long and its left edge ~190 (the picture is 400 x 300): the desk is cut away
        assertEquals(260, straight.getWidth(), 15);
        assertEquals(190, straight.getHeight(), 15);
    }

    private static boolean inside(float[][] quad, float x, float y) {
        boolean in = false;
        for (int i = 0, j = quad.length - 1; i < quad.length; j = i++) {
            if ((quad[i][1] > y) != (quad[j][1] > y)
                    && x < (quad[j][0] - quad[i][0]) * (y - quad[i][1]) / (quad[j][1] - quad[i][1]) + quad[i][0]) {
                in = !in;
            }
        }
        return in;
    }
}
