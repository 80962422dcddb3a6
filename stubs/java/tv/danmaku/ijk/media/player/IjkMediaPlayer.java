// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer: only the option category
// constants its callers use. The library is not served here; this is a plain stand-in.
package tv.danmaku.ijk.media.player;

public final class IjkMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private IjkMediaPlayer() {
    }
}
