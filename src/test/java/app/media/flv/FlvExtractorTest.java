/*
 * Builds a small FLV file in memory, runs the extractor from the app's factory over it through
 * ExoPlayer's extractor input, and checks what reaches the test's own track outputs. The test
 * class is itself the ExtractorOutput, so the extractor's track and seekMap calls fill the tracks
 * map and the seekMap field that the assertions read. The file holds a metadata tag with the
 * duration and key-frame positions, an AVC and an AAC configuration tag, then three media tags.
 */
package app.media.flv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.ParsableByteArray;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Drives the FLV extractor as ExoPlayer does: sniff, init, read to the end, over a built file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlvExtractorTest implements ExtractorOutput {

    /**
     * Collects what the extractor hands one track: its format, all sample bytes in order, and one
     * timeUs/flags/size entry per sample.
     */
    static class Track implements TrackOutput {
        Format format;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        List<String> samples = new ArrayList<>();

        @Override public void format(Format f) { format = f; }

        /**
         * The read count can be negative at end of input, so nothing is written then, while n is
         * still returned for the extractor to act on.
         */
        @Override public int sampleData(DataReader in, int length, boolean end, int part) throws IOException {
            byte[] b = new byte[length];
            int n = in.read(b, 0, length);
            data.write(b, 0, Math.max(n, 0));
            return n;
        }

        @Override public void sampleData(ParsableByteArray in, int length, int part) {
            byte[] b = new byte[length];
            in.readBytes(b, 0, length);
            data.write(b, 0, length);
        }

        /**
         * Encryption data and the offset are ignored. Flag 1 is ExoPlayer's key-frame flag, as the
         * expected entries use it.
         */
        @Override public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData c) {
            samples.add(timeUs + "/" + flags + "/" + size);
        }
    }

    /**
     * Keyed by the id the extractor gives each track. The assertions expect 8 for audio and 9 for
     * video, the FLV tag types.
     */
    final Map<Integer, Track> tracks = new HashMap<>();
    SeekMap seekMap;

    @Override public TrackOutput track(int id, int type) { return tracks.computeIfAbsent(id, i -> new Track()); }
    @Override public void endTracks() {}
    @Override public void seekMap(SeekMap s) { seekMap = s; }

    final ByteArrayOutputStream file = new ByteArrayOutputStream();

    /**
     * Writes one FLV tag: the type, a 3-byte payload size with a zero top byte, a 3-byte
     * millisecond time with zero top and extended bytes, and a zero 3-byte stream id. Then come
     * the payload and the 4-byte size of the tag just written. The size fits up to 65535 and the
     * time up to 65535 ms. The trailing size keeps only its low byte, so 11 plus the payload must
     * stay within 255; a 4-byte payload gives 15.
     */
    void tag(int type, int timeMs, byte[] payload) throws IOException {
        file.write(b(type, 0, payload.length >> 8, payload.length, 0, timeMs >> 8, timeMs, 0, 0, 0, 0));
        file.write(payload);
        file.write(b(0, 0, 0, 11 + payload.length));
    }

    /**
     * Each int is narrowed to its low 8 bits, so 0xFF and 255 give the same byte.
     */
    static byte[] b(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        return b;
    }

    /**
     * An AMF0 string body: a 2-byte length, then one byte per character, so names must be ASCII.
     */
    static void amf(DataOutputStream m, String s) throws IOException { m.writeShort(s.length()); m.writeBytes(s); }

    @Test
    public void readsTracksSamplesAndSeekMapOfAnFlv() throws IOException {
        // FLV header: signature, version 1, flags 5 for audio plus video, a header size of 9, then
        // the zero previous-tag size that comes before the first tag.
        file.write(b('F', 'L', 'V', 1, 5, 0, 0, 0, 9, 0, 0, 0, 0));
        // onMetaData: duration 2 s, key frames at 0 s and 1 s at file positions 300 and 400.
        ByteArrayOutputStream meta = new ByteArrayOutputStream();
        DataOutputStream m = new DataOutputStream(meta);
        // AMF0 markers: 2 is a string, 8 an ECMA array here with 2 entries, 0 a number as an
        // 8-byte double, 3 an object and 10 a strict array with a count.
        m.writeByte(2); amf(m, "onMetaData"); m.writeByte(8); m.writeInt(2);
        amf(m, "duration"); m.writeByte(0); m.writeDouble(2);
        amf(m, "keyframes"); m.writeByte(3);
        amf(m, "filepositions"); m.writeByte(10); m.writeInt(2);
        m.writeByte(0); m.writeDouble(300); m.writeByte(0); m.writeDouble(400);
        amf(m, "times"); m.writeByte(10); m.writeInt(2);
        m.writeByte(0); m.writeDouble(0); m.writeByte(0); m.writeDouble(1);
        // Two object-end sequences close the keyframes object and then the ECMA array.
        m.write(b(0, 0, 9, 0, 0, 9));
        tag(18, 0, meta.toByteArray());
        // AVC sequence header: 4-byte NAL lengths, a 64x48 baseline SPS and a PPS.
        tag(9, 0, b(0x17, 0, 0, 0, 0, 1, 66, 0, 10, 0xFF, 0xE1, 0, 7,
                0x67, 0x42, 0x00, 0x0A, 0xDA, 0x11, 0xE4, 1, 0, 4, 0x68, 0xCE, 0x38, 0x80));
        tag(8, 0, b(0xAF, 0, 0x12, 0x10)); // AAC LC, 44.1 kHz, stereo
        tag(9, 0, b(0x17, 1, 0, 0, 40, 0, 0, 0, 3, 0x65, 0x88, 0x84)); // key frame, composition 40 ms
        tag(8, 20, b(0xAF, 1, 0x21, 0x22));
        tag(9, 1000, b(0x27, 1, 0, 0, 0, 0, 0, 0, 2, 0x41, 0x9A));

        Extractor extractor = new FlvExtractorFactory().createExtractors()[0];
        ByteArrayDataSource source = new ByteArrayDataSource(file.toByteArray());
        source.open(new DataSpec(Uri.EMPTY));
        // The input starts at position 0 and is given the whole length.
        ExtractorInput input = new DefaultExtractorInput(source, 0, file.size());
        // Sniff only peeks, and resetPeekPosition rewinds that peek so that reading starts again
        // at the header.
        assertTrue(extractor.sniff(input));
        input.resetPeekPosition();
        extractor.init(this);
        // Reads until end of input. The PositionHolder is new on each call and is never inspected.
        while (extractor.read(input, new PositionHolder()) != Extractor.RESULT_END_OF_INPUT) {}

        Track video = tracks.get(9);
        assertEquals("video/avc", video.format.sampleMimeType);
        assertEquals(64, video.format.width);
        assertEquals(48, video.format.height);
        // The key frame's time is its 0 ms tag time plus the 40 ms composition offset, giving
        // 40000 us with flag 1. Its size of 7 is a 4-byte start code, which replaces the 4-byte
        // length prefix, plus 3 NAL bytes. The second frame is at 1000 ms, not a key frame, with 4
        // plus 2 bytes.
        assertEquals("[40000/1/7, 1000000/0/6]", video.samples.toString());
        assertArrayEquals(b(0, 0, 0, 1, 0x65, 0x88, 0x84, 0, 0, 0, 1, 0x41, 0x9A), video.data.toByteArray());
        Track audio = tracks.get(8);
        assertEquals("mp4a.40.2", audio.format.codecs);
        assertEquals(44100, audio.format.sampleRate);
        assertEquals(2, audio.format.channelCount);
        // The one raw AAC frame, at 20 ms, carries its 2 payload bytes. The configuration tag
        // gives no sample.
        assertEquals("[20000/1/2]", audio.samples.toString());

        assertEquals(2_000_000, seekMap.getDurationUs());
        // 1.2 s lies after the key frame at 1 s, so the first seek point is that frame, at file
        // position 400 from the metadata.
        SeekMap.SeekPoints points = seekMap.getSeekPoints(1_200_000);
        assertEquals(1_000_000, points.first.timeUs);
        assertEquals(400, points.first.position);
    }
}
