/*
 * Asks a list of ImageHeaderParser instances, in order, for an image's orientation or type, and
 * returns the first answer that is not the unknown value. Each public entry point wraps its source
 * in an OrientationReader or TypeReader callback, and getOrientationInternal or getTypeInternal
 * loops over the parsers calling it. Descriptor sources are rewound and reopened for each parser,
 * stream sources are marked once and reset after each parser, and ByteBuffer sources are passed on
 * unchanged. A null stream or buffer yields the unknown value without calling any parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class a_2 {

    /**
     * Opens a fresh buffered stream over the rewound descriptor for every parser, so each parser
     * starts from the rewound position. Failures while closing that stream are swallowed, so they
     * cannot replace the parser's result or exception.
     */
    public static int getOrientation(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool pool) throws IOException {
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                try {
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), pool);
                    return imageHeaderParser.getOrientation(inputStream, pool);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // rewindAndGet() is called again after every attempt, whether the parser returned or
                    // threw.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Because every parser call ends in reset(), the stream used for parsing is back at its marked
     * start when this returns, whichever parser answered.
     */
    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool pool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        // mark/reset below need mark support, so other streams are wrapped in a
        // RecyclableBufferedInputStream first.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        // Each parser reads from the marked start and resets afterwards
        inputStream.mark(5242880);
        final InputStream markedStream = inputStream;
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, pool);
                } finally {
                    // This runs even when the parser throws. reset() may itself throw an
                    // IOException if a parser read past the mark's read limit.
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Stops at the first parser whose result differs from UNKNOWN_ORIENTATION. For example, if the
     * parsers answer UNKNOWN, 6 and 3, this returns 6 and the third parser is never called. An
     * empty list, or one where every parser answers unknown, gives UNKNOWN_ORIENTATION. An
     * exception from any parser propagates and ends the loop.
     */
    public static int getOrientationInternal(List<ImageHeaderParser> list, OrientationReader intParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int parse = intParser.getOrientation(list.get(i));
            if (parse != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return parse;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Follows the same reopen-per-parser and rewind-afterwards pattern as the descriptor overload
     * of getOrientation, except that the parser's getType takes only the stream and not the pool.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool pool) throws IOException {
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                try {
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), pool);
                    return imageHeaderParser.getType(inputStream);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream gives ImageType.UNKNOWN. Otherwise this mirrors the stream overload of
     * getOrientation, including wrapping streams that lack mark support.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool pool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        // Each parser reads from the marked start and resets afterwards
        inputStream.mark(5242880);
        final InputStream markedStream = inputStream;
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * The same buffer object goes to every parser, and nothing here rewinds or duplicates it
     * between parser calls.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.getType(buffer);
            }
        });
    }

    /**
     * Same first-match rule as getOrientationInternal, with UNKNOWN as the "no answer" value.
     */
    public static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> list, TypeReader typeParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType parseType = typeParser.getType(list.get(i));
            if (parseType != ImageHeaderParser.ImageType.UNKNOWN) {
                return parseType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Runs one parser against a source that the implementation holds. The entry points supply
     * anonymous implementations that carry the descriptor, stream or pool.
     */
    public interface OrientationReader {
        int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * The type counterpart of OrientationReader, used by getTypeInternal.
     */
    public interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
