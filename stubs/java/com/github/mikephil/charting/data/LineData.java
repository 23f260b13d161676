// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// The data of a line chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

public class LineData extends ChartData<ILineDataSet> {
    public LineData(List<ILineDataSet> dataSets) { super(dataSets); }
}
