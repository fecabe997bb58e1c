package com.zoho.scanner.zocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.zoho.scanner.barcode.receiver.ZBarcodeScanReceiver;
import com.zoho.scanner.listeners.RecognizerInitListener;
import com.zoho.scanner.ratio.AspectRatio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The scan engine loads a recognizer for each request action by its class name and the
 * recognition manager sends each request to the recognizer of its action.
 */
@RunWith(RobolectricTestRunner.class)
public class RecognitionEngineTest {

    @Test
    public void barcodeRequestGoesToTheBarcodeRecognizer() {
        Context context = RuntimeEnvironment.getApplication();
        ZohoScanEngine engine = ZohoScanEngine.createInstance(context, "bcr-token", "ocr-token");
        engine.startEngine(context, new RecognizerInitListener() {
            @Override
            public void onInitSuccess() {
            }
        });
        assertFalse(new ZohoOCRPreference().getCameraFlashMode(context));

        RecognitionIntent<String> intent = new RecognitionIntent<>("barcode.jpg", 3, context);
        RecognitionManager manager = engine.getRecognitionManager(context);
        manager.recognizeBarcode(intent, result -> { });
        assertEquals(RecognitionAction.BARCODE_RECOGNITION_REQUEST_ACTION, intent.getAction());
        assertSame(intent, ZBarcodeScanReceiver.received);

        // No card recognizer is there to load: a card request reaches none, and an action the
        // manager does not route is dropped.
        ZBarcodeScanReceiver.received = null;
        manager.recognizeBusinessCard(new RecognitionIntent<>("card.jpg", 2, context), result -> { });
        RecognitionIntent<String> edge = new RecognitionIntent<>("doc.jpg", 1, context);
        edge.setAction(RecognitionAction.EDGE_BOOFCV_CROP_REQUEST_ACTION);
        manager.recognize(edge, result -> { });
        assertNull(ZBarcodeScanReceiver.received);
        assertNull(engine.getRecognizerInstance(RecognitionAction.CARD_RECOGNITION_REQUEST_ACTION));
    }

    @Test
    public void aspectRatiosAreReducedAndShared() {
        assertSame(AspectRatio.parse("16:9"), AspectRatio.parse("1920:1080"));
        assertSame(AspectRatio.of(4, 3), AspectRatio.parse("4:3"));
    }
}
