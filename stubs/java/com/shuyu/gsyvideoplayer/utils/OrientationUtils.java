// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.OrientationUtils, which turns the
// screen with the device. The library is not served here; this is a plain stand-in: it listens to
// nothing, so releasing its listener has nothing to do.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {
    public void releaseListener() {
    }
}
