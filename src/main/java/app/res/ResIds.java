package app.res;

/**
 * Holds two fixed integer resource ids, one for a page layout and one for a list layout.
 */
public final class ResIds {
    public static final int pageLayoutId = 2130968620;
    public static final int listLayoutId = 2130969223;
}
