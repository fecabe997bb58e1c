/*
 * Tool that the screenshot editor applies to touches.
 */
package com.zoho.janalytics;

enum EDIT_STATE {
	BLUR, SCRIBBLE, ARROW;
}
