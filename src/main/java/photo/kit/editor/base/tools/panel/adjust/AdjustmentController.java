package photo.kit.editor.base.tools.panel.adjust;

/** Carries the adjust slider's running offset. */
public class AdjustmentController {
    public int offset;

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
