// Stand-in for MPAndroidChart (com.github.mikephil.charting): one slice of a pie, a value with its label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(value);
        this.label = label;
    }

    public float getValue() {
        return y;
    }

    public String getLabel() {
        return label;
    }
}
