package com.zoho.scanner.model;

import android.graphics.Bitmap;

import java.util.List;

/** A captured picture: the full bitmap, the cropped one when a document was found, and its corners. */
public class ImageBitmapModel {
    private long imageID;
    private boolean cropped;
    private boolean rotated;
    private Bitmap unCroppedBitmap;
    private Bitmap croppedBitmap;
    private List pointList;
    /** Bitmap height over the detection frame's height: what pointList is multiplied by on the bitmap. */
    private float scaleRatio = 1f;

    public long getImageID() { return imageID; }
    public void setImageID(long imageID) { this.imageID = imageID; }
    public boolean isCropped() { return cropped; }
    public void setCropped(boolean cropped) { this.cropped = cropped; }
    /** Whether the picture was turned upright after capture. */
    public boolean isRotated() { return rotated; }
    public void setRotated(boolean rotated) { this.rotated = rotated; }
    public Bitmap getUnCroppedBitmap() { return unCroppedBitmap; }
    public void setUnCroppedBitmap(Bitmap bitmap) { this.unCroppedBitmap = bitmap; }
    public Bitmap getCroppedBitmap() { return croppedBitmap; }
    public void setCroppedBitmap(Bitmap bitmap) { this.croppedBitmap = bitmap; }
    public List getPointList() { return pointList; }
    public void setPointList(List pointList) { this.pointList = pointList; }
    public void setScaleRatio(float scaleRatio) { this.scaleRatio = scaleRatio; }
}
