// Stand-in for GSYVideoPlayer-exo2's tv.danmaku.ijk.media.exo2.Exo2PlayerManager, the ExoPlayer
// kernel its callers pick by class. The library is not served here; this is a plain stand-in.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
