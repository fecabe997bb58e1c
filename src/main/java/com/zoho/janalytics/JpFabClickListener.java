package com.zoho.janalytics;

/*Called while any of the child Fab is clicked*/
interface JpFabClickListener {
    /**
     * One callback for each child button, in order.
     */
    void onFirstClick();
    void onSecondClick();
    void onThirdClick();
}
