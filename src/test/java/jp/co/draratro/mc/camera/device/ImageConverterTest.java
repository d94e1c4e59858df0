/*
 * Checks two static pixel routines of ImageConverter on tiny hand-made planes whose strides
 * include padding bytes that must be skipped.
 */
package jp.co.draratro.mc.camera.device;

import static org.junit.Assert.assertArrayEquals;

import java.nio.ByteBuffer;
import org.junit.Test;

public class ImageConverterTest {
    @Test
    public void stridedYuvPlanesBecomeNv21() {
        // 4x2 frame: luma rows padded to 6 bytes; chroma interleaved in one buffer (pixel stride 2)
        ByteBuffer y = ByteBuffer.wrap(new byte[] {1, 2, 3, 4, 0, 0, 5, 6, 7, 8, 0, 0});
        byte[] chroma = {10, 20, 11, 21};
        ByteBuffer u = ByteBuffer.wrap(chroma);
        // v starts one byte into the shared array, so v reads 20, 11, 21 while u reads 10, 20, 11,
        // 21, as interleaved chroma planes do.
        ByteBuffer v = ByteBuffer.wrap(chroma, 1, 3).slice();
        byte[] out = new byte[4 * 2 * 3 / 2];
        // NV21 takes the 8 luma bytes with the padding removed, then V before U: v[0]=20, u[0]=10,
        // then with pixel stride 2 v[2]=21, u[2]=11.
        ImageConverter.convertFromYuv420_888ToNv21(out, 4, 2, y, 6, 1, u, 4, 2, v, 4, 2);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 20, 10, 21, 11}, out);
    }

    @Test
    public void theHistogramCountsLumaIntoItsBins() {
        int[] histogram = new int[64];
        // With row stride 3 over a 2x2 image, the bytes at indexes 2 and 5 are padding;
        // expected[1] staying 0 shows that the 4 is skipped. The bin is value/4: 0 and 3 go to bin
        // 0, 99 to bin 24, and 255 (stored as byte -1) to bin 63, so bytes must be read unsigned.
        ByteBuffer plane = ByteBuffer.wrap(new byte[] {0, 3, 4, (byte) 255, 99, 99});
        ImageConverter.getHistogramData(histogram, 2, 2, plane, 3, 1);
        int[] expected = new int[64];
        expected[0] = 2;
        expected[24] = 1;
        expected[63] = 1;
        assertArrayEquals(expected, histogram);
    }
}
