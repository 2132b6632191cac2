package app.drip.effect.util;

/** Which help pictures the user has already seen. */
public class CacheFlags {
    public boolean dripHelpShown;
    public boolean backgroundHelpShown;
}
