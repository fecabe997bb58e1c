/*
 * Keeps one lazily created shared manager holding three fixed callback slots: slot 0 is set by the
 * BoofCV setter, slot 1 by the barcode setter and slot 2 by the OpenCV setter. Each setter
 * replaces that slot's earlier callback, and getLiveFrameCallbacks hands back the live list
 * itself, nulls included for unset slots.
 */
package com.zoho.scanner.camera;

import com.zoho.scanner.listeners.FrameCallback;
import com.zoho.scanner.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class CameraManager {
	public static CameraManager managerInstance;
	public List<FrameCallback> liveFrameCallbacks;

	public CameraManager() {
		liveFrameCallbacks = new ArrayList<FrameCallback>(3);
		// Prefilling three nulls gives the list size 3 so set(index) works; without it set would
		// throw IndexOutOfBoundsException, and the setters never change the size.
		liveFrameCallbacks.add(null);
		liveFrameCallbacks.add(null);
		liveFrameCallbacks.add(null);
	}

	public static void clearInstance() {
		// The next getInstance call then builds a fresh manager with all three slots null.
		managerInstance = null;
	}

	/**
	 * Method to initialize CameraManager Instance. Singleton pattern is used
	 */
	public static CameraManager getInstance() {
		if (managerInstance == null) {
			managerInstance = new CameraManager();
		}

		return managerInstance;
	}

	public void addBarcodeCallback(FrameCallback frameCallback) {
		liveFrameCallbacks.set(1, frameCallback);
		Log.d("ScanTracker", "callback size" + liveFrameCallbacks.size());
	}

	public void addBoofCVCallback(FrameCallback frameCallback) {
		liveFrameCallbacks.set(0, frameCallback);
		Log.d("ScanTracker", "callback size" + liveFrameCallbacks.size());
	}

	public void addOpenCVCallback(FrameCallback frameCallback) {
    	liveFrameCallbacks.set(2, frameCallback);
    	Log.d("ScanTracker", "callback size" + liveFrameCallbacks.size());
    }

	public List<FrameCallback> getLiveFrameCallbacks() {
		return liveFrameCallbacks;
	}
}
