// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.model.VideoOptionModel, under the
// obfuscated name its callers use: one player option (category, name, string or int value). The
// library is not served here; this is a plain stand-in.
package w8;

public class c_2 {
  public static final int VALUE_TYPE_INT = 0;
  public static final int VALUE_TYPE_STRING = 1;

  private final int category;
  private final String name;
  private final String valueString;
  private final int valueInt;
  private final int valueType;

  public c_2(int category, String name, String valueString) {
    this.category = category;
    this.name = name;
    this.valueString = valueString;
    this.valueInt = 0;
    this.valueType = VALUE_TYPE_STRING;
  }

  public c_2(int category, String name, int valueInt) {
    this.category = category;
    this.name = name;
    this.valueString = null;
    this.valueInt = valueInt;
    this.valueType = VALUE_TYPE_INT;
  }

  public int getCategory() {
    return category;
  }

  public String getName() {
    return name;
  }

  public String getValueString() {
    return valueString;
  }

  public int getValueInt() {
    return valueInt;
  }

  public int getValueType() {
    return valueType;
  }
}
