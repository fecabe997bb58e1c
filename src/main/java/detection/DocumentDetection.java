package detection;

import boofcv.struct.image.GrayU8;

import com.zoho.scanner.model.PolygonBounds;

import java.util.ArrayList;

/**
 * One frame's document detection: the gray frame and its downscaled copy, the scales between
 * them, and the quad found (its area, its corners on the preview and in frame pixels).
 */
public final class DocumentDetection {
    public GrayU8 grayFrame;
    public GrayU8 scaledFrame;
    public int frameWidth;
    public int frameHeight;
    public int scaleFactor;
    public float pyramidScale;
    public float viewScale;
    public float area;
    public boolean steady;
    public ArrayList previewPoints;
    public ArrayList cropPoints;
    public PolygonBounds polygonBounds;
}
