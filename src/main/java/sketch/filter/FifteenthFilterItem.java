package sketch.filter;

/** A sketch filter of the list. */
public class FifteenthFilterItem extends FilterItem {
    public FifteenthFilterItem() {
    }
}
