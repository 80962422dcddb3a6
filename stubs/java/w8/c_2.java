// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.model.VideoOptionModel, under the
// obfuscated name its callers use: one player option (category, name, string or int value). The
// library is not served here; this is a plain stand-in: the manager plays nothing, so nothing
// reads the option and it keeps none of it.
package w8;

public class c_2 {
    public c_2(int category, String name, String valueString) {
    }

    public c_2(int category, String name, int valueInt) {
    }
}
