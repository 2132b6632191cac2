/*
 * Holds one sky's state: its image path, its selection flag and three numeric settings. Everything
 * except the name can change through setters. SkyAdapter reads only the image path, as the
 * thumbnail source; the other values are only stored and returned here.
 */
package com.photoapp.editor.ui.sky.model;

/** One sky of the list, with its own feather (blurEdge), horizon (topFadeEdge) and opacity. */
public class SkyItem {
    private final String name;
    private String imagePath;
    private boolean select;
    private int alphaOpacity;
    private int blurEdge;
    private int topFadeEdge;

    /**
     * The arguments are stored in order as given, with no range checks on the three numbers.
     */
    public SkyItem(String name, String imagePath, boolean select, int alphaOpacity, int blurEdge, int topFadeEdge) {
        this.name = name;
        this.imagePath = imagePath;
        this.select = select;
        this.alphaOpacity = alphaOpacity;
        this.blurEdge = blurEdge;
        this.topFadeEdge = topFadeEdge;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * A new path shows in the list only when SkyAdapter binds that row again.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getAlphaOpacity() {
        return alphaOpacity;
    }

    public void setAlphaOpacity(int alphaOpacity) {
        this.alphaOpacity = alphaOpacity;
    }

    public int getBlurEdge() {
        return blurEdge;
    }

    /**
     * Stored without a range check.
     */
    public void setBlurEdge(int blurEdge) {
        this.blurEdge = blurEdge;
    }

    public int getTopFadeEdge() {
        return topFadeEdge;
    }

    /**
     * Stored without a range check.
     */
    public void setTopFadeEdge(int topFadeEdge) {
        this.topFadeEdge = topFadeEdge;
    }
}
