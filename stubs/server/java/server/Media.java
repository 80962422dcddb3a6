// Stand-in part: the pictures and stream bytes of the platform server stand-in (see PlatformServer).
// It builds them itself: PNGs (captcha codes, alarm snapshots, avatars) and a tiny FLV.
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Media {
    private Media() {}

    /** 3x5 digit glyphs, rows top to bottom, bit 2 is the left column. */
    private static final int[][] DIGITS = {
            {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
            {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    /** 3x5 glyphs of the capital letters A to Z, laid out as DIGITS. */
    private static final int[][] LETTERS = {
            {2, 5, 7, 5, 5}, {6, 5, 6, 5, 6}, {3, 4, 4, 4, 3}, {6, 5, 5, 5, 6}, {7, 4, 6, 4, 7},
            {7, 4, 6, 4, 4}, {3, 4, 5, 5, 3}, {5, 5, 7, 5, 5}, {7, 2, 2, 2, 7}, {1, 1, 1, 5, 2},
            {5, 5, 6, 5, 5}, {4, 4, 4, 4, 7}, {5, 7, 7, 5, 5}, {6, 5, 5, 5, 5}, {2, 5, 5, 5, 2},
            {6, 5, 6, 4, 4}, {2, 5, 5, 6, 3}, {6, 5, 6, 5, 5}, {3, 4, 2, 1, 6}, {7, 2, 2, 2, 2},
            {5, 5, 5, 5, 7}, {5, 5, 5, 5, 2}, {5, 5, 7, 7, 5}, {5, 5, 2, 5, 5}, {5, 5, 2, 2, 2},
            {7, 1, 2, 4, 7}};

    /**
     * A PNG of width x height in colour bg with the digits and capital letters of text drawn in fg
     * (other characters left blank), scale px a dot.
     */
    static byte[] png(int width, int height, int bg, int fg, String text, int scale) {
        int[] px = new int[width * height];
        java.util.Arrays.fill(px, bg);
        int x0 = (width - text.length() * 4 * scale + scale) / 2;
        int y0 = (height - 5 * scale) / 2;
        for (int c = 0; c < text.length(); c++) {
            char ch = text.charAt(c);
            int[] glyph = ch >= '0' && ch <= '9' ? DIGITS[ch - '0']
                    : ch >= 'A' && ch <= 'Z' ? LETTERS[ch - 'A'] : new int[5];
            for (int r = 0; r < 5; r++) {
                for (int col = 0; col < 3; col++) {
                    if ((glyph[r] >> (2 - col) & 1) == 0) continue;
                    for (int dy = 0; dy < scale; dy++) {
                        for (int dx = 0; dx < scale; dx++) {
                            int x = x0 + (c * 4 + col) * scale + dx;
                            int y = y0 + r * scale + dy;
                            if (x >= 0 && x < width && y >= 0 && y < height) px[y * width + x] = fg;
                        }
                    }
                }
            }
        }
        return encodePng(width, height, px);
    }

    static byte[] encodePng(int width, int height, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < height; y++) {
                    z.write(0);
                    for (int x = 0; x < width; x++) {
                        int p = rgb[y * width + x];
                        z.write(p >> 16);
                        z.write(p >> 8);
                        z.write(p);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[] {8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /**
     * A tiny valid FLV file: the header (video flag), PreviousTagSize0 and one script tag
     * "onMetaData" with width, height and duration 0.
     */
    static byte[] flv(int width, int height) {
        try {
            ByteArrayOutputStream meta = new ByteArrayOutputStream();
            DataOutputStream m = new DataOutputStream(meta);
            m.writeByte(2);
            m.writeUTF("onMetaData");
            m.writeByte(8);
            m.writeInt(3);
            String[] keys = {"duration", "width", "height"};
            double[] values = {0, width, height};
            for (int i = 0; i < keys.length; i++) {
                m.writeUTF(keys[i]);
                m.writeByte(0);
                m.writeDouble(values[i]);
            }
            m.write(new byte[] {0, 0, 9});
            byte[] data = meta.toByteArray();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[] {'F', 'L', 'V', 1, 1, 0, 0, 0, 9});
            d.writeInt(0);
            d.writeByte(18);
            d.writeByte(data.length >> 16);
            d.writeShort(data.length);
            d.writeInt(0);
            d.write(new byte[3]);
            d.write(data);
            d.writeInt(11 + data.length);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
