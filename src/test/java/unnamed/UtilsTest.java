/*
 * Tests three helpers against the Robolectric application. CacheDirs picks between external
 * storage and the internal cache by mount state and write permission. UnsignedUtils reads signed
 * Java values as unsigned at the sign boundary, and it writes and reads values through a
 * RandomAccessFile in sequence. Storage state and permissions change step by step within one test,
 * so each assertion depends on the setup right before it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void cacheDirsUseExternalStorageOnlyWhenMountedAndPermitted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The app-specific external cache path is built by hand so that it can be compared with
        // what CacheDirs returns.
        File external = new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/cache");
        assertEquals(new File(external, "uil-images"), CacheDirs.getImageCacheDir(app));
        // Asking for the image cache dir also creates a .nomedia file in the cache dir above it,
        // which keeps Android's media scanner out.
        assertTrue(new File(external, ".nomedia").exists());
        // The named dir sits at the root of external storage, not under the app's own folder.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "pics"), CacheDirs.getExternalDirOrCache(app, "pics"));

        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission denied, the default dir falls back to the internal cache even though
        // storage is mounted.
        assertEquals(app.getCacheDir(), CacheDirs.getDefaultCacheDir(app));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Unmounted storage also falls back to the internal cache, even with the permission
        // granted again.
        assertEquals(app.getCacheDir(), CacheDirs.getConditionalExternalDirOrCache(app, "pics", true));
    }

    @Test
    public void unsignedConversionsAndComparisonsAtTheSignBoundary() {
        // Worked values: byte -1 is 0xFF = 255; Byte.MIN_VALUE is 0x80 = 128; short -1 is 0xFFFF =
        // 65535; int -1 is 2^32-1 and long -1 is 2^64-1, both printed in decimal.
        assertEquals(255, UnsignedUtils.unsignedByteToInt((byte) -1));
        assertEquals(128L, UnsignedUtils.unsignedByteToLong(Byte.MIN_VALUE));
        assertEquals(65535, UnsignedUtils.unsignedShortToInt((short) -1));
        assertEquals("4294967295", UnsignedUtils.unsignedIntToString(-1));
        assertEquals("18446744073709551615", UnsignedUtils.unsignedLongToString(-1L));
        assertEquals("ff", UnsignedUtils.unsignedByteToStringRadix((byte) -1, 16));
        // Long.MIN_VALUE read as unsigned is 2^63 = 9223372036854775808, which a double holds
        // exactly, hence the zero tolerance.
        assertEquals(9.223372036854775808E18, UnsignedUtils.unsignedLongToDouble(Long.MIN_VALUE), 0);
        // Read as unsigned, -1 is the largest int, so it is above 1. Long.MIN_VALUE (2^63) is
        // above Long.MAX_VALUE (2^63-1), and byte -128 is 128, which is above 1.
        assertTrue(UnsignedUtils.compareUnsignedInt(-1, 1) > 0);
        assertTrue(UnsignedUtils.compareUnsignedLong(Long.MIN_VALUE, Long.MAX_VALUE) > 0);
        assertTrue(UnsignedUtils.compareUnsignedBytes((byte) 1, (byte) -128) < 0);
        assertTrue(UnsignedUtils.compareUnsignedShorts((short) 2, (short) 2) == 0);
    }

    @Test
    public void randomAccessFileRoundTrip() throws Exception {
        File file = new File(app.getCacheDir(), "values.bin");
        // Values are written in one order and read back in the same order after seek(0). Each read
        // must consume exactly the bytes its write produced, or every later value shifts.
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            UnsignedUtils.writeByteTo(raf, (byte) -2);
            UnsignedUtils.writeShortTo(raf, (short) -3);
            // A character above 0xFF checks that both bytes of the char survive the round trip.
            UnsignedUtils.writeCharTo(raf, '中');
            UnsignedUtils.writeIntToFile(raf, -4);
            UnsignedUtils.writeLongTo(raf, Long.MIN_VALUE);
            // Offset 1 and length 2 write only the bytes 8 and 7, so reading two bytes back gives
            // 8 then 7.
            UnsignedUtils.writeBytesTo(raf, new byte[]{9, 8, 7}, 1, 2);
            raf.seek(0);
            assertEquals(-2, UnsignedUtils.readByteFrom(raf));
            assertEquals(-3, UnsignedUtils.readShortFrom(raf));
            assertEquals('中', UnsignedUtils.readCharFrom(raf));
            assertEquals(-4, UnsignedUtils.readIntFrom(raf));
            assertEquals(Long.MIN_VALUE, UnsignedUtils.readLongFrom(raf));
            byte[] rest = new byte[2];
            UnsignedUtils.readFullyInto(raf, rest);
            assertEquals(8, rest[0]);
            assertEquals(7, rest[1]);
        }
    }
}
