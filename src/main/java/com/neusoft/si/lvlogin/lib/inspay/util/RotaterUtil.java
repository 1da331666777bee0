package com.neusoft.si.lvlogin.lib.inspay.util;

/**
 * The type Rotater util.
 *
 * @className: RotaterUtil
 * @description: 工具类
 */
public class RotaterUtil {

    /**
     * Rotate byte [ ].
     *
     * @param yuv    the yuv 数据
     * @param width  the width
     * @param height the height
     * @param degree the 角度
     * @return the byte [ ]
     */
    public static byte[] rotate(byte[] yuv, int width, int height, int degree) {
        // Frames are YUV420 semi-planar: a width*height Y plane, then height/2 rows of interleaved
        // chroma pairs. Any degree other than 90, 180 or 270 returns the input array itself, not a
        // copy.
        switch (degree) {
            case 0:
                break;
            case 90:
                yuv = rotateYUV420Degree90(yuv, width, height);
                break;
            case 180:
                yuv = rotateYUV420Degree180(yuv, width, height);
                break;
            case 270:
                yuv = rotateYUV420Degree270(yuv, width, height);
                break;
        }
        return yuv;
    }

    /**
     * Rotate yuv 420 degree 90 byte [ ].
     *
     * @param data   the data
     * @param width  the width
     * @param height the height
     * @return the byte [ ]
     */
    public static byte[] rotateYUV420Degree90(byte[] data, int width, int height) {
        // Output is the same size as the input, so a 640x480 frame gives 460800 bytes. Width and
        // height are expected to be even so chroma rows and pairs divide evenly.
        byte[] yuv = new byte[width * height * 3 / 2];
        // Rotate the Y luma
        int i = 0;
        // Clockwise turn: each source column, read bottom to top, becomes one output row of height
        // bytes.
        for (int x = 0; x < width; x++) {
            for (int y = height - 1; y >= 0; y--) {
                yuv[i] = data[y * width + x];
                i++;
            }
        }
        // Rotate the U and V color components
        i = width * height * 3 / 2 - 1;
        // Chroma is filled backwards from the end, one pair per step, so each pair keeps its byte
        // order.
        for (int x = width - 1; x > 0; x = x - 2) {
            for (int y = 0; y < height / 2; y++) {
                yuv[i] = data[(width * height) + (y * width) + x];
                i--;
                yuv[i] = data[(width * height) + (y * width) + (x - 1)];
                i--;
            }
        }
        return yuv;
    }

    /**
     * Rotate yuv 420 degree 180 byte [ ].
     *
     * @param data   the data
     * @param width  the width
     * @param height the height
     * @return the byte [ ]
     */
    public static byte[] rotateYUV420Degree180(byte[] data, int width, int height) {
        byte[] yuv = new byte[width * height * 3 / 2];
        int i = 0;
        int count = 0;
        // A 180-degree turn reverses the Y plane byte by byte.
        for (i = width * height - 1; i >= 0; i--) {
            yuv[count] = data[i];
            count++;
        }
        // Chroma pairs are reversed as whole pairs, and the two bytes inside each pair keep their
        // order.
        for (i = width * height * 3 / 2 - 1; i >= width * height; i -= 2) {
            yuv[count++] = data[i - 1];
            yuv[count++] = data[i];
        }
        return yuv;
    }

    /**
     * Rotate yuv 420 degree 270 byte [ ].
     *
     * @param data   the data
     * @param width  the width
     * @param height the height
     * @return the byte [ ]
     */
    public static byte[] rotateYUV420Degree270(byte[] data, int width, int height) {
        byte[] yuv = new byte[width * height * 3 / 2];
        // Rotate the Y luma
        int i = 0;
        // Counterclockwise turn: source columns run from right to left, and each is read top to
        // bottom.
        for (int x = width - 1; x >= 0; x--) {
            int offset = 0;
            for (int y = 0; y < height; y++) {
                yuv[i] = data[offset + x];
                i++;
                offset += width;
            }
        }
        // Rotate the U and V color components
        i = width * height;
        // Chroma pairs are written forward from the end of the Y plane, rightmost pair column
        // first, and each pair keeps its order.
        for (int x = width - 1; x > 0; x = x - 2) {
            int offset = width * height;
            for (int y = 0; y < height / 2; y++) {
                yuv[i] = data[offset + (x - 1)];
                i++;
                yuv[i] = data[offset + x];
                i++;
                offset += width;
            }
        }
        return yuv;
    }
}
