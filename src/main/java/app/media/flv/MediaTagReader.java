package app.media.flv;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Base class for readers of one FLV tag type. The header and the payload are parsed from the same
 * buffer.
 */
public abstract class MediaTagReader {

  /** Thrown when the tag is not valid. */
  public static final class MediaTagReaderException extends ParserException {

    public MediaTagReaderException(String message) {
      super(message, null, false, C.DATA_TYPE_MEDIA);
    }
  }

  public final TrackOutput trackOutput;

  public MediaTagReader(TrackOutput trackOutput) {
    this.trackOutput = trackOutput;
  }
  /**
   * Parses the header of the tag.
   *
   * @param data The tag data.
   * @return True if the payload is to be parsed next.
   */
  public abstract boolean parseHeader(ParsableByteArray data) throws MediaTagReaderException;

  /**
   * Parses the payload of the tag.
   *
   * @param data The tag data.
   * @param timeUs The time for the current tag.
   * @return True if the tag produced output.
   * @throws ParserException If the data cannot be parsed.
   */
  public abstract boolean parsePayload(ParsableByteArray data, long timeUs) throws ParserException;

  /**
   * Parses the header and, if that succeeds, the payload.
   *
   * @param data The tag data.
   * @param timeUs The time for the current tag.
   * @return True if both the header and the payload parsing returned true.
   * @throws ParserException If the data cannot be parsed.
   */
  public final boolean consume(ParsableByteArray data, long timeUs) throws ParserException {
    // && short-circuits, so parsePayload never runs when parseHeader returns false, and consume
    // then returns false.
    return parseHeader(data) && parsePayload(data, timeUs);
  }
}
