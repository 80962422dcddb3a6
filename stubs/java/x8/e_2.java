// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.player.PlayerFactory, under the
// obfuscated names its callers use (b = setPlayManager). The library is not served here; this is
// a plain stand-in that keeps the chosen player kernel.
package x8;

public class e_2 {
    private static Class<?> playManager;

    /** setPlayManager */
    public static void b(Class<?> playManager) {
        e_2.playManager = playManager;
    }
}
