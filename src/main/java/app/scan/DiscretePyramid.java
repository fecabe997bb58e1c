package app.scan;

import boofcv.alg.filter.misc.AverageDownSampleOps;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.ImageType;
import boofcv.struct.pyramid.ImagePyramid;

/**
 * An image pyramid whose layers are the input scaled down by the given whole factors (each pixel
 * the average of its factor x factor block), as ScanProcessor builds them to find edges on a
 * small copy of a frame. BoofCV's own discrete pyramids only halve from one layer to the next.
 */
public final class DiscretePyramid<T extends ImageBase<T>> implements ImagePyramid<T> {
    private final int[] scales;
    private final double sigma;
    private final boolean saveOriginalReference;
    private final ImageType<T> imageType;
    private final ImageBase[] layers;
    private int inputWidth;
    private int inputHeight;
    private boolean initialized;

    private DiscretePyramid(int[] scales, double sigma, boolean saveOriginalReference, ImageType<T> imageType) {
        for (int s : scales) {
            if (s < 1) {
                throw new IllegalArgumentException("scale factors must be 1 or more: " + s);
            }
        }
        this.scales = scales.clone();
        this.sigma = sigma;
        this.saveOriginalReference = saveOriginalReference;
        this.imageType = imageType;
        this.layers = new ImageBase[scales.length];
    }

    /** The pyramid for these scale factors (sigma and radius are kept for callers who ask). */
    public static <T extends ImageBase<T>> DiscretePyramid<T> discreteGaussian(int[] scales, double sigma, int radius,
                                                                                 boolean saveOriginalReference, ImageType<T> imageType) {
        return new DiscretePyramid<>(scales, sigma < 0 ? radius / 2.0 : sigma, saveOriginalReference, imageType);
    }

    @Override
    public void process(T input) {
        initialize(input.width, input.height);
        for (int i = 0; i < scales.length; i++) {
            if (scales[i] == 1 && saveOriginalReference) {
                layers[i] = input;
            } else {
                T out = imageType.createImage(getWidth(i), getHeight(i));
                AverageDownSampleOps.down(input, scales[i], out);
                layers[i] = out;
            }
        }
    }

    @Override
    public void initialize(int width, int height) {
        inputWidth = width;
        inputHeight = height;
        initialized = true;
    }

    @Override
    public double getScale(int layer) {
        return scales[layer];
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getLayer(int layer) {
        return (T) layers[layer];
    }

    @Override
    public int getNumLayers() {
        return scales.length;
    }

    @Override
    public int getWidth(int layer) {
        return (inputWidth + scales[layer] - 1) / scales[layer];
    }

    @Override
    public int getHeight(int layer) {
        return (inputHeight + scales[layer] - 1) / scales[layer];
    }

    @Override
    public int getInputWidth() {
        return inputWidth;
    }

    @Override
    public int getInputHeight() {
        return inputHeight;
    }

    @Override
    public ImageType<T> getImageType() {
        return imageType;
    }

    @Override
    public void setTo(ImagePyramid<T> input) {
        initialize(input.getInputWidth(), input.getInputHeight());
        for (int i = 0; i < scales.length; i++) {
            layers[i] = input.getLayer(i).clone();
        }
    }

    @Override
    public double getSampleOffset(int layer) {
        return 0;
    }

    @Override
    public double getSigma(int layer) {
        return sigma * scales[layer];
    }

    @Override
    @SuppressWarnings("unchecked")
    public <IP extends ImagePyramid<T>> IP copyStructure() {
        return (IP) new DiscretePyramid<>(scales, sigma, saveOriginalReference, imageType);
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }
}
