// Stands in for the chart library's legend (the library is not served).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
