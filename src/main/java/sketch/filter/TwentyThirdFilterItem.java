package sketch.filter;

/** A sketch filter of the list. */
public class TwentyThirdFilterItem extends FilterItem {
    public TwentyThirdFilterItem() {
    }
}
