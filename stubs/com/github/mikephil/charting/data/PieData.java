// Stands in for the chart library's pie data (the library is not served): one data set and how its
// values are written on the slices.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

public class PieData {
    private PieDataSet dataSet;
    private PercentFormatter valueFormatter;
    private int valueTextColor;
    private float valueTextSize = 13f;

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setDataSet(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PercentFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(PercentFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    /** Sum of the slices' values. */
    public float getYValueSum() {
        float sum = 0f;
        if (dataSet != null) {
            for (PieEntry entry : dataSet.getEntries()) {
                sum += entry.getValue();
            }
        }
        return sum;
    }
}
