package app.media.flv;

import n4.k1_2;

import v4.b0_2;

/**
 * Base class for readers of one FLV tag type. The header and the payload are parsed from the same
 * buffer.
 */
public abstract class MediaTagReader {

  /** Thrown when the tag is not valid. */
  public static final class MediaTagReaderException extends k1_2 {

    public MediaTagReaderException(String message) {
      super(message, null, false, 1);
    }
  }

  public final b0_2 trackOutput;

  public MediaTagReader(b0_2 trackOutput) {
    this.trackOutput = trackOutput;
  }
  /**
   * Parses the header of the tag.
   *
   * @param data The tag data.
   * @return True if the payload is to be parsed next.
   */
  public abstract boolean parseHeader(o6.b0_2 data) throws MediaTagReaderException;

  /**
   * Parses the payload of the tag.
   *
   * @param data The tag data.
   * @param timeUs The time for the current tag.
   * @return True if the tag produced output.
   * @throws k1_2 If the data cannot be parsed.
   */
  public abstract boolean parsePayload(o6.b0_2 data, long timeUs) throws k1_2;

  /**
   * Parses the header and, if that succeeds, the payload.
   *
   * @param data The tag data.
   * @param timeUs The time for the current tag.
   * @return True if both the header and the payload parsing returned true.
   * @throws k1_2 If the data cannot be parsed.
   */
  public final boolean consume(o6.b0_2 data, long timeUs) throws k1_2 {
    // && short-circuits, so parsePayload never runs when parseHeader returns false, and consume
    // then returns false.
    return parseHeader(data) && parsePayload(data, timeUs);
  }
}
