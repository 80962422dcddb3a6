// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.model.VideoOptionModel: one player
// option (category, name, string or int value). The library is not served here; this is a plain
// stand-in: the manager plays nothing, so nothing reads the option and it keeps none of it.
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {
    public VideoOptionModel(int category, String name, String valueString) {
    }

    public VideoOptionModel(int category, String name, int valueInt) {
    }
}
