/*
 * Builds an H5 link from the configured base URL plus key, using the test URL in debug, and adds
 * each param as an encoded query parameter.
 */
package unnamed;

import android.net.Uri;

import com.obraren.tool.bucket.BucketConfig;
import com.obraren.tool.bucket.ToolInitializer;

import java.util.Map;

/**
 * H5 链接：配置的 H5 地址（调试时为测试地址）拼接 key 与参数
 */
public class LinkProvider {

    public static String getLink(String key, Map<String, String> params) {
        // ToolInitializer must already hold a config; a null config fails at the isDebug call.
        BucketConfig config = ToolInitializer.getConfig();
        String base = config.isDebug() ? config.getTestH5Url() : config.getH5Url();
        Uri.Builder builder = Uri.parse(base + key).buildUpon();
        // Null params give the bare base-plus-key link.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }
}
