// Stand-in for MPAndroidChart's PieDataSet (not served here): the entries, their colours and the
// value text size in pixels.
package com.github.mikephil.charting.data;

import android.content.res.Resources;

import java.util.List;

public class PieDataSet {
    public final List<PieEntry> entries;
    public List<Integer> colors;
    public float valueTextSize;

    public PieDataSet(List<PieEntry> entries) {
        this.entries = entries;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** Takes the size in dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size * Resources.getSystem().getDisplayMetrics().density;
    }
}
