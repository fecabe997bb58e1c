/*
 * Finds a document's four corners in camera preview frames or bitmaps and crops them into flat
 * bitmaps with BoofCV. processPreviewFrame or prepareScaledFrame first stores a gray image and a
 * downsampled, possibly rotated copy on a DocumentDetection. processDetection then runs
 * detectQuads on that copy, picks the largest candidate, orders its corners with sortCorners and
 * writes preview-scaled points, polygon bounds and full-size crop points back onto the same
 * object. getMoveHint reads the area stored there to choose a hint and set the steady flag, and
 * buildImageModel crops a bitmap with the stored crop points.
 */
package app.scan;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.hardware.Camera;

import boofcv.abst.feature.detect.line.DetectLine;
import boofcv.alg.distort.RemovePerspectiveDistortion;
import boofcv.alg.misc.GImageMiscOps;
import boofcv.android.ConvertBitmap;
import boofcv.core.encoding.ConvertNV21;
import boofcv.factory.feature.detect.line.ConfigHoughGradient;
import boofcv.factory.feature.detect.line.FactoryDetectLine;
import boofcv.factory.transform.pyramid.FactoryPyramid;
import boofcv.struct.image.GrayU8;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.ImageType;
import boofcv.struct.image.Planar;
import boofcv.struct.pyramid.ImagePyramid;

import com.zoho.expense.R;
import com.zoho.scanner.model.ImageBitmapModel;
import com.zoho.scanner.model.PolygonBounds;

import collection.PointList;
import detection.DocumentDetection;
import geometry.GeometryUtils;
import line.PolarLine;
import logging.Logger2;
import geometry.CornerPoint;
import geometry.DoublePoint;
import polygon.CandidateQuad;
import polygon.PolygonContext;
import preview.PreviewSize;
import geometry.Point2D;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ScanProcessor {

    /**
     * Created by the first detectQuads call with a fixed Hough configuration and reused by every
     * later call on this instance. A detector assigned here beforehand is used instead.
     */
    public DetectLine<GrayU8> lineDetector;

    /**
     * Allocates an ARGB_8888 bitmap of the planar's size and fills it from the planar's bands; the
     * caller owns the new bitmap.
     */
    public static Bitmap planarToBitmap(Planar planar) {
        Bitmap outputBitmap = Bitmap.createBitmap(planar.getWidth(), planar.getHeight(), Bitmap.Config.ARGB_8888);
        ConvertBitmap.planarToBitmap(planar, outputBitmap, null);
        return outputBitmap;
    }

    /**
     * Corners of the whole width by height area, listed top-left, top-right, bottom-left,
     * bottom-right. find4CornersOf passes them through sortCorners, which reorders them to
     * top-left, top-right, bottom-right, bottom-left.
     */
    public static ArrayList defaultCorners(int width, int height) {
        return new ArrayList(Arrays.asList(new CornerPoint[]{new CornerPoint(0.0f, 0.0f), new CornerPoint((float) width, 0.0f), new CornerPoint(0.0f, (float) height), new CornerPoint((float) width, (float) height)}));
    }

    /**
     * Orders quads by the difference of their areas truncated to int, so two areas less than one
     * unit apart compare as equal. It is used with Collections.max to pick the largest quad.
     */
    public final class AreaComparator implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            return (int) (((CandidateQuad) o1).area() - ((CandidateQuad) o2).area());
        }
    }

    /**
     * Corners must be in sortCorners order: top-left, top-right, bottom-right, bottom-left. The
     * output size comes from the top edge's x span and from the y span between top-left and
     * bottom-left; for example, (10,20),(410,25),(405,620),(12,615) give a 400 by 595 image. After
     * perspective removal the result is turned with rotatePlanar. A failed transform throws
     * RuntimeException.
     */
    public static Bitmap cropRotated(Planar image, List<DoublePoint> corners, int rotation) {
        DoublePoint point1 = (DoublePoint) corners.get(0);
        DoublePoint point2 = (DoublePoint) corners.get(1);
        DoublePoint point3 = (DoublePoint) corners.get(2);
        DoublePoint point4 = (DoublePoint) corners.get(3);
        double width = point2.x - point1.x;
        double height = point4.y - point1.y;
        ImageType it = ImageType.pl(3, GrayU8.class);
        RemovePerspectiveDistortion removePerspectiveDistortion = new RemovePerspectiveDistortion(
                (int) width, (int) height, it);
        if (removePerspectiveDistortion.apply(image, point1, point2, point3, point4)) {
            Planar output = (Planar) removePerspectiveDistortion.getOutput();
            if (rotation != 0) {
                output =  rotatePlanar(output, rotation);
            }
            return planarToBitmap(output);
        }
        throw new RuntimeException("Failed!?!?");
    }


    /**
     * For 180 and -180 the input itself is flipped in place and returned. For 90, -90, 270 and
     * -270 a new three-band planar with width and height swapped receives the turned pixels. For 0
     * and any other value the input is returned untouched.
     */
    public static Planar rotatePlanar(Planar original,int rotation) {
        Planar converted = original;
        switch (rotation) {
            case 0:
                // Nothing to do
                break;
            case 90:
            case -270:
                Planar dstleft = new Planar(GrayU8.class,
                        original.getHeight(), original.getWidth() , 3);
                // Clockwise quarter turn for 90 and -270: a 400 by 300 input becomes 300 by 400.
                GImageMiscOps.rotateCW(original, dstleft);
                converted = dstleft;
                break;
            case 180:
                // Flipping both axes equals a half turn and keeps the original dimensions, so the
                // input's own buffer is reused.
                GImageMiscOps.flipVertical(converted);
                GImageMiscOps.flipHorizontal(converted);
                break;
            case 270:
            case -90:
                Planar right = new Planar(GrayU8.class,original.getHeight(), original.getWidth() , 3);
                GImageMiscOps.rotateCCW(original, right);
                converted = right;
                break;
            case -180:
                GImageMiscOps.flipVertical(converted);
                GImageMiscOps.flipHorizontal(converted);
                break;
            default:
                break;
        }
        return converted;
    }


    /**
     * Applies the same perspective removal as cropRotated but skips the rotation step. Corners
     * must be top-left, top-right, bottom-right, bottom-left, and the output width and height come
     * from the top edge and the left side.
     */
    public static Bitmap cropToBitmap(Planar image, List corners) {
        DoublePoint point1 = (DoublePoint) corners.get(0);
        DoublePoint point2 = (DoublePoint) corners.get(1);
        DoublePoint point3 = (DoublePoint) corners.get(2);
        DoublePoint point4 = (DoublePoint) corners.get(3);
        double width = point2.x - point1.x;
        double height = point4.y - point1.y;
        ImageType it = ImageType.pl(3, GrayU8.class);
        RemovePerspectiveDistortion removePerspectiveDistortion = new RemovePerspectiveDistortion(
                (int) width, (int) height, it);
        if (removePerspectiveDistortion.apply(image, point1, point2, point3, point4)) {
            return planarToBitmap((Planar) removePerspectiveDistortion.getOutput());
        }
        throw new RuntimeException("Failed!?!?");
    }


    /**
     * Runs detectQuads on a gray version of the bitmap and returns the largest quad's corners in
     * sortCorners order. When nothing is found, it returns the whole width by height area instead,
     * so the result always has four points.
     */
    public final ArrayList find4CornersOf(Bitmap frame, int width, int height) {
        ArrayList squares = detectQuads(ConvertBitmap.bitmapToGray(frame, (GrayU8) null, null));
        if (squares.size() > 0) {
            CandidateQuad poly = (CandidateQuad) Collections.max(squares, new AreaComparator());
            ArrayList arrayList = new ArrayList();
            arrayList.add(poly.vertices.get(0));
            arrayList.add(poly.vertices.get(1));
            arrayList.add(poly.vertices.get(2));
            arrayList.add(poly.vertices.get(3));
            return sortCorners(arrayList);
        }
        return sortCorners(defaultCorners(width, height));
    }

    /**
     * Returns every quad built from two lines of one direction group and two of the other. A quad
     * is kept only if all four intersections pass GeometryUtils.contains for the frame rectangle,
     * its vertices turn one way, its area is above a display-based minimum and its checked corner
     * angles are near right angles. An empty list means nothing qualified.
     */
    public final ArrayList detectQuads(GrayU8 frame) {
        // Detect the squares
        if (this.lineDetector == null) {
            // Hough/Line Transform Detectors
            ConfigHoughGradient configGradient = new ConfigHoughGradient();
            // Edge threshold, suppression radius, minimum votes and line cap for the Hough
            // detector. With maxLines at 10, a group holds at most 10 lines and so at most 45
            // pairs from makePairs.
            configGradient.edgeThreshold.threshold = 40.0f;
            configGradient.localMaxRadius = 5;
            configGradient.minCounts = 5;
            configGradient.maxLines = 10;
            this.lineDetector = FactoryDetectLine.houghLinePolar(configGradient, null, GrayU8.class);
        }
        // Lines are found in the frame passed in, so every quad's coordinates are in that frame's
        // pixels.
        List<PolarLine> lines_list = PolarLine.of(this.lineDetector.detect(frame));

        // here are the observed detected squares
        ArrayList<CandidateQuad> foundSquares = new ArrayList();

        // Start looking for squares in the frame
        float w = (float) frame.width;
        float h = (float) frame.height;
        // Its topLeft and bottomRight are set to the frame's corners below; the context serves
        // only as the bounds given to GeometryUtils.contains.
        PolygonContext camera = new PolygonContext(0);
        CornerPoint topLeft = camera.topLeft = new CornerPoint();
        CornerPoint bottomRight = camera.bottomRight = new CornerPoint();
        topLeft.set(0.0f, 0.0f);
        bottomRight.set(w, h);
        ArrayList<PolarLine> leftLines = new ArrayList();
        ArrayList<PolarLine> rightLines = new ArrayList();

        // Lines whose direction vector has a larger x than y magnitude go to leftLines and the
        // rest go to rightLines, so each quad takes two sides from each group. A line with equal
        // magnitudes falls into rightLines.
        for (PolarLine line : lines_list) {
            if (Math.abs(line.direction.x) > Math.abs(line.direction.y)) {
                leftLines.add(line);
            } else if (Math.abs(line.direction.x) <= Math.abs(line.direction.y)) {
                rightLines.add(line);
            }
        }

        // Every unordered pair within each group: 6 and 4 lines give 15 and 6 pairs, so 90
        // candidate quads are tried.
        ArrayList leftPairs = makePairs(leftLines);
        ArrayList rightPairs = makePairs(rightLines);


        for (int i = 0; i < leftPairs.size(); i++) {
            for (int k = 0; k < rightPairs.size(); k++) {
                PolarLine line1 = (PolarLine) ((ArrayList) leftPairs.get(i)).get(0);
                PolarLine line2 = (PolarLine) ((ArrayList) leftPairs.get(i)).get(1);
                PolarLine line3 = (PolarLine) ((ArrayList) rightPairs.get(k)).get(0);
                PolarLine line4 = (PolarLine) ((ArrayList) rightPairs.get(k)).get(1);
                CornerPoint cornerPoint1 = GeometryUtils.intersection(line1, line3, null);
                CornerPoint cornerPoint2 = GeometryUtils.intersection(line1, line4, null);
                CornerPoint cornerPoint3 = GeometryUtils.intersection(line2, line3, null);
                CornerPoint cornerPoint4 = GeometryUtils.intersection(line2, line4, null);
                CornerPoint point18 = new CornerPoint(cornerPoint1);
                CornerPoint point19 = new CornerPoint(cornerPoint2);
                CornerPoint point20 = new CornerPoint(cornerPoint3);
                CornerPoint point21 = new CornerPoint(cornerPoint4);
                if (GeometryUtils.contains(camera, point18.x, point18.y)) {
                    if (GeometryUtils.contains(camera, point19.x, point19.y)) {
                        if (GeometryUtils.contains(camera, point20.x, point20.y)) {
                            if (GeometryUtils.contains(camera, point21.x, point21.y)) {
                                // The order 1∩3, 2∩3, 2∩4, 1∩4 walks the boundary: along line3
                                // from line1 to line2, along line2 to line4, along line4 back to
                                // line1, then along line1 to the start. Consecutive vertices
                                // therefore share a line.
                                ArrayList<CornerPoint> squareccr = new ArrayList<>();
                                squareccr.add(point18);
                                squareccr.add(point20);
                                squareccr.add(point21);
                                squareccr.add(point19);
                                CornerPoint c1 = squareccr.get(0);
                                CornerPoint c2 = squareccr.get(1);
                                CornerPoint c3 = squareccr.get(2);
                                CornerPoint c4 = squareccr.get(3);
                                CandidateQuad poly = new CandidateQuad();
                                poly.vertices.add(c1);
                                poly.vertices.add(c2);
                                poly.vertices.add(c3);
                                poly.vertices.add(c4);
                                PointList points = poly.vertices;
                                int corners = points.size();
                                int convex = 0;
                                // Counts the vertices where the cross product of the edges to the
                                // previous and next vertex is positive. A convex quad gives 0 or
                                // 4; any other count means the outline bends inward or crosses
                                // itself, and the candidate is skipped. For example, at (0,0) with
                                // previous (10,0) and next (0,10), the product is 10*10 - 0*0 =
                                // 100, which is above 0.
                                for (int i2 = 0; i2 < corners; i2++) {
                                    int prev = ((i2 + corners) - 1) % corners;
                                    int next = (i2 + 1) % corners;
                                    Point2D r0 = points.get(prev);
                                    Point2D r1 = points.get(i2);
                                    Point2D r2 = points.get(next);
                                    if ((((r0.x - r1.x) * (r2.y - r1.y)) - ((r0.y - r1.y) * (r2.x - r1.x))) > 0.0f) {
                                        convex++;
                                    }
                                }
                                if (!(convex == 0 || convex == corners)) {
                                    continue;
                                }
                                float areaPoly = poly.area();
                                // The minimum area comes from the device display size in system
                                // resources, not from the frame being scanned.
                                int width = Resources.getSystem().getDisplayMetrics().widthPixels;
                                int height = Resources.getSystem().getDisplayMetrics().heightPixels;
                                int minAreaDesired;
                                if (width == 1440 && height == 2792) {
                                    minAreaDesired = 15000;
                                } else {
                                    int frameArea = width * height;
                                    // Integer division makes this slightly above 15000: a 1080 by
                                    // 2340 display gives 2527200 / 168 = 15042.
                                    minAreaDesired = frameArea / (frameArea / 15000);
                                }
                                // The comparison is strict, so a quad whose area equals the
                                // minimum is dropped.
                                if (areaPoly > minAreaDesired) {
                                    double maxCosine = 0.0d;
                                    double minCosine = 0.0d;
                                    CornerPoint[] vertices = poly.vertices.data;
                                    // Measures the angles at vertices 1, 2 and 3, and the loop
                                    // stops before corner 5, so vertex 0 is not checked. Each
                                    // cosine is the absolute dot product of the two edges leaving
                                    // a vertex divided by their lengths; the 1e-10 keeps the
                                    // square root away from zero when an edge has no length.
                                    int corner = 2;
                                    while (corner < 5) {
                                        double dx1 = vertices[corner % 4].x - vertices[corner - 1].x;
                                        double dy1 = vertices[corner % 4].y - vertices[corner - 1].y;
                                        double dx2 = vertices[corner - 2].x - vertices[corner - 1].x;
                                        double dy2 = vertices[corner - 2].y - vertices[corner - 1].y;
                                        double cosine = Math.abs((dy1 * dy2 + dx1 * dx2) / Math.sqrt((dx2 * dx2 + dy2 * dy2) * (dy1 * dy1 + dx1 * dx1) + 1.0E-10d));
                                        maxCosine = Math.max(cosine, maxCosine);
                                        minCosine = Math.min(cosine, minCosine);
                                        corner++;
                                    }
                                    if (minCosine < -0.3d) {
                                        continue;
                                    } else if (maxCosine < 0.3d) {
                                        foundSquares.add(poly);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return foundSquares;
    }


    /**
     * Returns each unordered pair of distinct lines once, as a two-element list in input order. n
     * lines give n(n-1)/2 pairs, and fewer than two lines give an empty list.
     */
    public static ArrayList makePairs(ArrayList<PolarLine> item) {
        ArrayList
                pairs = new ArrayList();

        for (int i = 0; i <= item.size() - 1; i++) {
            for (int k = i + 1; k < item.size(); k++) {
                ArrayList pair = new ArrayList();
                pair.add(item.get(i));
                pair.add(item.get(k));
                pairs.add(pair);
            }
        }
        return pairs;
    }


    /**
     * Needs at least four corners and sorts the passed list in place with ByYComparator. It treats
     * the first two entries as the top edge and the next two as the bottom, returning top-left,
     * top-right, bottom-right, bottom-left by x. For example, (0,0),(100,0) first and
     * (0,50),(100,50) next give (0,0),(100,0),(100,50),(0,50).
     */
    public static ArrayList sortCorners(ArrayList corners) {
        ArrayList arrayList = new ArrayList();
        Collections.sort(corners, new ByYComparator());
        CornerPoint point1 = (CornerPoint) corners.get(0);
        CornerPoint point2 = (CornerPoint) corners.get(1);
        if (point1.x < point2.x) {
            arrayList.add(point1);
            arrayList.add(point2);
        } else {
            arrayList.add(point2);
            arrayList.add(point1);
        }
        CornerPoint point3 = (CornerPoint) corners.get(2);
        CornerPoint point4 = (CornerPoint) corners.get(3);
        // The bottom pair is added with the larger x first, so the list walks around the quad
        // instead of zigzagging across it.
        if (point3.x < point4.x) {
            arrayList.add(point4);
            arrayList.add(point3);
        } else {
            arrayList.add(point3);
            arrayList.add(point4);
        }
        return arrayList;
    }

    /**
     * Null and already recycled bitmaps are ignored, so this can run on a variable that was never
     * assigned.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Fills dp from a still bitmap. The bitmap is resized to the preview size, with width and
     * height swapped for orientation 90 or 270, stored in gray as grayFrame and downsampled by 4
     * into scaledFrame; frameWidth and frameHeight take grayFrame's size. Any failure is logged
     * and rethrown as RuntimeException, and the resized bitmap is recycled in finally on both
     * paths.
     */
    public static void prepareScaledFrame(DocumentDetection dp, Bitmap bitmap, PreviewSize previewSize, int orientation) {
        Bitmap scaled_bitmap = null;
        try {
            try {
                int width = previewSize.width;
                int height = previewSize.height;
                if (orientation == 90 || orientation == 270) {
                    scaled_bitmap = Bitmap.createScaledBitmap(bitmap, height, width, false);
                } else {
                    scaled_bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
                }
                dp.grayFrame = ConvertBitmap.bitmapToGray(scaled_bitmap, (GrayU8) null, null);
                dp.frameWidth = dp.grayFrame.width;
                dp.frameHeight = dp.grayFrame.height;
                // Fixed at 4 here, while processPreviewFrame derives it from the preview size.
                // processDetection multiplies corners by it to build cropPoints.
                dp.scaleFactor = 4;
                // A pyramid with the single scale factor 4; its layer 0 is the reduced gray frame
                // that detectQuads later scans.
                ImagePyramid<GrayU8> pyramid = DiscretePyramid.discreteGaussian(new int[]{4}, -1, 2, true, ImageType.single(GrayU8.class));
                pyramid.process(dp.grayFrame);
                dp.scaledFrame = pyramid.getLayer(0);
            } catch (Exception e) {
                Logger2.error("a", (e.getMessage()));
                throw new RuntimeException(e);
            }
        } finally {
            recycleBitmap(scaled_bitmap);
        }
    }

    /**
     * Fills dp from an NV21 preview buffer sized by the camera's current preview size. Exceptions
     * are logged and swallowed, so dp may keep a new grayFrame next to the previous scaledFrame.
     */
    public static void processPreviewFrame(DocumentDetection dp, byte[] data, Camera camera, int orientation) {
        try {
            Camera.Size s = camera.getParameters().getPreviewSize();
            // This factor brings the longer side near 400 pixels: 1920x1080 gives max(4, 2) = 4,
            // while 320x240 gives 0, which is raised to 1.
            int scale = Math.max(1, Math.max(s.width / 400, s.height / 400));
            dp.grayFrame = ConvertNV21.nv21ToGray(data, s.width, s.height, (GrayU8) null);
            dp.scaleFactor = scale;
            // For orientations other than 90 and 270 the reported size keeps the preview's width
            // and height; the path below swaps them.
            if (orientation != 90) {
                if (orientation != 270) {
                    dp.frameWidth = s.width;
                    dp.frameHeight = s.height;
                    ImagePyramid<GrayU8> pyramid = DiscretePyramid.discreteGaussian(new int[]{scale}, -1, 2, true, ImageType.single(GrayU8.class));
                    pyramid.process(dp.grayFrame);
                    GrayU8 frame = pyramid.getLayer(0);
                    switch (orientation) {
                        case 0:
                            // Nothing to do
                            break;
                        case 90:
                        case -270:
                            GrayU8 rotatedleft = new GrayU8(frame.height, frame.width);
                            GImageMiscOps.rotateCW(frame, rotatedleft);
                            frame = rotatedleft;
                            break;
                        case 180:
                        case -180:
                            // Half turn in place on the downsampled frame only. grayFrame is never
                            // rotated in this method, only scaledFrame.
                            GImageMiscOps.flipVertical(frame);
                            GImageMiscOps.flipHorizontal(frame);
                            break;
                        case 270:
                        case -90:
                            GrayU8 rotatedRight = new GrayU8(frame.height, frame.width);
                            GImageMiscOps.rotateCCW(frame, rotatedRight);
                            frame = rotatedRight;
                            break;
                        default:
                            break;
                    }
                    dp.scaledFrame = frame;
                    return;
                }
            }
            // A quarter-turned frame is reported with width and height swapped, to match the
            // rotated scaledFrame.
            dp.frameWidth = s.height;
            dp.frameHeight = s.width;
            ImagePyramid<GrayU8> pyramid = DiscretePyramid.discreteGaussian(new int[]{scale}, -1, 2, true, ImageType.single(GrayU8.class));
            pyramid.process(dp.grayFrame);
            GrayU8 frame = pyramid.getLayer(0);
            switch (orientation) {
                case 0:
                    // Nothing to do
                    break;
                case 90:
                case -270:
                    GrayU8 rotatedleft = new GrayU8(frame.height, frame.width);
                    GImageMiscOps.rotateCW(frame, rotatedleft);
                    frame = rotatedleft;
                    break;
                case 180:
                case -180:
                    GImageMiscOps.flipVertical(frame);
                    GImageMiscOps.flipHorizontal(frame);
                    break;
                case 270:
                case -90:
                    GrayU8 rotatedRight = new GrayU8(frame.height, frame.width);
                    GImageMiscOps.rotateCCW(frame, rotatedRight);
                    frame = rotatedRight;
                    break;
                default:
                    break;
            }
            dp.scaledFrame = frame;
        } catch (Exception e) {
            Logger2.warning("a", e.getMessage());
        }
    }

    /**
     * Needs grayFrame and scaledFrame already set on dp. When a quad is found, it stores the
     * largest one's area and its sorted corners three times: previewPoints and polygonBounds
     * scaled by pyramidScale times viewScale, and cropPoints scaled by scaleFactor. When nothing
     * is found, area and the point fields keep their values from earlier calls.
     */
    public final void processDetection(DocumentDetection dp, int orientation) {
        // This is the ratio between the longer sides of the full and downsampled frames, e.g.
        // 1920 / 480 = 4.
        dp.pyramidScale = ((float) Math.max(dp.grayFrame.getWidth(), dp.grayFrame.getHeight())) / ((float) Math.max(dp.scaledFrame.getWidth(), dp.scaledFrame.getHeight()));
        // Divides the orientation argument by the full gray frame's height.
        dp.viewScale = (float) orientation / ((float) dp.grayFrame.height);
        ArrayList squares = detectQuads(dp.scaledFrame);
        if (squares.size() > 0) {
            CandidateQuad poly = (CandidateQuad) Collections.max(squares, new AreaComparator());

            ArrayList arrayList = new ArrayList();
            // This area is in scaledFrame pixels, which is the unit getMoveHint compares it
            // against.
            dp.area = poly.area();
            arrayList.add(poly.vertices.get(0));
            arrayList.add(poly.vertices.get(1));
            arrayList.add(poly.vertices.get(2));
            arrayList.add(poly.vertices.get(3));
            ArrayList sorted = sortCorners(arrayList);
            CornerPoint tl = (CornerPoint) sorted.get(0);
            CornerPoint tr = (CornerPoint) sorted.get(1);
            CornerPoint br = (CornerPoint) sorted.get(2);
            CornerPoint bl = (CornerPoint) sorted.get(3);
            // Example: a pyramidScale of 4 with an orientation argument of 1080 and a grayFrame
            // height of 1920 gives viewScale 0.5625 and an offset of 2.25.
            float resize_offset = dp.pyramidScale * dp.viewScale;
            dp.previewPoints = new ArrayList(Arrays.asList(new DoublePoint[]{new DoublePoint(tl.x * resize_offset, tl.y * resize_offset), new DoublePoint(tr.x * resize_offset, tr.y * resize_offset), new DoublePoint(br.x * resize_offset, br.y * resize_offset), new DoublePoint(bl.x * resize_offset, bl.y * resize_offset)}));


            PolygonBounds polygonBounds = new PolygonBounds();
            polygonBounds.setTopLeftX((float) ((DoublePoint) dp.previewPoints.get(0)).x);
            polygonBounds.setTopLeftY((float) ((DoublePoint) dp.previewPoints.get(0)).y);
            polygonBounds.setTopRightX((float) ((DoublePoint) dp.previewPoints.get(1)).x);
            polygonBounds.setTopRightY((float) ((DoublePoint) dp.previewPoints.get(1)).y);
            polygonBounds.setBottomRightX((float) ((DoublePoint) dp.previewPoints.get(2)).x);
            polygonBounds.setBottomRightY((float) ((DoublePoint) dp.previewPoints.get(2)).y);
            polygonBounds.setBottomLeftX((float) ((DoublePoint) dp.previewPoints.get(3)).x);
            polygonBounds.setBottomLeftY((float) ((DoublePoint) dp.previewPoints.get(3)).y);
            dp.polygonBounds = polygonBounds;


            // These use scaleFactor, the requested downsampling factor, rather than pyramidScale,
            // the measured size ratio. A corner at (100, 60) with factor 4 becomes (400, 240).
            dp.cropPoints = new ArrayList(Arrays.asList(new DoublePoint[]{new DoublePoint(tl.x * dp.scaleFactor, tl.y * dp.scaleFactor), new DoublePoint(tr.x * dp.scaleFactor, tr.y * dp.scaleFactor), new DoublePoint(br.x * dp.scaleFactor, br.y * dp.scaleFactor), new DoublePoint(bl.x * dp.scaleFactor, bl.y * dp.scaleFactor)}));
        }
    }

    /**
     * Returns an empty string when no area has been recorded. Otherwise an area below 20% or above
     * 98% of scaledFrame's pixel count clears steady and asks to move closer, and any area in
     * between sets steady. For 480x270 (129600 pixels), areas from 25920 to 127008 count as
     * steady.
     */
    public static String getMoveHint(DocumentDetection dp, Context context) {
        String str = "";
        if (dp.area == 0.0f) {
            return str;
        }
        int size;
        try {
            ImageBase img = dp.scaledFrame;
            size = img.width * img.height;
            try {
                if (dp.area < 0.2d * ((double) size) || dp.area > 0.98d * ((double) size)) {
                    dp.steady = false;
                    return context.getString(R.string.closer);
                }
                dp.steady = true;
                return context.getString(R.string.dont_move);
            } catch (Exception e) {
                // resources unavailable, use the fixed texts below
            }
        } catch (Exception e) {
            size = 0;
        }
        // Reached when getString throws, or with size 0 when reading scaledFrame throws. With size
        // 0, any nonzero area counts as out of range, so the fallback then always says to move
        // closer.
        if (dp.area < 0.2d * ((double) size) || dp.area > 0.98d * ((double) size)) {
            dp.steady = false;
            return "Move closer";
        }
        dp.steady = true;
        return "Don't Move";
    }

    /**
     * When dp is given, the uncropped bitmap is always set. A crop is made only once
     * processDetection has set cropPoints, and a failed transform in cropToBitmap propagates as
     * RuntimeException. A null dp yields an empty model.
     */
    public static ImageBitmapModel buildImageModel(DocumentDetection dp, Bitmap bitmap) {
        ImageBitmapModel model = new ImageBitmapModel();
        if (dp != null) {
            model.setUnCroppedBitmap(bitmap);
            if (dp.cropPoints != null) {

                Planar image = ConvertBitmap.bitmapToPlanar(bitmap, null, GrayU8.class, null);

                model.setCropped(true);
                model.setCroppedBitmap(cropToBitmap(image,dp.cropPoints));
                model.setPointList(dp.cropPoints);
            }
        }
        return model;
    }
}
