/*
 * Holds one option's fixed name and its changing value and selection; AdvanceAdapter reads all
 * three each time it binds a row.
 */
package com.photoapp.editor.ui.sky.model;

/** One option of the advanced panel: its name and the slider value it holds. */
public class AdvanceOption {
    private final String nameOption;
    private int alphaOpacity;
    private boolean select;

    /**
     * A new option starts unselected, since select keeps its default of false.
     */
    public AdvanceOption(String nameOption, int alphaOpacity) {
        this.nameOption = nameOption;
        this.alphaOpacity = alphaOpacity;
    }

    public String getNameOption() {
        return nameOption;
    }

    public int getAlphaOpacity() {
        return alphaOpacity;
    }

    /**
     * No range check is made; any value stored is shown as it is.
     */
    public void setAlphaOpacity(int alphaOpacity) {
        this.alphaOpacity = alphaOpacity;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
