package com.zoho.scanner.model;

/** The four corners of a detected document on the camera preview, as drawn over it. */
public class PolygonBounds {
    private float topLeftX;
    private float topLeftY;
    private float topRightX;
    private float topRightY;
    private float bottomRightX;
    private float bottomRightY;
    private float bottomLeftX;
    private float bottomLeftY;

    public float getTopLeftX() { return topLeftX; }
    public void setTopLeftX(float v) { topLeftX = v; }
    public float getTopLeftY() { return topLeftY; }
    public void setTopLeftY(float v) { topLeftY = v; }
    public float getTopRightX() { return topRightX; }
    public void setTopRightX(float v) { topRightX = v; }
    public float getTopRightY() { return topRightY; }
    public void setTopRightY(float v) { topRightY = v; }
    public float getBottomRightX() { return bottomRightX; }
    public void setBottomRightX(float v) { bottomRightX = v; }
    public float getBottomRightY() { return bottomRightY; }
    public void setBottomRightY(float v) { bottomRightY = v; }
    public float getBottomLeftX() { return bottomLeftX; }
    public void setBottomLeftX(float v) { bottomLeftX = v; }
    public float getBottomLeftY() { return bottomLeftY; }
    public void setBottomLeftY(float v) { bottomLeftY = v; }
}
