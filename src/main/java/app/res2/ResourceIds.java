package app.res2;

/**
 * Holds one fixed Android resource id as a compile-time constant.
 */
public final class ResourceIds {

    // Android resource id.
    public static final int resourceId = 2131362533;
}
