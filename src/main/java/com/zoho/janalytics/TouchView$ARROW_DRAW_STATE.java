/*
 * Stages of one arrow gesture, from touch-down to release.
 */
package com.zoho.janalytics;

enum ARROW_DRAW_STATE {
	NONE, STARTED, DRAWING, FINISHED
}
