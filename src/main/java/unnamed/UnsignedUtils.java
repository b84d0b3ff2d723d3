/*
 * Groups static helpers that read Java's signed primitives as unsigned values by masking them into
 * a wider type, then compare, print or convert them as unsigned. Other helpers narrow floating
 * values with plain casts or forward single calls to ByteBuffer, IntBuffer and RandomAccessFile.
 * The masking helpers such as unsignedIntToLong feed the string, compare and float or double
 * conversions. toUnsignedBigInteger covers the long case, which has no wider primitive. The class
 * holds no state.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

/**
 * 转换工具类
 *
 */
public final class UnsignedUtils {

    private UnsignedUtils() {
        // Throwing here means even reflective construction fails, not just a plain new from
        // outside the class.
        throw new Error("Do not instantiate");
    }

    /**
     * 取char的低8位转成int
     *
     * @param c char
     * @return int
     */
    public static int charToUnsignedInt(char c) {
        // Only the low 8 bits survive: a char of value 0x141 gives 0x41 = 65, so chars above 0xFF
        // lose their upper byte.
        return c & 0xFF;
    }

    /**
     * 取char的低8位转成long
     *
     * @param c char
     * @return long
     */
    public static long charToUnsignedLong(char c) {
        // Uses the same low-byte mask as charToUnsignedInt, with a long literal so the result is
        // 0..255 as a long.
        return c & 0xFFL;
    }

    /**
     * 取char的低8位转成short
     *
     * @param c char
     * @return short
     */
    public static short charToUnsignedShort(char c) {
        // The masked value 0..255 always fits in a short, so the cast never makes it negative.
        return (short) (c & 0xFF);
    }

    public static int unsignedByteToInt(byte b) {
        // Masking undoes sign extension: byte -1 (0xFF) becomes 255 instead of -1.
        return b & 0xFF;
    }

    public static long unsignedByteToLong(byte b) {
        return b & 0xFFL;
    }

    public static long unsignedShortToLong(short s) {
        // Maps short -1 to 65535; the long mask keeps every result in 0..65535.
        return s & 0xFFFFL;
    }

    public static int doubleToInt(double value) {
        // Truncates toward zero. NaN becomes 0, and values beyond the int range clamp to
        // Integer.MIN_VALUE or MAX_VALUE; for example 3.9 gives 3 and -3.9 gives -3.
        return (int) value;
    }

    public static long doubleToLong(double value) {
        // Follows the same truncation and clamping as doubleToInt, but against the long range.
        return (long) value;
    }

    public static byte doubleToByte(double value) {
        // Java narrows through int first and then keeps the low 8 bits, so the result wraps rather
        // than clamps: 300.7 gives 300, then 44.
        return (byte) value;
    }

    public static short doubleToShort(double value) {
        // Narrows through int like doubleToByte, then keeps the low 16 bits: 70000.0 gives 70000,
        // then 4464.
        return (short) value;
    }

    public static long floatToLong(float value) {
        // The float casts follow the double rules: truncation toward zero, NaN to 0, clamping for
        // int and long, and wrapping for byte and short.
        return (long) value;
    }

    public static int floatToInt(float value) {
        return (int) value;
    }

    public static byte floatToByte(float value) {
        // Example: 200.0f gives 200, then -56 once only the low 8 bits are kept.
        return (byte) value;
    }

    public static short floatToShort(float value) {
        return (short) value;
    }

    /**
     * 将无符号short转成String
     *
     * @param s
     * @return
     */
    public static String unsignedShortToString(short s) {
        // Widening to long first makes short -1 print as 65535 rather than -1.
        return Long.toString(unsignedShortToLong(s));
    }

    /**
     * 将无符号short准换成指定radix的String
     *
     * @param s
     * @return
     */
    public static String unsignedShortToStringRadix(short s, int radix) {
        // The radix follows Long.toString, so a radix outside 2..36 falls back to base 10; short
        // -1 in radix 16 gives ffff.
        return Long.toString(unsignedShortToLong(s), radix);
    }

    /**
     * 比较两个无符号Short值
     *
     * @param s1
     * @param s2
     * @return
     */
    public static int compareUnsignedShorts(short s1, short s2) {
        // Both values are masked to 0..65535 before comparing, so 0xFFFF sorts above 1 even though
        // as a signed short it is -1.
        return compareUnsignedInt(unsignedShortToInt(s1), unsignedShortToInt(s2));
    }

    /**
     * 将无符号short转成int
     *
     * @param s
     * @return
     */
    public static int unsignedShortToInt(short s) {
        // Returns 0..65535; compareUnsignedShorts and writeShortTo rely on this range.
        return s & 0xFFFF;
    }

    /**
     * 将无符号int转成String
     *
     * @param i
     * @return
     */
    public static String unsignedIntToString(int i) {
        return Long.toString(unsignedIntToLong(i));
    }

    /**
     * 将无符号int准换成指定radix的String
     *
     * @param i
     * @return
     */
    public static String unsignedIntToStringRadix(int i, int radix) {
        return Long.toString(unsignedIntToLong(i), radix);
    }

    /**
     * 比较两个无符号Int值
     *
     * @param i1
     * @param i2
     * @return
     */
    public static int compareUnsignedInt(int i1, int i2) {
        // Adding MIN_VALUE flips the sign bit, which maps unsigned order onto signed order. For i1
        // = -1 (0xFFFFFFFF) and i2 = 1 the shifted values are MAX_VALUE and MIN_VALUE+1, so -1
        // compares greater.
        return Integer.compare(i1 + Integer.MIN_VALUE, i2 + Integer.MIN_VALUE);
    }

    /**
     * 将无符号Int值变为LONG
     *
     * @param i
     * @return
     */
    public static long unsignedIntToLong(int i) {
        // The 32-bit mask in a long maps every int into 0..2^32-1, so -1 becomes 4294967295.
        return i & 0xFFFFFFFFL;
    }

    /**
     * 将无符号Byte值变为String
     *
     * @param b
     * @return
     */
    public static String unsignedByteToString(byte b) {
        return Long.toString(unsignedByteToLong(b));
    }

    /**
     * 将无符号Byte值变为指定radix的String
     *
     * @param b
     * @param radix
     * @return
     */
    public static String unsignedByteToStringRadix(byte b, int radix) {
        return Long.toString(unsignedByteToLong(b), radix);
    }

    /**
     * 比较两个无符号Byte值
     *
     * @param b1
     * @param b2
     * @return
     */
    public static int compareUnsignedBytes(byte b1, byte b2) {
        // Bytes are widened to 0..255 first, so (byte) 0x80 compares above (byte) 0x7F.
        return compareUnsignedInt(unsignedByteToInt(b1), unsignedByteToInt(b2));
    }

    /**
     * 将无符号Long值转为String
     *
     * @param l
     * @return
     */
    public static String unsignedLongToString(long l) {
        // A long has no wider primitive, so the value goes through BigInteger: -1 prints as
        // 18446744073709551615.
        return toUnsignedBigInteger(l).toString();
    }

    /**
     * 将无符号Long值变为指定进制的String值
     *
     * @param l
     * @param radix
     * @return
     */
    public static String unsignedLongToStringRadix(long l, int radix) {
        return toUnsignedBigInteger(l).toString(radix);
    }

    /**
     * 比较两个无符号的Long值
     *
     * @param l1
     * @param l2
     * @return
     */
    public static int compareUnsignedLong(long l1, long l2) {
        // Applies the same sign-flip trick as compareUnsignedInt to 64 bits.
        return Long.compare(l1 + Long.MIN_VALUE, l2 + Long.MIN_VALUE);
    }

    /**
     * 将无符号Long值装换成BigInteger
     *
     * @param l
     * @return
     */
    private static BigInteger toUnsignedBigInteger(long l) {
        // A non-negative long already equals its unsigned value and needs no split.
        if (l >= 0L) {
            return BigInteger.valueOf(l);
        } else {
            // A negative long has its top bit set. It is rebuilt as upper*2^32 + lower, reading
            // each half as unsigned 32-bit. For -1 both halves are 4294967295, which gives 2^64-1.
            int upper = (int) (l >>> 32);
            int lower = (int) l;
            return (BigInteger.valueOf(unsignedIntToLong(upper)).shiftLeft(32)).add(BigInteger.valueOf(unsignedIntToLong(lower)));
        }
    }

    /**
     * 将无符号Byte变为Short
     *
     * @param b
     * @return
     */
    public static short unsignedByteToShort(byte b) {
        return (short) (b & 0xff);
    }

    /**
     * 将无符号Byte变为Float
     *
     * @param b
     * @return
     */
    public static float unsignedByteToFloat(byte b) {
        // The widened value is 0..255, so toUnsignedBigInteger takes its non-negative branch; byte
        // -1 gives 255.0f.
        return toUnsignedBigInteger(unsignedByteToLong(b)).floatValue();
    }

    /**
     * 将无符号Byte变为Double
     *
     * @param b
     * @return
     */
    public static double unsignedByteToDouble(byte b) {
        return toUnsignedBigInteger(unsignedByteToLong(b)).doubleValue();
    }

    /**
     * 将无符号Int变为Float
     *
     * @param i
     * @return
     */
    public static float unsignedIntToFloat(int i) {
        // unsignedIntToLong yields 0..2^32-1, and values above 2^24 may round when held in a
        // float.
        return toUnsignedBigInteger(unsignedIntToLong(i)).floatValue();
    }

    /**
     * 将无符号Int变为Double
     *
     * @param i
     * @return
     */
    public static double unsignedIntToDouble(int i) {
        return toUnsignedBigInteger(unsignedIntToLong(i)).doubleValue();
    }

    /**
     * 将无符号short变为float
     *
     * @param s
     * @return
     */
    public static float unsignedShortToFloat(short s) {
        return toUnsignedBigInteger(unsignedShortToLong(s)).floatValue();
    }

    /**
     * 将无符号short变为double
     *
     * @param s
     * @return
     */
    public static double unsignedShortToDouble(short s) {
        return toUnsignedBigInteger(unsignedShortToLong(s)).doubleValue();
    }

    /**
     * 将无符号Long变为Float
     *
     * @param l
     * @return
     */
    public static float unsignedLongToFloat(long l) {
        // Large values round to the nearest float; -1 becomes about 1.8446744E19.
        return toUnsignedBigInteger(l).floatValue();
    }

    /**
     * 将无符号Long变为Double
     *
     * @param l
     * @return
     */
    public static double unsignedLongToDouble(long l) {
        return toUnsignedBigInteger(l).doubleValue();
    }

    public static ByteBuffer wrapByteArray(byte[] src) {
        // The buffer is backed by src, so a write through either is visible in the other; the
        // position starts at 0 and the limit at src.length.
        return ByteBuffer.wrap(src);
    }

    public static ByteBuffer wrapBytes(byte[] src, int offset, int length) {
        // The position becomes offset and the limit offset+length, but capacity and backing still
        // span all of src; bad bounds throw IndexOutOfBoundsException.
        return ByteBuffer.wrap(src, offset, length);
    }

    public static void getBytesInto(ByteBuffer src, byte[] dst) {
        // Relative bulk read: it fills all of dst and advances the position, or throws
        // BufferUnderflowException if fewer than dst.length bytes remain.
        src.get(dst);
    }

    public static ByteBuffer getBytesRange(ByteBuffer src, byte[] dst, int offset, int length) {
        return src.get(dst, offset, length);
    }

    public static byte getByteFrom(ByteBuffer src) {
        return src.get();
    }

    public static byte getByteAt(ByteBuffer src, int index) {
        // Absolute read: the position is left unchanged.
        return src.get(index);
    }

    public static short getShortFrom(ByteBuffer src) {
        // Reads two bytes in the buffer's byte order, big-endian unless changed, and advances the
        // position by 2.
        return src.getShort();
    }

    public static int getIntFrom(ByteBuffer src) {
        return src.getInt();
    }

    public static ByteBuffer putByteValue(ByteBuffer src, byte value) {
        // Relative puts advance the position and return the same buffer for chaining. They throw
        // BufferOverflowException when no room remains and ReadOnlyBufferException on a read-only
        // buffer.
        return src.put(value);
    }

    public static ByteBuffer putByteAt(ByteBuffer src, int index, byte value) {
        // Index-based puts leave the position untouched.
        return src.put(index, value);
    }

    public static ByteBuffer putShortValue(ByteBuffer src, short value) {
        return src.putShort(value);
    }

    public static ByteBuffer putShortAt(ByteBuffer src, int index, short value) {
        return src.putShort(index, value);
    }

    public static ByteBuffer putIntValue(ByteBuffer src, int value) {
        return src.putInt(value);
    }

    public static ByteBuffer putIntAt(ByteBuffer src, int index, int value) {
        return src.putInt(index, value);
    }

    public static ByteBuffer putLongAt(ByteBuffer src, int index, long value) {
        // Writes 8 bytes starting at index, so index must leave room for all 8.
        return src.putLong(index, value);
    }

    public static IntBuffer appendIntToBuffer(IntBuffer src, int value) {
        return src.put(value);
    }

    public static IntBuffer putIntInBufferAt(IntBuffer src, int index, int value) {
        return src.put(index, value);
    }

    public static IntBuffer putIntArray(IntBuffer src, int[] array) {
        return src.put(array);
    }

    public static IntBuffer putIntArrayRange(IntBuffer src, int[] arr, int off, int len) {
        return src.put(arr, off, len);
    }

    public static int getIntAt(IntBuffer src, int index) {
        return src.get(index);
    }

    public static byte readByteFrom(RandomAccessFile src) throws IOException {
        return src.readByte();
    }

    public static void writeByteTo(RandomAccessFile dst, byte b) throws IOException {
        // writeByte keeps only the low 8 bits, so the mask does not change the byte written.
        dst.writeByte(unsignedByteToInt(b));
    }

    public static short readShortFrom(RandomAccessFile src) throws IOException {
        // Reads two bytes big-endian and throws EOFException if the file ends first.
        return src.readShort();
    }

    public static void writeShortTo(RandomAccessFile dst, short s) throws IOException {
        dst.writeShort(unsignedShortToInt(s));
    }

    public static char readCharFrom(RandomAccessFile src) throws IOException {
        return src.readChar();
    }

    public static void writeCharTo(RandomAccessFile dst, char c) throws IOException {
        // Writes the char as two bytes, high byte first.
        dst.writeChar(c);
    }

    public static int readIntFrom(RandomAccessFile src) throws IOException {
        return src.readInt();
    }

    public static void writeIntToFile(RandomAccessFile dst, int i) throws IOException {
        dst.writeInt(i);
    }

    public static long readLongFrom(RandomAccessFile src) throws IOException {
        return src.readLong();
    }

    public static void writeLongTo(RandomAccessFile dst, long l) throws IOException {
        dst.writeLong(l);
    }

    public static int readBytesFrom(RandomAccessFile src, byte[] buffer, int off, int len) throws IOException {
        // May read fewer than len bytes and returns -1 at end of file, so callers must check the
        // count.
        return src.read(buffer, off, len);
    }

    public static void readFullyInto(RandomAccessFile src, byte[] array) throws IOException {
        // Unlike readBytesFrom, this blocks until the array is full or throws EOFException.
        src.readFully(array);
    }

    public static void writeBytesTo(RandomAccessFile dst, byte[] buffer, int off, int len) throws IOException {
        dst.write(buffer, off, len);
    }

}
