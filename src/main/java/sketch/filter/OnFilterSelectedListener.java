package sketch.filter;

/** A tap on one of the sketch filters, by its index (0 to 26). */
public interface OnFilterSelectedListener {
    void selectFilter(int position);
}
