/*
 * Stand-in for AndroidFastImageProcessing's texture output renderer: it hands a picture on to its
 * targets.
 */
package y.a.a.e;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class a {
    /** Something a renderer hands its picture to: a filter or an endpoint. */
    public interface Target {
        void newBitmap(Bitmap bitmap);
    }

    private final List<Target> targets = new ArrayList<>();

    public void a(Target target) {
        targets.add(target);
    }

    public void b(Target target) {
        targets.remove(target);
    }

    /** Renders this stage; an input has a picture of its own, other stages wait for one. */
    public void render() {
    }

    protected void deliver(Bitmap bitmap) {
        for (Target target : new ArrayList<>(targets)) target.newBitmap(bitmap);
    }
}
