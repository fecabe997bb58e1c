package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import boofcv.struct.image.GrayU8;
import boofcv.struct.image.Planar;

import geometry.CornerPoint;
import geometry.DoublePoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The scanner's document edge detection (Hough lines, paired into convex near-rectangular quads,
 * the largest kept, its corners sorted) on pictures the test draws: a light sheet on a dark desk.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanProcessorTest {
    private static final int W = 400;
    private static final int H = 300;

    /** A light quad (corners clockwise from top-left) on a dark background. */
    private static Bitmap sheet(float[][] quad) {
        int[] pixels = new int[W * H];
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                pixels[y * W + x] = inside(quad, x + 0.5f, y + 0.5f) ? Color.rgb(235, 235, 230) : Color.rgb(25, 30, 35);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, W, 0, 0, W, H);
        return bitmap;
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

    private static void assertNear(float[] expected, CornerPoint actual) {
        String msg = "expected " + Arrays.toString(expected) + " got " + actual;
        assertEquals(msg, expected[0], actual.x, 6f);
        assertEquals(msg, expected[1], actual.y, 6f);
    }

    @Test
    public void findsTheFourCornersOfASheetInTheOrderTopLeftTopRightBottomRightBottomLeft() {
        float[][] quad = {{70, 50}, {330, 62}, {322, 255}, {62, 240}};
        ArrayList corners = new ScanProcessor().find4CornersOf(sheet(quad), W, H);

        assertEquals(4, corners.size());
        // the Hough transform's bins place each line within a few pixels: 3 % of the picture
        for (int i = 0; i < 4; i++) {
            CornerPoint c = (CornerPoint) corners.get(i);
            String msg = "corner " + i + " of " + corners;
            assertEquals(msg, quad[i][0], c.x, 12f);
            assertEquals(msg, quad[i][1], c.y, 12f);
        }
    }

    @Test
    public void withNoDocumentInThePictureTheWholeFrameIsTaken() {
        Bitmap empty = sheet(new float[][] {{0, 0}, {0, 0}, {0, 0}});
        ArrayList corners = new ScanProcessor().find4CornersOf(empty, W, H);

        // in the order of a found sheet: top-left, top-right, bottom-right, bottom-left
        assertNear(new float[] {0, 0}, (CornerPoint) corners.get(0));
        assertNear(new float[] {W, 0}, (CornerPoint) corners.get(1));
        assertNear(new float[] {W, H}, (CornerPoint) corners.get(2));
        assertNear(new float[] {0, H}, (CornerPoint) corners.get(3));
    }

    @Test
    public void aSheetTooSmallForTheScreenIsNoDocument() {
        float[][] tiny = {{180, 130}, {220, 130}, {220, 170}, {180, 170}};
        assertTrue(new ScanProcessor().detectQuads(
                boofcv.android.ConvertBitmap.bitmapToGray(sheet(tiny), (GrayU8) null, null)).isEmpty());
    }

    @Test
    public void sortCornersOrdersByRowThenColumn() {
        ArrayList in = new ArrayList(Arrays.asList(new CornerPoint(300, 260), new CornerPoint(40, 30),
                new CornerPoint(50, 250), new CornerPoint(310, 20)));
        List out = ScanProcessor.sortCorners(in);
        assertNear(new float[] {310, 20}, (CornerPoint) out.get(1));
        assertNear(new float[] {40, 30}, (CornerPoint) out.get(0));
        assertNear(new float[] {300, 260}, (CornerPoint) out.get(2));
        assertNear(new float[] {50, 250}, (CornerPoint) out.get(3));
    }

    @Test
    public void cropStraightensTheSheetToTheSizeOfItsTopAndLeftEdges() {
        float[][] quad = {{70, 50}, {330, 62}, {322, 255}, {62, 240}};
        Bitmap picture = sheet(quad);
        ArrayList found = new ScanProcessor().find4CornersOf(picture, W, H);
        List<DoublePoint> crop = new ArrayList<>();
        for (Object o : found) {
            CornerPoint c = (CornerPoint) o;
            crop.add(new DoublePoint(c.x, c.y));
        }
        Planar<GrayU8> color = boofcv.android.ConvertBitmap.bitmapToPlanar(picture, null, GrayU8.class, null);
        Bitmap straight = ScanProcessor.cropToBitmap(color, crop);

        assertEquals((int) (crop.get(1).x - crop.get(0).x), straight.getWidth());
        assertEquals((int) (crop.get(3).y - crop.get(0).y), straight.getHeight());
        // the middle of the straightened sheet is the sheet's light paper
        int mid = straight.getPixel(straight.getWidth() / 2, straight.getHeight() / 2);
        assertTrue("pixel " + Integer.toHexString(mid), Color.red(mid) > 200);
    }
}
