/*
 * Network controller built on BaseNetController that sends requests through the base class's
 * request builder. Volley listeners receive either the JSON result or the error.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.template.StringCipher;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class FunNetController extends BaseNetController {
    /**
     * The constructor is protected, so instances are created only from subclasses or from this
     * package.
     */
    protected FunNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringCipher.decrypt("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1688034677448L) {
            System.out.println(elapsed + StringCipher.decrypt(""));
        }
        return funName;
    }

    protected void postRequest(String path, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // path is appended directly after the decrypted prefix, then getUrl turns the result into
        // the full request address.
        String url = getUrl(StringCipher.decrypt("") + path);
        JSONObject body = new JSONObject();
        // An empty JSON object is attached as the body. Success and failure are reported only
        // through the two supplied listeners.
        requestBuilder().Url(url).Json(body)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.GET).build().request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1688034677448L) {
            System.out.println(elapsed + StringCipher.decrypt(""));
        }
    }
}
