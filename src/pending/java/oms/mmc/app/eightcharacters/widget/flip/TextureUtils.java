/*
 * Static helpers for texture and drawing data: a null-or-destroyed check for a Texture, copying
 * float and short arrays into direct native-order NIO buffers, and converting degrees to radians.
 */
package oms.mmc.app.eightcharacters.widget.flip;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class TextureUtils {

    public static boolean isValidTexture(Texture texture) {
        return (texture != null && !texture.isDestroyed());
    }

    /**
     * 转换为floatBuffer
     *
     * @param a float
     * @return FloatBuffer
     */
    public static FloatBuffer toFloatBuffer(float[] a) {
        // Each float takes four bytes and the buffer uses native byte order; after put, the
        // position is reset to 0 so that readers start at the first element.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(a.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        floatBuffer.put(a);
        ((Buffer) floatBuffer).position(0);
        return floatBuffer;
    }

    /**
     * 转换为shortBuffer
     *
     * @param a short
     * @return ShortBuffer
     */
    public static ShortBuffer toShortBuffer(short[] a) {
        // Each short takes two bytes; the setup otherwise matches toFloatBuffer.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(a.length * 2);
        byteBuffer.order(ByteOrder.nativeOrder());
        ShortBuffer floatBuffer = byteBuffer.asShortBuffer();
        floatBuffer.put(a);
        ((Buffer) floatBuffer).position(0);
        return floatBuffer;
    }

    /**
     * 角度转换为Radian(弧度)
     *
     * @param d d
     * @return radian
     */
    public static float d2r(float d) {
        // For example, 90 degrees gives about 1.5708 radians.
        return d * (float) Math.PI / 180.f;
    }
}
