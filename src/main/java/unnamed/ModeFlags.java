/*
 * Strict mode means the BucketConfig mode equals 2; when no config is set yet, it reports false.
 */
package unnamed;

import com.obraren.tool.bucket.BucketConfig;
import com.obraren.tool.bucket.ToolInitializer;

/**
 * 模式标记，来自 BucketConfig 的 mode
 */
public class ModeFlags {
    public static final int MODE_STRICT = 2;

    public static boolean isStrictMode() {
        BucketConfig config = ToolInitializer.getConfig();
        return config != null && config.getMode() == MODE_STRICT;
    }
}
