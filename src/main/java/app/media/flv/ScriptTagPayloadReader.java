/*
 * Parses the AMF0 script data of an FLV tag and keeps from it the stream duration plus two
 * parallel keyframe arrays of times and byte positions, which the getters expose. parsePayload
 * accepts only a string "onMetaData" followed by an ECMA array. It then decodes values recursively
 * through readEcmaArray, readObject and readValue into maps, lists, Doubles, Booleans, strings and
 * Dates. A DummyTrackOutput backs the base class because nothing is written as a sample, and every
 * path of parsePayload returns false.
 */
package app.media.flv;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.DummyTrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the AMF0 "onMetaData" script tag: the duration, and the keyframe times and file positions
 * that the seek map is built from. It outputs no samples.
 */
public final class ScriptTagPayloadReader extends MediaTagReader {

  private static final int AMF_TYPE_NUMBER = 0;
  private static final int AMF_TYPE_BOOLEAN = 1;
  private static final int AMF_TYPE_STRING = 2;
  private static final int AMF_TYPE_OBJECT = 3;
  private static final int AMF_TYPE_ECMA_ARRAY = 8;
  private static final int AMF_TYPE_END_MARKER = 9;
  private static final int AMF_TYPE_STRICT_ARRAY = 10;
  private static final int AMF_TYPE_DATE = 11;

  /**
   * Duration stays C.TIME_UNSET until a positive value arrives; the arrays start empty rather than
   * null.
   */
  private long durationUs = C.TIME_UNSET;
  private long[] keyframeTimesUs = new long[0];
  private long[] keyframeFilePositions = new long[0];

  public ScriptTagPayloadReader() {
    super(new DummyTrackOutput());
  }

  public long getDurationUs() {
    return durationUs;
  }

  public long[] getKeyframeTimesUs() {
    return keyframeTimesUs;
  }

  public long[] getKeyframeFilePositions() {
    return keyframeFilePositions;
  }

  @Override
  public boolean parseHeader(ParsableByteArray data) {
    return true;
  }

  @Override
  public boolean parsePayload(ParsableByteArray data, long timeUs) {
    // Any other script tag is rejected: the name must be an AMF string equal to onMetaData,
    // followed by an ECMA array. The bytesLeft check stops a read past a tag that ends right after
    // the name.
    if (data.readUnsignedByte() != AMF_TYPE_STRING || !"onMetaData".equals(readString(data))
        || data.bytesLeft() == 0 || data.readUnsignedByte() != AMF_TYPE_ECMA_ARRAY) {
      return false;
    }
    Map<String, Object> metadata = readEcmaArray(data);
    Object duration = metadata.get("duration");
    if (duration instanceof Double && (Double) duration > 0) {
      // AMF numbers hold seconds as doubles: 12.5 becomes 12,500,000 us. A zero, negative or
      // non-number duration leaves the earlier value.
      durationUs = (long) ((Double) duration * C.MICROS_PER_SECOND);
    }
    Object keyframes = metadata.get("keyframes");
    if (keyframes instanceof Map) {
      Object positions = ((Map<?, ?>) keyframes).get("filepositions");
      Object times = ((Map<?, ?>) keyframes).get("times");
      // Both arrays are replaced only when both lists exist with equal length, which keeps index i
      // of times and positions paired.
      if (positions instanceof List && times instanceof List
          && ((List<?>) positions).size() == ((List<?>) times).size()) {
        int count = ((List<?>) times).size();
        long[] newTimesUs = new long[count];
        long[] newPositions = new long[count];
        for (int i = 0; i < count; i++) {
          Object time = ((List<?>) times).get(i);
          Object position = ((List<?>) positions).get(i);
          // One non-number entry abandons the whole table; the old arrays stay because the new
          // ones are assigned only after the loop.
          if (!(time instanceof Double) || !(position instanceof Double)) {
            return false;
          }
          newTimesUs[i] = (long) ((Double) time * C.MICROS_PER_SECOND);
          // longValue truncates, so a position of 1234.0 becomes 1234.
          newPositions[i] = ((Double) position).longValue();
        }
        keyframeTimesUs = newTimesUs;
        keyframeFilePositions = newPositions;
      }
    }
    // Metadata is never a sample.
    return false;
  }

  private static String readString(ParsableByteArray data) {
    // An AMF string is a 16-bit unsigned length followed by that many bytes.
    return data.readString(data.readUnsignedShort());
  }

  private static Map<String, Object> readEcmaArray(ParsableByteArray data) {
    // The element count is only a hint; the array ends with an empty key and an end marker.
    data.skipBytes(4);
    return readObject(data);
  }

  /**
   * Each entry is a key string and then a type byte; the end marker, read in place of a type, ends
   * the object. Values that decode to null are not stored.
   */
  private static Map<String, Object> readObject(ParsableByteArray data) {
    Map<String, Object> map = new HashMap<>();
    while (true) {
      String key = readString(data);
      int type = data.readUnsignedByte();
      if (type == AMF_TYPE_END_MARKER) {
        return map;
      }
      Object value = readValue(data, type);
      if (value != null) {
        map.put(key, value);
      }
    }
  }

  private static Object readValue(ParsableByteArray data, int type) {
    switch (type) {
      case AMF_TYPE_NUMBER:
        // An AMF number is eight big-endian bytes of an IEEE double.
        return Double.longBitsToDouble(data.readLong());
      case AMF_TYPE_BOOLEAN:
        // Only the byte 1 counts as true.
        return data.readUnsignedByte() == 1;
      case AMF_TYPE_STRING:
        return readString(data);
      case AMF_TYPE_OBJECT:
        return readObject(data);
      case AMF_TYPE_ECMA_ARRAY:
        return readEcmaArray(data);
      case AMF_TYPE_STRICT_ARRAY:
        // A strict array has a 32-bit count, then that many typed values, with no keys and no end
        // marker.
        int count = data.readUnsignedIntToInt();
        List<Object> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
          Object value = readValue(data, data.readUnsignedByte());
          if (value != null) {
            list.add(value);
          }
        }
        return list;
      case AMF_TYPE_DATE:
        // A date is a double of milliseconds, followed by two bytes that are skipped.
        Date date = new Date((long) Double.longBitsToDouble(data.readLong()));
        data.skipBytes(2); // Time zone.
        return date;
      default:
        // Unknown types carry no value that can be skipped reliably.
        return null;
    }
  }
}
