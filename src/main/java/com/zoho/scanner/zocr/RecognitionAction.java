/*
 * Action strings that name recognition and edge-crop requests. ZohoScanEngine uses each one as a
 * map key and also as the fully qualified class name it loads by reflection, so each must name a
 * class that has a Context constructor.
 */
package com.zoho.scanner.zocr;

public class RecognitionAction {
    public static final String CARD_RECOGNITION_REQUEST_ACTION = "com.zoho.scanner.card.receiver.ZCardScanReceiver";
    public static final String OCR_VISION_RECOGNITION_REQUEST_ACTION = "com.zoho.scanner.document.receiver.ZDocScanReceiver";
    /**
     * Shares its simple class name with the vision action but is in a different package.
     */
    public static final String OCR_CAM_CARD_RECOGNITION_REQUEST_ACTION = "com.zoho.scanner.ocr.receiver.ZDocScanReceiver";

    public static final String BARCODE_RECOGNITION_REQUEST_ACTION = "com.zoho.scanner.barcode.receiver.ZBarcodeScanReceiver";

    public static final String EDGE_OPENCV_CROP_REQUEST_ACTION = "com.zoho.scanner.edge.receiver.ZEdgeRequestReceiver";
    public static final String EDGE_BOOFCV_CROP_REQUEST_ACTION = "com.zoho.scanner.edgev2.receiver.ZEdgeRequestReceiver";
}
