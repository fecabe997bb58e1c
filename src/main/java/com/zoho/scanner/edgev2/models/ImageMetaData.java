/*
 * Holds the per-image state of a scan as a serializable bean: id, cropped and uncropped paths, a
 * filter id from ImageSegmentation, rotation, scale ratio, crop points and flags. Instances start
 * with the original filter and a scale ratio of 1, and CREATOR can rebuild one from an Android
 * Parcel.
 */
package com.zoho.scanner.edgev2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zoho.scanner.edgev2.filter.ImageSegmentation;

import java.io.Serializable;
import java.util.List;

import geometry.DoublePoint;

public final class ImageMetaData implements Serializable{
  private long imageId;
  private String croppedImagePath;
  private String unCroppedImagePath;
  private int imageFilterType;
  private int rotatedDegree;
  private boolean isRotated;
  private float scaleRatio;
  private List<? extends DoublePoint> pointList;
  private boolean isCropped;

  public ImageMetaData(){
    this.imageFilterType = ImageSegmentation.IMAGE_ORIGINAL;
    this.scaleRatio = 1f;
  }

  /**
   * Reads values in a fixed order, two strings, a byte flag, a float, a byte flag and a long, so
   * the writer must use the same order; filter type, rotation degree and point list are not read
   * and keep the defaults set by this().
   */
  public ImageMetaData(Parcel parcel){
    this();
    this.croppedImagePath = parcel.readString();
    this.unCroppedImagePath = parcel.readString();
    this.isRotated = (parcel.readByte() != 0);
    this.scaleRatio = parcel.readFloat();
    this.isCropped = (parcel.readByte() != 0);
    this.imageId = parcel.readLong();
  }

  public final String getCroppedImagePath() {
    return this.croppedImagePath;
  }

  public final int getImageFilterType() {
    return this.imageFilterType;
  }

  public final long getImageId() {
    return this.imageId;
  }

  /**
   * The cast is unchecked and returns the stored list itself, or null if none was set.
   */
  public final List<DoublePoint> getPointList() {
    return (List<DoublePoint>)this.pointList;
  }

  public final int getRotatedDegree() {
    return this.rotatedDegree;
  }

  public final float getScaleRatio() {
    return this.scaleRatio;
  }

  public final String getUnCroppedImagePath() {
    return this.unCroppedImagePath;
  }

  public final boolean isCropped() {
    return this.isCropped;
  }

  public final boolean isRotated() {
    return this.isRotated;
  }

  public final void setCropped(boolean isCropped) {
    this.isCropped = isCropped;
  }

  public final void setCroppedImagePath(String croppedImagePath) {
    this.croppedImagePath = croppedImagePath;
  }

  public final void setImageFilterType(int imageFilterType) {
    this.imageFilterType = imageFilterType;
  }

  public final void setImageId(long imageId) {
    this.imageId = imageId;
  }

  public final void setPointList(List<? extends DoublePoint> pointList) {
    this.pointList = pointList;
  }

  public final void setRotated(boolean isRotated) {
    this.isRotated = isRotated;
  }

  public final void setRotatedDegree(int rotatedDegree) {
    this.rotatedDegree = rotatedDegree;
  }

  public final void setScaleRatio(float scaleRatio) {
    this.scaleRatio = scaleRatio;
  }

  public final void setUnCroppedImagePath(String unCroppedImagePath) {
    this.unCroppedImagePath = unCroppedImagePath;
  }

  /**
   * Creator that rebuilds instances through the Parcel constructor and makes arrays of this type.
   */
  public static final ImageMetaData.ParcelCreator CREATOR = new ImageMetaData.ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
      return new ImageMetaData(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
      return new ImageMetaData[size];
    }
  }

}
