// Stand-in for MPAndroidChart (com.github.mikephil.charting): the slices of a pie with their colours and spacing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet implements IDataSet<PieEntry> {
    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private float sliceSpace;
    private float selectionShift = 18f;
    private MPPointF iconsOffset = new MPPointF(0, 0);

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<PieEntry>() : entries;
        this.label = label;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    /** Entries carry no icon here, so icons never draw; kept so the setting reads back. */
    public void setDrawIcons(boolean enabled) {
        this.drawIcons = enabled;
    }

    public void setIconsOffset(MPPointF offset) {
        this.iconsOffset = offset;
    }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float spaceDp) {
        this.sliceSpace = Math.max(0f, Math.min(20f, spaceDp));
    }

    /** How far a highlighted slice moves out, in dp. */
    public void setSelectionShift(float shiftDp) {
        this.selectionShift = shiftDp;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    /** Colours repeat when there are more slices than colours. */
    public int getColor(int index) {
        return colors.isEmpty() ? 0xff8cebff : colors.get(index % colors.size());
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public float getSelectionShift() {
        return selectionShift;
    }
}
