/*
 * Plain holder for one crop result: the saved file path, the bitmap, the rotation in degrees,
 * whether cropping happened, and the crop points. It does no checks, so unset fields stay null, 0
 * or false.
 */
package com.zoho.scanner.edgev2.crop;

import android.graphics.Bitmap;

import java.util.List;

import geometry.DoublePoint;

public class CroppedImageInfo {

    private String savedPath;
    private Bitmap bitmap;
    private int rotatedDegree;
    private boolean isCropped;
    private List<DoublePoint> cropPoints;

    public CroppedImageInfo(){}

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getRotatedDegree() {
        return rotatedDegree;
    }

    public void setRotatedDegree(int rotatedDegree) {
        this.rotatedDegree = rotatedDegree;
    }

    public boolean isCropped() {
        return isCropped;
    }

    public void setCropped(boolean cropped) {
        isCropped = cropped;
    }

    public String getSavedPath() {
        return savedPath;
    }

    public void setSavedPath(String savedPath) {
        this.savedPath = savedPath;
    }

    public List<DoublePoint> getCropPoints() {
        return cropPoints;
    }

    /**
     * Keeps the list reference it is given, so later changes to that list show through
     * getCropPoints.
     */
    public void setCropPoints(List<DoublePoint> cropPoints) {
        this.cropPoints = cropPoints;
    }
}
