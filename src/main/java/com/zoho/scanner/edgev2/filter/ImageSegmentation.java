/*
 * Applies one of several scan-enhancement filters to a source bitmap and returns the result.
 * setBitmap stores the source, allocates a same-sized output bitmap and builds an OpenCV Mat copy,
 * and setConvertImage then dispatches on a filter id. The BoofCV filters read a cached planar
 * conversion of the source and write into the shared output bitmap, while the two OpenCV filters
 * work on the Mat and swap in a freshly allocated bitmap. Without a prior setBitmap,
 * setConvertImage returns null, and clearImage frees the bitmaps and the Mat.
 */
package com.zoho.scanner.edgev2.filter;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import boofcv.alg.enhance.GEnhanceImageOps;
import boofcv.alg.filter.basic.GrayImageOps;
import boofcv.alg.filter.binary.GThresholdImageOps;
import boofcv.alg.filter.blur.GBlurImageOps;
import boofcv.android.ConvertBitmap;
import boofcv.android.VisualizeImageData;
import boofcv.struct.ConfigLength;
import boofcv.struct.image.GrayU8;
import boofcv.struct.image.Planar;

import logging.Logger2;

import java.util.ArrayList;
import java.util.List;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import org.opencv.core.Size;

public class ImageSegmentation {
    /**
     * Filter ids accepted by setConvertImage; any id not matched there, IMAGE_ORIGINAL included,
     * restores the unfiltered image.
     */
    public static final int IMAGE_ORIGINAL = 1;
    public static final int IMAGE_GREY = 2;
    public static final int IMAGE_BLACK_WHITE = 3;
    public static final int IMAGE_TEXT_SMOOTHER = 4;
    public static final int IMAGE_MAGIC = 5;
    public static final int IMAGE_BRIGHTEN = 6;
    public static final int IMAGE_MAGIC_V2 = 7;
    public static final int IMAGE_MAGIC_V3 = 8;
    public static final int IMAGE_OPEN_CV_MAGIC = 9;
    public static final int IMAGE_OPEN_CV_BW = 10;

    /**
     * mBitmap is the source; filtered is the output buffer that the BoofCV filters overwrite in
     * place and that the OpenCV filters and rotation replace.
     */
    private Bitmap mBitmap, filtered;
    /**
     * OpenCV copy of mBitmap, rebuilt by setImage on each setBitmap and read by applyBWImage and
     * applyColorImage.
     */
    Mat image;
    /**
     * Side length of the square morphology kernel; setTextThickness keeps it at 1 or more, and a
     * 1×1 kernel leaves erosion and closing with no effect.
     */
    private int textThickness = 1;
    /**
     * Last id passed to setConvertImage, recorded even when it matches no filter.
     */
    private int currentFiler = IMAGE_ORIGINAL;
    /**
     * Cached BoofCV conversion of mBitmap; null until first needed and reset by setBitmap.
     */
    private Planar<GrayU8> planar = null;

    public ImageSegmentation() {
        // initDebug loads the OpenCV native library; the result is only logged and the object is
        // built either way.
        boolean result = OpenCVLoader.initDebug();
        Logger2.e("ImageSegmentation",((!result) ? "OpenCV initiation failed..." : "OpenCV initiated Successfully..."));
    }

    /**
     * Builds a single-channel result from image: the inverted grey image is eroded then closed
     * with the thickness kernel, and a mask from thresholding the grey image at 180 keeps it only
     * where the original was brighter. For example grey 200 gives mask 255 and keeps the processed
     * inverted value, while grey 150 gives mask 0 and output 0.
     */
    public Bitmap applyBWImage(){
        Mat grey = new Mat();
        Imgproc.cvtColor(image,grey,Imgproc.COLOR_RGBA2GRAY);
        Mat gray_invert = new Mat();
        Core.bitwise_not(grey,gray_invert);
        Mat img_bitwise = new Mat();
        Mat kernel = Mat.ones(new Size(getTextThickness(),getTextThickness()),CvType.CV_8U);
        Imgproc.morphologyEx(gray_invert,img_bitwise,Imgproc.MORPH_ERODE,kernel);
        Imgproc.morphologyEx(img_bitwise,img_bitwise,Imgproc.MORPH_CLOSE,kernel);
        kernel.release();
        gray_invert.release();
        Mat mask = new Mat();
        // THRESH_BINARY sets values above 180 to 255 and the rest to 0, so the later Otsu passes
        // work on an image holding only 0 and 255.
        Imgproc.threshold(grey,mask,180,255,Imgproc.THRESH_BINARY);
        Imgproc.threshold(mask,mask,0,255,Imgproc.THRESH_OTSU);
        Imgproc.blur(mask,mask,new Size(1,1));
        Imgproc.threshold(mask,mask,0,255,Imgproc.THRESH_OTSU);
        Core.bitwise_and(mask,img_bitwise,img_bitwise);
        mask.release();
        grey.release();
        // The single-channel Mat is written into a new ARGB bitmap, which replaces filtered rather
        // than reusing it.
        Bitmap bitmap = Bitmap.createBitmap(img_bitwise.cols(), img_bitwise.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(img_bitwise,bitmap);
        img_bitwise.release();
        filtered = bitmap;
        return bitmap;
    }

    /**
     * Erodes each channel of image with the thickness kernel, keeps each channel of the original
     * only where the eroded channel is above 100, and returns that masked colour image as a new
     * bitmap. Erosion takes the window minimum, so with thickness 3 a dark pixel lowers its 3×3
     * neighbourhood; an eroded value of 150 then keeps the original value while 80 turns it to 0.
     */
    public Bitmap applyColorImage(boolean magicColour){
        List<Mat> rgbLayer = new ArrayList<>(3);

        Core.split(image, rgbLayer);
        // The image holds four channels (RGBA), each one is processed
        for(int i=0;i<4;i++){
            Mat kernel = Mat.ones(new Size(getTextThickness(),getTextThickness()), CvType.CV_8U);
            Imgproc.morphologyEx(rgbLayer.get(i),rgbLayer.get(i),Imgproc.MORPH_ERODE,kernel);
            kernel.release();
        }

        Mat img_bitwise = new Mat();
        Core.merge(rgbLayer,img_bitwise);
        for(Mat layer : rgbLayer) layer.release();

        // Applies to all four channels of the merged Mat, so a channel value above 100 becomes 255
        // and any other becomes 0, giving a per-channel mask for the AND below.
        Imgproc.threshold(img_bitwise,img_bitwise,100,255,Imgproc.THRESH_BINARY);
        Mat result = new Mat();
        Core.bitwise_and(img_bitwise,image,result);
        img_bitwise.release();
        if(magicColour)result.copyTo(result);
        Bitmap outputImage = Bitmap.createBitmap(result.cols(), result.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(result,outputImage);
        result.release();
        filtered = outputImage;
        return outputImage;
    }

    /**
     * Utils.bitmapToMat reallocates the Mat as four-channel RGBA whatever type it was created
     * with.
     */
    public void setImage(){
        Bitmap b = mBitmap;
        Mat img = new Mat(b.getHeight(), b.getWidth(), CvType.CV_8UC1);
        Utils.bitmapToMat(b,img);
        image =  img;
    }

    /**
     * Binarises the first band with Niblack local thresholding over a fixed 15-pixel window and
     * writes the result into filtered.
     */
    private Bitmap applyBlackWhite() {
        GrayU8 input = getPlanarFromBitmap().bands[0];
        GrayU8 binary = null;
        binary = GThresholdImageOps.localNick(input,null,ConfigLength.fixed(15),-0.2f,false);
        return binaryBitmap(binary);
    }

    /**
     * Shows only the first band of the cached planar image as grey; no luminance mix of the bands
     * is computed.
     */
    private Bitmap applyGrey(){
        GrayU8 grey = getPlanarFromBitmap().bands[0];
        return getGrayBitmapImage(grey);
    }

    /**
     * Sharpens every band, stretches each pixel as value × 2.5 − 5 capped at 255, then applies a
     * Gaussian blur with sigma 1 and radius 2; for example 100 becomes 245, while 110 would be 270
     * and is capped to 255. All steps write to work, so the cached planar keeps the original
     * pixels.
     */
    private Bitmap applyMagicColor() {
        Planar<GrayU8> input = getPlanarFromBitmap();
        Planar<GrayU8> work = (Planar) input.createSameShape();
        GEnhanceImageOps.sharpen8(input,work);
        for (int i = 0; i < input.getNumBands(); i++) {
            work.setBand(i,(GrayImageOps.stretch((GrayU8) work.getBand(i),2.5f,-5, 255, null)));
        }
        for (int i = 0; i < work.getNumBands(); i++) {
            work.setBand(i,(GBlurImageOps.gaussian(work.getBand(i),null, 1d,2,null)));
        }
        return getBitmapFromBoof(work);
    }
    /**
     * Sharpens, then twice blurs each band and stretches it, first as value × 2 − 150 and then as
     * value × 2.5 − 150, capped at 255; ignoring the blur, 150 stays 150 after the first pass and
     * becomes 225 after the second.
     */
    private Bitmap applyMagicV2Color() {
        Planar<GrayU8> input = getPlanarFromBitmap();
        Planar<GrayU8> work = (Planar<GrayU8>) input.createSameShape();
        GEnhanceImageOps.sharpen8(input,work);
        for (int i = 0; i < input.getNumBands(); i++) {
            work.setBand(i,(GrayImageOps.stretch((GrayU8) GBlurImageOps.gaussian(work.getBand(i),null, -1d,2,null),2d,-150, 255, null)));
        }
        for (int i = 0; i < work.getNumBands(); i++) {
            work.setBand(i,(GrayImageOps.stretch(GBlurImageOps.gaussian(work.getBand(i),null, -1d,2,null),2.5d,-150, 255, null)));
        }
        return getBitmapFromBoof(work);
    }
    /**
     * Sharpens, stretches as value × 2 − 5, blurs, then stretches again as value × 2.5 − 250;
     * ignoring the blur, 100 becomes 195 and then about 237.
     */
    private Bitmap applyMagicV3Color() {
        Planar<GrayU8> input = getPlanarFromBitmap();
        Planar<GrayU8> work = (Planar<GrayU8>) input.createSameShape();
        GEnhanceImageOps.sharpen8(input,work);
        for (int i = 0; i < work.getNumBands(); i++) {
            work.setBand(i,(GrayImageOps.stretch((GrayU8) work.getBand(i),2d,-5, 255, null)));
        }

        for (int i = 0; i < work.getNumBands(); i++) {
            work.setBand(i,(GBlurImageOps.gaussian(work.getBand(i),null, -1d,2,null)));
        }
        for (int i = 0; i < work.getNumBands(); i++) {
            work.setBand(i,(GrayImageOps.stretch(work.getBand(i),2.5d,-250, 255, null)));
        }

        return getBitmapFromBoof(work);
    }


    /**
     * Same flow as applyBlackWhite but with Sauvola local thresholding, window 15 and k 0.2.
     */
    private Bitmap applyTextSmoother() {
        GrayU8 input2 = getPlanarFromBitmap().bands[0];
        GrayU8 binary = null;
        binary = GThresholdImageOps.localSauvola(input2,null,ConfigLength.fixed(15),0.2f,false);
        return binaryBitmap(binary);
    }

    /**
     * Writes the binary image into filtered in place, so filtered must already have the source
     * size, which setConvertImage checks before dispatch.
     */
    private Bitmap binaryBitmap(GrayU8 binary){
        VisualizeImageData.binaryToBitmap(binary, false, filtered,null);
        return filtered;
    }

    /**
     * Adds 50 to each of bands 0 to 2, capping at 255, so 100 becomes 150 and 220 becomes 255.
     */
    private Bitmap brighten() {
        Planar<GrayU8> input = getPlanarFromBitmap();
        Planar<GrayU8> work = (Planar) input.createSameShape();
        for(int i = 0; i< 3; i++){
            GrayU8 band = input.getBand(i);
            work.setBand(i,GrayImageOps.brighten(band,50,255,null));

        }
        return getBitmapFromBoof(work);
    }


    /**
     * Both converters copy BoofCV data into filtered and return that same object, so they rely on
     * filtered having the source size.
     */
    private Bitmap getBitmapFromBoof(Planar<GrayU8> input){
        ConvertBitmap.boofToBitmap(input,filtered,null);
        return filtered;
    }

    private Bitmap getGrayBitmapImage(GrayU8 gray){
        ConvertBitmap.boofToBitmap(gray,filtered,null);
        return filtered;
    }

    /**
     * Converts mBitmap once per source and reuses it; the filters write into separate images, so
     * the cache keeps the original pixels across filter changes.
     */
    private Planar<GrayU8> getPlanarFromBitmap(){
        if(planar == null) {
            planar = ConvertBitmap.bitmapToPlanar(mBitmap, null, GrayU8.class, null);
        }
        return planar;
    }

    /**
     * Rotates filtered and replaces it with a new bitmap; a 90 degree turn of an 800×600 result
     * gives 600×800, which setConvertImage later detects and reallocates.
     */
    private Bitmap rotateImage(float degree){
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        filtered = Bitmap.createBitmap(filtered,0,0, filtered.getWidth(), filtered.getHeight(),matrix,true);
        return filtered;
    }

    /**
     * Copies the cached planar back into filtered, which undoes any earlier filter on that buffer.
     */
    private Bitmap setOriginal(){
        Planar<GrayU8> input = getPlanarFromBitmap();
        ConvertBitmap.planarToBitmap(input,filtered,null);
        return filtered;
    }

    /**
     * Recycles each bitmap that is not already recycled and nulls its field, then releases the
     * Mat.
     */
    public void clearImage(){
        if(mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
        if(filtered != null && !filtered.isRecycled()) {
            filtered.recycle();
            filtered = null;
        }
        if(image != null) {
            image.release();
            image = null;
        }

    }

    public int getCurrentFiler() {
        return currentFiler;
    }

    public Bitmap getFiltered() {
        return filtered;
    }

    public int getTextThickness() {
        return textThickness;
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    /**
     * The int is widened to float for rotateImage; filtered is assigned the same rotated bitmap
     * both here and inside rotateImage.
     */
    public void rotateFilterImage(int degree){
        filtered = rotateImage(degree);
    }
    /**
     * The output buffer is allocated at the source's size and reused by every
     * BoofCV-based filter, so those filters overwrite the same bitmap that earlier calls returned.
     */
    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        /*
         * We can reuse this already created filtered bitmap for applying any filter
         * by converting to planar and applying filter on top of it
         */
        filtered = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // setImage reads mBitmap, so it must run after the assignment above.
        setImage();
        // Dropping the cache makes the next BoofCV filter convert the new source instead of
        // reusing the previous one.
        planar = null;
    }

    public Bitmap setConvertImage(int name) {
        if(mBitmap == null) return null;
        // Reallocates the output when its size no longer matches the source, as after a 90 degree
        // rotation, because the BoofCV converters write into filtered at the source size.
        if(filtered.getWidth() != mBitmap.getWidth() || filtered.getHeight() != mBitmap.getHeight()) {
            filtered = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        setCurrentFiler(name);
        switch (name) {
            case IMAGE_GREY:
                return applyGrey();

            case IMAGE_BLACK_WHITE:
                return applyBlackWhite();

            case IMAGE_BRIGHTEN:
                return brighten();

            case IMAGE_TEXT_SMOOTHER:
                return applyTextSmoother();

            case IMAGE_MAGIC:
                return applyMagicColor();
            case IMAGE_MAGIC_V2:
                return applyMagicV2Color();
            case IMAGE_MAGIC_V3:
                return applyMagicV3Color();
            case IMAGE_OPEN_CV_MAGIC:
                return applyColorImage(true);
            case IMAGE_OPEN_CV_BW:
                return applyBWImage();

            default:
                return setOriginal();
        }
    }

    public void setCurrentFiler(int currentFiler) {
        this.currentFiler = currentFiler;
    }

    public void setTextThickness(int textThickness) {
        // Values below 1 are ignored and the previous thickness stays, so 0 or a negative value
        // never reaches the kernel size.
        if(textThickness >= 1){
            this.textThickness = textThickness;
        }

    }
}
