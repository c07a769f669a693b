/*
 * Checks that HeaderParsers asks each ImageHeaderParser in turn and returns the first real answer
 * for image type and orientation. It does this from an InputStream, with an LruArrayPool for
 * buffers, and from a ByteBuffer.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.*;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeaderParsersTest {
    // A JPEG start and an Exif segment whose one entry is orientation 6 (rotate 90).
    private static final byte[] JPEG = {-1, -40, -1, -31, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
            0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0};

    @Test
    public void firstParserWithAnAnswerGivesTypeAndOrientation() throws Exception {
        LruArrayPool pool = new LruArrayPool();
        // The Exif parser knows no types, so the next one answers; the stream cannot mark by itself.
        List<ImageHeaderParser> parsers = Arrays.asList(new ExifInterfaceImageHeaderParser(), new DefaultImageHeaderParser());
        // Because the stream has no mark support, the second parser can only see the JPEG start if
        // the stream is rewound by other means after the first parser read it.
        assertEquals(ImageHeaderParser.ImageType.JPEG, HeaderParsers.getType(pool, new FilterInputStream(new ByteArrayInputStream(JPEG)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        }, parsers));
        // Only the default parser is given here, and it reads orientation 6 from the Exif entry.
        assertEquals(6, HeaderParsers.getOrientation(pool, new ByteArrayInputStream(JPEG), parsers.subList(1, 2)));
        ByteBuffer buffer = ByteBuffer.wrap(JPEG);
        assertEquals(ImageHeaderParser.ImageType.JPEG, HeaderParsers.getType(parsers, buffer));
        // getType must leave the buffer at position 0 so later readers start from the beginning.
        assertEquals(0, buffer.position());
    }
}
