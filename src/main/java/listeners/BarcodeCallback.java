package listeners;

/** Receiver of the scanner's barcode results, handed by ZCameraViewManager to its camera views; none of them reads barcodes yet. */
public interface BarcodeCallback {
}
