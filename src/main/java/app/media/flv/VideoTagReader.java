/*
 * Turns FLV video tag bodies carrying H.264 into samples. parseHeader checks the codec in the low
 * nibble and stores the frame type for the parsePayload call on the same tag, which must follow
 * it. The first AVC sequence header yields the format and the NAL length-field size. Later NALU
 * packets are rewritten from length-prefixed NAL units to start-code form through two small
 * reusable buffers, and each packet is written as one sample. Non-key packets are dropped until a
 * key frame has been written, so the track starts at a decodable frame.
 */
package app.media.flv;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.video.AvcConfig;

/**
 * Reads FLV video tags of H.264 (AVC): the sequence header gives the format, and each NALU packet
 * becomes one sample whose length-prefixed NAL units are rewritten with start codes. Samples before
 * the first key frame are dropped.
 */
public final class VideoTagReader extends MediaTagReader {

  private static final int VIDEO_CODEC_AVC = 7;

  private static final int FRAME_TYPE_KEY_FRAME = 1;
  private static final int FRAME_TYPE_VIDEO_INFO = 5;

  private static final int AVC_PACKET_TYPE_SEQUENCE_HEADER = 0;
  private static final int AVC_PACKET_TYPE_NALU = 1;

  private final ParsableByteArray nalStartCode = new ParsableByteArray(NalUnitUtil.NAL_START_CODE);
  private final ParsableByteArray nalLength = new ParsableByteArray(4);
  private int nalUnitLengthFieldLength;

  private boolean formatOutput;
  private boolean keyFrameOutput;
  private int frameType;

  public VideoTagReader(TrackOutput trackOutput) {
    super(trackOutput);
  }

  @Override
  public boolean parseHeader(ParsableByteArray data) throws MediaTagReaderException {
    int header = data.readUnsignedByte();
    // Header 0x17 gives codec 7 and frame type 1 (key frame); 0x27 gives codec 7 and frame type 2.
    int codec = header & 0x0F;
    if (codec != VIDEO_CODEC_AVC) {
      throw new MediaTagReaderException("Video format not supported: " + codec);
    }
    frameType = (header >> 4) & 0x0F;
    // Frame type 5 (video info) returns false, while every other type goes on to the payload.
    return frameType != FRAME_TYPE_VIDEO_INFO;
  }

  @Override
  public boolean parsePayload(ParsableByteArray data, long timeUs) throws ParserException {
    // The three bytes of composition offset are read before the branch, so for both packet kinds
    // the position ends at the AVC data.
    int packetType = data.readUnsignedByte();
    // The signed composition time (ms) shifts the presentation time of the frame.
    timeUs += data.readInt24() * 1000L;
    if (packetType == AVC_PACKET_TYPE_SEQUENCE_HEADER && !formatOutput) {
      ParsableByteArray sequence = new ParsableByteArray(data.bytesLeft());
      data.readBytes(sequence.getData(), 0, sequence.limit());
      AvcConfig avcConfig = AvcConfig.parse(sequence);
      // This length is kept for the NAL loop in later packets.
      nalUnitLengthFieldLength = avcConfig.nalUnitLengthFieldLength;
      trackOutput.format(new Format.Builder()
          .setSampleMimeType(MimeTypes.VIDEO_H264)
          .setCodecs(avcConfig.codecs)
          .setWidth(avcConfig.width)
          .setHeight(avcConfig.height)
          .setPixelWidthHeightRatio(avcConfig.pixelWidthHeightRatio)
          .setInitializationData(avcConfig.initializationData)
          .build());
      formatOutput = true;
      // The config packet is not a sample.
      return false;
    }
    boolean keyFrame = frameType == FRAME_TYPE_KEY_FRAME;
    // A packet is dropped if it is not NALU data, if it arrives before the format, or if it is a
    // non-key frame before any key frame.
    if (packetType != AVC_PACKET_TYPE_NALU || !formatOutput || (!keyFrameOutput && !keyFrame)) {
      return false;
    }
    // A length field of 1 to 4 bytes is read into the low end of a zeroed 4-byte int.
    byte[] lengthBytes = nalLength.getData();
    // Only three bytes are cleared because the last byte is always overwritten. A 2-byte field 01
    // 2C fills bytes 2 and 3, giving 00 00 01 2C = 300.
    lengthBytes[0] = lengthBytes[1] = lengthBytes[2] = 0;
    int size = 0;
    while (data.bytesLeft() > 0) {
      data.readBytes(lengthBytes, 4 - nalUnitLengthFieldLength, nalUnitLengthFieldLength);
      nalLength.setPosition(0);
      int nalUnitSize = nalLength.readUnsignedIntToInt();
      nalStartCode.setPosition(0);
      // Each length prefix, whatever its size, becomes a 4-byte start code, so a 300-byte NAL unit
      // adds 304 to size.
      trackOutput.sampleData(nalStartCode, 4);
      trackOutput.sampleData(data, nalUnitSize);
      size += 4 + nalUnitSize;
    }
    trackOutput.sampleMetadata(timeUs, keyFrame ? C.BUFFER_FLAG_KEY_FRAME : 0, size, 0, null);
    // The first sample written is a key frame, because of the check above; after it, non-key
    // frames pass.
    keyFrameOutput = true;
    return true;
  }
}
