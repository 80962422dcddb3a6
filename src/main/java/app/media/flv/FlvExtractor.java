/*
 * ExoPlayer extractor for FLV streams. read() drives a state machine: it parses the 9-byte file
 * header, then loops over skipping the 4-byte previous-tag-size field, reading an 11-byte tag
 * header, and handing the tag body to an audio, video or script-data reader. The header flags
 * decide which tracks exist. The first script tag that carries a duration yields an index seek
 * map. When no duration is known, timestamps are shifted so output starts at zero. Fields carry
 * tag type, size and timestamp from the header step to the payload step.
 */
package app.media.flv;

import java.io.IOException;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.IndexSeekMap;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;

/** Extracts data from the FLV container format. */
public final class FlvExtractor implements Extractor {

  /** Factory for {@link FlvExtractor} instances. */
  public static final ExtractorsFactory FACTORY = FlvExtractorFactory.instance;

  // "FLV" as a 24-bit integer.
  /* package */ static final int FLV_TAG = 4607062;

  /**
   * States of the loop in read(): file header, then repeatedly skip, read the tag header, and read
   * the tag data.
   */
  private static final int STATE_READING_FLV_HEADER = 1;
  private static final int STATE_SKIPPING_TO_TAG_HEADER = 2;
  private static final int STATE_READING_TAG_HEADER = 3;
  private static final int STATE_READING_TAG_DATA = 4;

  private static final int FLV_HEADER_LENGTH = 9;
  private static final int TAG_HEADER_LENGTH = 11;
  private static final int PREVIOUS_TAG_SIZE_LENGTH = 4;

  private static final int FLAG_HAS_VIDEO = 1;
  private static final int FLAG_HAS_AUDIO = 4;

  private static final int TAG_TYPE_AUDIO = 8;
  private static final int TAG_TYPE_VIDEO = 9;
  private static final int TAG_TYPE_SCRIPT_DATA = 18;

  public final ParsableByteArray headerScratch;
  public final ParsableByteArray flvHeaderScratch;
  public final ParsableByteArray tagHeaderScratch;
  public final ParsableByteArray tagDataBuffer;
  public final ScriptTagPayloadReader metadataReader;

  public ExtractorOutput extractorOutput;
  public int state;
  /**
   * This is the number of bytes skipTag drops before the next tag header. After the file header it
   * covers the header padding plus the previous-tag-size field; after a tag it is only the 4-byte
   * field.
   */
  public int bytesToSkip;

  // Tag data.
  public int tagType;
  public int tagDataSize;
  public long tagTimestamp;

  public boolean seekMapSent;
  public boolean outputFirstSample;
  public AudioTagReader audioReader;
  public VideoTagReader videoReader;

  /**
   * Added to each tag timestamp once the first sample is out; it is either the negated timestamp
   * of the first output tag or 0.
   */
  public long timestampOffset;

  public FlvExtractor() {
    headerScratch = new ParsableByteArray(4);
    flvHeaderScratch = new ParsableByteArray(FLV_HEADER_LENGTH);
    tagHeaderScratch = new ParsableByteArray(TAG_HEADER_LENGTH);
    tagDataBuffer = new ParsableByteArray();
    metadataReader = new ScriptTagPayloadReader();

    state = STATE_READING_FLV_HEADER;
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    // Each peekFully moves the peek position forward, so the next two peeks read the bytes that
    // follow the 3-byte signature.
    input.peekFully(headerScratch.getData(), 0, 3);
    headerScratch.setPosition(0);
    if (headerScratch.readUnsignedInt24() != FLV_TAG) {
      return false;
    }

    input.peekFully(headerScratch.getData(), 0, 2);
    headerScratch.setPosition(0);
    // The short spans the version byte and the flags byte. Mask 0xFA keeps every flag bit except
    // audio (4) and video (1), so any other set flag rejects the input. The version byte is not
    // tested.
    if ((headerScratch.readUnsignedShort() & 0xFA) != 0) {
      return false;
    }

    input.peekFully(headerScratch.getData(), 0, 4);
    headerScratch.setPosition(0);
    int dataOffset = headerScratch.readInt();

    input.resetPeekPosition();
    // Jumps to the header's data offset, where the first previous-tag-size must be zero; for
    // example, offset 9 checks bytes 9 to 12.
    input.advancePeekPosition(dataOffset);
    input.peekFully(headerScratch.getData(), 0, 4);
    headerScratch.setPosition(0);
    return headerScratch.readInt() == 0;
  }

  @Override
  public void init(ExtractorOutput output) {
    extractorOutput = output;
  }

  @Override
  public void seek(long position, long timeUs) {
    // Position 0 replays the file header and re-bases timestamps. Any other position is taken to
    // land on a tag header with nothing left to skip.
    if (position == 0) {
      state = STATE_READING_FLV_HEADER;
      outputFirstSample = false;
    } else {
      state = STATE_READING_TAG_HEADER;
    }
    bytesToSkip = 0;
  }

  @Override
  public void release() {
    // Do nothing
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    Assertions.checkStateNotNull(extractorOutput);
    // Each pass handles one state. The loop returns RESULT_CONTINUE once a payload goes to a
    // reader and RESULT_END_OF_INPUT when the stream ends at a header boundary; skips and skipped
    // tags keep it looping.
    while (true) {
      switch (state) {
        case STATE_READING_FLV_HEADER:
          if (!readHeader(input)) {
            return RESULT_END_OF_INPUT;
          }
          break;
        case STATE_SKIPPING_TO_TAG_HEADER:
          skipTag(input);
          break;
        case STATE_READING_TAG_HEADER:
          if (!readTagHeader(input)) {
            return RESULT_END_OF_INPUT;
          }
          break;
        case STATE_READING_TAG_DATA:
          if (readTagPayload(input)) {
            return RESULT_CONTINUE;
          }
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  // Internal methods.

  @RequiresNonNull("extractorOutput")
  public final boolean readHeader(ExtractorInput input) throws IOException {
    if (!input.readFully(flvHeaderScratch.getData(), 0, FLV_HEADER_LENGTH, true)) {
      return false;
    }

    flvHeaderScratch.setPosition(0);
    flvHeaderScratch.skipBytes(4); // Skip "FLV" and the version byte.
    int flags = flvHeaderScratch.readUnsignedByte();
    boolean hasAudio = (flags & FLAG_HAS_AUDIO) != 0;
    boolean hasVideo = (flags & FLAG_HAS_VIDEO) != 0;

    // The null checks stop a second pass over the header, after a seek to 0, from registering the
    // tracks again.
    if (hasAudio && audioReader == null) {
      audioReader = new AudioTagReader(extractorOutput.track(TAG_TYPE_AUDIO, C.TRACK_TYPE_AUDIO));
    }
    if (hasVideo && videoReader == null) {
      videoReader = new VideoTagReader(extractorOutput.track(TAG_TYPE_VIDEO, C.TRACK_TYPE_VIDEO));
    }
    extractorOutput.endTracks();

    // The data offset minus the 9 bytes already read gives any padding, and the 4-byte first
    // previous-tag-size is added to it; for example, offset 9 gives 0 + 4 = 4 bytes.
    bytesToSkip = (flvHeaderScratch.readInt() - FLV_HEADER_LENGTH) + PREVIOUS_TAG_SIZE_LENGTH;
    state = STATE_SKIPPING_TO_TAG_HEADER;
    return true;
  }

  public final boolean readTagHeader(ExtractorInput input) throws IOException {
    if (!input.readFully(
        tagHeaderScratch.getData(), 0, TAG_HEADER_LENGTH, true /* allowEndOfInput */)) {
      // We've reached the end of the stream, as expected.
      return false;
    }

    tagHeaderScratch.setPosition(0);
    // Tag header layout: type (1 byte), data size (24 bits), low 24 timestamp bits, extended high
    // timestamp byte, then a 3-byte stream id that is skipped.
    tagType = tagHeaderScratch.readUnsignedByte();
    tagDataSize = tagHeaderScratch.readUnsignedInt24();
    tagTimestamp = tagHeaderScratch.readUnsignedInt24();
    // Puts the extended byte above the low 24 bits to get milliseconds, then scales to
    // microseconds. For example, extended byte 1 and low part 500 give 16777716 ms, which is
    // 16777716000 us.
    tagTimestamp = (tagHeaderScratch.readUnsignedByte() << 24 | tagTimestamp) * 1000L;
    tagHeaderScratch.skipBytes(3);

    state = STATE_READING_TAG_DATA;
    return true;
  }

  /**
   * @return {@code true} if the tag data was read, {@code false} if it was skipped.
   */
  @RequiresNonNull("extractorOutput")
  public final boolean readTagPayload(ExtractorInput input) throws IOException {
    boolean wasConsumed = true;
    boolean wasSampleOutput = false;
    // The time is taken before outputFirstSample changes, so the first output tag is timed by the
    // pre-sample rule in getCurrentTimeUs.
    long currentTimeUs = getCurrentTimeUs();
    if (tagType == TAG_TYPE_AUDIO && audioReader != null) {
      sendSeekMap();
      wasSampleOutput = audioReader.consume(readTagData(input), currentTimeUs);
    } else if (tagType == TAG_TYPE_VIDEO && videoReader != null) {
      sendSeekMap();
      wasSampleOutput = videoReader.consume(readTagData(input), currentTimeUs);
    } else if (tagType == TAG_TYPE_SCRIPT_DATA && !seekMapSent) {
      wasSampleOutput = metadataReader.consume(readTagData(input), currentTimeUs);
      long durationUs = metadataReader.getDurationUs();
      if (durationUs != C.TIME_UNSET) {
        extractorOutput.seekMap(
            new IndexSeekMap(
                metadataReader.getKeyframeFilePositions(),
                metadataReader.getKeyframeTimesUs(),
                durationUs));
        seekMapSent = true;
      }
    } else {
      // This branch skips unknown types, tags for tracks the header did not declare, and script
      // tags after the seek map. Returning false keeps read() looping.
      input.skipFully(tagDataSize);
      wasConsumed = false;
    }
    if (!outputFirstSample && wasSampleOutput) {
      outputFirstSample = true;
      // Without a metadata duration, timestamps start from the first output tag.
      timestampOffset = (metadataReader.getDurationUs() == C.TIME_UNSET) ? -tagTimestamp : 0;
    }
    bytesToSkip = PREVIOUS_TAG_SIZE_LENGTH;
    state = STATE_SKIPPING_TO_TAG_HEADER;
    return wasConsumed;
  }

  public final ParsableByteArray readTagData(ExtractorInput input) throws IOException {
    if (tagDataSize > tagDataBuffer.capacity()) {
      // Takes the larger of twice the capacity and the tag size, e.g. 100 and 150 give 200, so repeated
      // growth is amortized.
      tagDataBuffer.reset(
          new byte[Math.max(tagDataBuffer.capacity() * 2, tagDataSize)],
          0);
    } else {
      tagDataBuffer.setPosition(0);
    }
    // The limit caps reads at this tag's size even when the reused array is larger.
    tagDataBuffer.setLimit(tagDataSize);
    input.readFully(tagDataBuffer.getData(), 0, tagDataSize);
    return tagDataBuffer;
  }

  public final long getCurrentTimeUs() {
    // After the first sample the result is offset plus timestamp. With no duration, a first tag at
    // 5000000 us maps to 0 and a later one at 5040000 us maps to 40000 us. Before the first sample
    // the result is 0 without a duration, or the raw timestamp with one.
    return outputFirstSample
        ? (timestampOffset + tagTimestamp)
        : (metadataReader.getDurationUs() == C.TIME_UNSET ? 0 : tagTimestamp);
  }

  public final void skipTag(ExtractorInput input) throws IOException {
    input.skipFully(bytesToSkip);
    bytesToSkip = 0;
    state = STATE_READING_TAG_HEADER;
  }

  @RequiresNonNull("extractorOutput")
  public final void sendSeekMap() {
    // Sent at most once. If audio or video arrives before metadata with a duration, a C.TIME_UNSET
    // map is sent instead, and later script tags are then skipped.
    if (!seekMapSent) {
      extractorOutput.seekMap(new SeekMap.Unseekable(C.TIME_UNSET));
      seekMapSent = true;
    }
  }

  public static Extractor[] createExtractors() {
    return newExtractors();
  }

  /** Returns an array that contains an {@link FlvExtractor}. */
  public static Extractor[] newExtractors() {
    return new Extractor[] {new FlvExtractor()};
  }
}
