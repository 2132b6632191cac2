/*
 * Stand-in for the pipeline of AndroidFastImageProcessing (an OpenGL renderer that no registry
 * serves and that can't run here). Starting it renders each root input once: the picture goes
 * through the filters to the endpoints, unchanged.
 */
package y.a.a;

import java.util.ArrayList;
import java.util.List;

public class a {
    private final List<y.a.a.e.a> roots = new ArrayList<>();
    private boolean running;

    /** Pauses rendering. */
    public void b() {
        running = false;
    }

    /** Starts rendering, and renders the inputs once. */
    public void c() {
        running = true;
        render();
    }

    /** A filter to release when the pipeline no longer needs it: nothing is held here. */
    public void a(y.a.a.c.a filter) {
    }

    /** Adds an input that starts the chain. */
    public void b(y.a.a.e.a root) {
        roots.add(root);
    }

    public void render() {
        if (!running) return;
        for (y.a.a.e.a root : roots) root.render();
    }
}
