/*
 * Holds a single public int constant, a, and nothing else.
 */
package z0;

public final class a_2
{
    public static final int a = 2131362535;
}
