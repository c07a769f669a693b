// Stand-in for MPAndroidChart's PieChart (not served here): a plain text view that keeps the data
// set on it and shows the entries' values; no pie renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends TextView {
    public final Component legend = new Component();
    public final Component description = new Component();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Component getLegend() {
        return legend;
    }

    public Component getDescription() {
        return description;
    }

    /** Shows the values of the data set's entries in order, e.g. "70.0 / 30.0". */
    public void setData(PieData data) {
        StringBuilder text = new StringBuilder();
        for (PieEntry entry : data.dataSet.entries) {
            if (text.length() > 0) text.append(" / ");
            text.append(entry.value);
        }
        setText(text);
    }

    /** Legend or description, enabled or not. */
    public static class Component {
        public boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
