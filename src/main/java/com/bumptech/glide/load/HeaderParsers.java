/*
 * Finds an image's orientation or type by offering the same header bytes to each parser in list
 * order. The stream variants mark the stream, wrapping it in a pooled buffer when needed, and
 * reset after every parser. The ByteBuffer variant rewinds instead. The first answer other than -1
 * or UNKNOWN ends the scan, so list order sets priority.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Tries each header parser in list order and returns the first definite answer.
 */
public final class HeaderParsers {

    /**
     * Returns the first orientation other than -1. Returns -1 when the stream is null, the list is
     * empty, or no parser recognizes the header.
     */
    public static int getOrientation(ArrayPool bufferPool, InputStream inputStream, List list) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Every parser must start from the same position, so a stream without mark support is
        // wrapped in a pooled buffered stream first.
        if (!inputStream.markSupported()) {
            // The wrapper draws its buffer from bufferPool.
            inputStream = new RecyclableBufferedInputStream(inputStream, bufferPool);
        }
        // Mark limit of 5 MB so every parser can read the header and reset
        inputStream.mark(5242880);
        int size = list.size();
        // -1 stays the result unless some parser finds an orientation.
        int n = -1;
        for (int i = 0; i < size; ++i) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            int c;
            try {
                // If a parser reads past the mark limit, the reset that follows can throw
                // IOException instead of rewinding.
                c = imageHeaderParser.getOrientation(inputStream, bufferPool);
            } finally {
                // The reset sits in finally so the next parser, and the caller, get the stream
                // back at the marked start even when a parser throws.
                inputStream.reset();
            }
            // For example, with parsers [A, B], where A returns -1 and B returns 6, the result is
            // 6 after two resets, and later parsers are never asked.
            if (c != -1) {
                n = c;
                break;
            }
        }
        return n;
    }

    /**
     * Same scan as the orientation lookup, but for the image type. Returns UNKNOWN for a null
     * stream, an empty list, or an unrecognized header.
     */
    public static ImageHeaderParser.ImageType getType(ArrayPool bufferPool, InputStream inputStream, List list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // This wraps for the same reason as the orientation scan, so every parser starts at the
        // header.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, bufferPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        ImageHeaderParser.ImageType imageType;
        for (int i = 0; i < size; ++i) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            try {
                // An exception from a parser reaches the caller, but only after the reset in
                // finally has run.
                imageType = imageHeaderParser.getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        imageType = ImageHeaderParser.ImageType.UNKNOWN;
        return imageType;
    }

    /**
     * This buffer variant needs no mark. It rewinds the buffer after every parser instead.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, ByteBuffer buffer) throws IOException {
        // A null buffer means no header, so no parser is asked.
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        ImageHeaderParser.ImageType imageType;
        for (int i = 0; i < size; ++i) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                // rewind sets the position to 0, not to where it was on entry, so the header must
                // begin at position 0.
                imageType = imageHeaderParser.getType(buffer);
            } finally {
                ((Buffer) buffer).rewind();
            }
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        imageType = ImageHeaderParser.ImageType.UNKNOWN;
        return imageType;
    }
}
