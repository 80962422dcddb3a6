/*
 * Turns FLV audio tag bodies into samples on one track. parseHeader reads the one-byte tag header
 * and fixes the codec from the first tag only, and parsePayload then writes each usable payload as
 * a key-frame sample. For MP3 the format is announced at once from the header bits. For AAC the
 * format waits for the sequence-header packet, whose AudioSpecificConfig becomes the format's
 * initialization data. headerParsed, formatOutput and audioFormat carry state between the two
 * calls, so parseHeader must run before parsePayload for each tag.
 */
package app.media.flv;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.AacUtil;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.Collections;

/**
 * Reads FLV audio tags: AAC (a sequence header with the AudioSpecificConfig, then raw frames) and
 * MP3. Every audio frame is a key frame.
 */
public final class AudioTagReader extends MediaTagReader {

  private static final int AUDIO_FORMAT_MP3 = 2;
  private static final int AUDIO_FORMAT_AAC = 10;

  private static final int AAC_PACKET_TYPE_SEQUENCE_HEADER = 0;
  private static final int AAC_PACKET_TYPE_AAC_RAW = 1;

  // MP3 sample rates by the 2-bit rate field of the tag header.
  private static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};

  private boolean headerParsed;
  private boolean formatOutput;
  private int audioFormat;

  public AudioTagReader(TrackOutput trackOutput) {
    super(trackOutput);
  }

  @Override
  public boolean parseHeader(ParsableByteArray data) throws MediaTagReaderException {
    int header = data.readUnsignedByte();
    // The stream's format is taken from its first tag.
    if (!headerParsed) {
      // The codec id is the high nibble: header 0xAF gives 10 (AAC), and 0x2E gives 2 (MP3).
      audioFormat = (header >> 4) & 0x0F;
      if (audioFormat == AUDIO_FORMAT_MP3) {
        // Bits 2 and 3 pick the rate: for 0x2E, (0x2E >> 2) & 3 = 3, which gives 44100. The
        // channel count is fixed at 1 whatever the header says.
        trackOutput.format(new Format.Builder()
            .setSampleMimeType(MimeTypes.AUDIO_MPEG)
            .setChannelCount(1)
            .setSampleRate(SAMPLE_RATES[(header >> 2) & 0x03])
            .build());
        formatOutput = true;
      } else if (audioFormat != AUDIO_FORMAT_AAC) {
        // headerParsed stays false here, so the next tag's header is checked again.
        throw new MediaTagReaderException("Audio format not supported: " + audioFormat);
      }
      headerParsed = true;
    }
    return true;
  }

  @Override
  public boolean parsePayload(ParsableByteArray data, long timeUs) throws ParserException {
    if (audioFormat == AUDIO_FORMAT_AAC) {
      int packetType = data.readUnsignedByte();
      // Only the first sequence header sets the format; a later one is not RAW, so the next check
      // drops it.
      if (packetType == AAC_PACKET_TYPE_SEQUENCE_HEADER && !formatOutput) {
        byte[] config = new byte[data.bytesLeft()];
        data.readBytes(config, 0, config.length);
        AacUtil.Config aacConfig = AacUtil.parseAudioSpecificConfig(config);
        trackOutput.format(new Format.Builder()
            .setSampleMimeType(MimeTypes.AUDIO_AAC)
            .setCodecs(aacConfig.codecs)
            .setChannelCount(aacConfig.channelCount)
            .setSampleRate(aacConfig.sampleRateHz)
            .setInitializationData(Collections.singletonList(config))
            .build());
        formatOutput = true;
        // The config packet yields no sample.
        return false;
      } else if (packetType != AAC_PACKET_TYPE_AAC_RAW) {
        return false;
      }
    }
    // For MP3 the whole remaining payload is one frame; for AAC it is what follows the packet-type
    // byte.
    int size = data.bytesLeft();
    trackOutput.sampleData(data, size);
    trackOutput.sampleMetadata(timeUs, C.BUFFER_FLAG_KEY_FRAME, size, 0, null);
    return true;
  }
}
