package com.zoho.scanner.edgev2.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The scanned page's filters (the crop screen's previews): OpenCV's black-and-white filter turns the dark strokes
 * black and keeps the page lighter; without a page nothing is filtered.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSegmentationTest {

    private static Bitmap page() {
        Bitmap page = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                // a light grey page with a dark stroke across its middle rows
                page.setPixel(x, y, y >= 18 && y < 22 ? Color.rgb(30, 30, 30) : Color.rgb(220, 220, 220));
            }
        }
        return page;
    }

    @Test
    public void blackAndWhiteTurnsTheStrokeBlack() {
        ImageSegmentation segmentation = new ImageSegmentation();
        segmentation.setBitmap(page());

        Bitmap filtered = segmentation.setConvertImage(ImageSegmentation.IMAGE_OPEN_CV_BW);

        assertEquals(40, filtered.getWidth());
        assertEquals(ImageSegmentation.IMAGE_OPEN_CV_BW, segmentation.getCurrentFiler());
        int stroke = filtered.getPixel(20, 20);
        int paper = filtered.getPixel(20, 5);
        assertEquals(0, Color.red(stroke));
        assertTrue("the page should stay lighter than the stroke", Color.red(paper) > Color.red(stroke));
    }

    @Test
    public void nothingIsFilteredWithoutAPage() {
        assertNull(new ImageSegmentation().setConvertImage(ImageSegmentation.IMAGE_GREY));
    }
}
