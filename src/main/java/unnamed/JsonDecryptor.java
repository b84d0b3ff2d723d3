/*
 * Decrypts JSON objects whose values are RSA-encrypted strings, using one private key decoded from
 * StringCipher when the class loads. decryptByPrivateKey is the single decryption step.
 * decryptJsonValues replaces each value with the JSON object its plaintext parses to. parseListMap
 * instead maps each key to the four fields that parseFourValues reads from that key's decrypted
 * JSON. Each method times itself and prints only when the elapsed milliseconds exceed a fixed
 * constant.
 */
package unnamed;

import android.text.TextUtils;

import com.quavafen.template.StringCipher;
import com.xm.ark.adcore.core.AdCoreManager;
import com.xm.ark.encode.RSAUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonDecryptor {
   /**
    * Decoded once during class initialisation and shared by every decryptByPrivateKey call.
    */
   private static final String privateKey = StringCipher.decrypt("");

   // Decrypts every non-empty value of the JSON object in place; the result is not returned.
   public static void decryptJsonValues(String json) {
      JSONObject jsonObject;
      long startTime = System.currentTimeMillis();
      // Nothing is parsed until the ad core reports that it is initialised.
      if (!AdCoreManager.isInitialized()) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1688034677490L) {
            System.out.println(elapsed + StringCipher.decrypt(""));
         }
         return;
      }
      if (TextUtils.isEmpty(json)) {
         StringCipher.decrypt("");
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1688034677490L) {
            System.out.println(elapsed + StringCipher.decrypt(""));
         }
         return;
      }
      try {
         jsonObject = new JSONObject(json);
         Iterator<String> keys = jsonObject.keys();
         while (keys.hasNext()) {
            String key = keys.next();
            String value = jsonObject.optString(key);
            if (!TextUtils.isEmpty(value)) {
               // Each plaintext must itself be JSON object text; otherwise the JSONException ends
               // the loop and the catch swaps in an empty object, dropping keys already decrypted.
               jsonObject.put(key, new JSONObject(decryptByPrivateKey(value)));
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
         jsonObject = new JSONObject();
      }
      String logMessage = StringCipher.decrypt("") + jsonObject;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1688034677490L) {
         System.out.println(elapsed + StringCipher.decrypt(""));
      }
   }

   /**
    * Passes the data and the shared key straight to RSAUtils and returns its result unchanged.
    */
   public static String decryptByPrivateKey(String data) {
      long startTime = System.currentTimeMillis();
      String decrypted = RSAUtils.decryptByPrivate(data, privateKey);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1688034677490L) {
         System.out.println(elapsed + StringCipher.decrypt(""));
      }
      return decrypted;
   }

   /**
    * When the text parses, the list always holds four entries in fixed key order, with "" for any
    * absent key; unparseable text yields an empty list, since optString itself does not throw.
    */
   private static List<String> parseFourValues(String json) {
      long startTime = System.currentTimeMillis();
      ArrayList<String> values = new ArrayList<>();
      try {
         JSONObject jsonObject = new JSONObject(json);
         values.add(jsonObject.optString(StringCipher.decrypt(""), ""));
         values.add(jsonObject.optString(StringCipher.decrypt(""), ""));
         values.add(jsonObject.optString(StringCipher.decrypt(""), ""));
         values.add(jsonObject.optString(StringCipher.decrypt(""), ""));
      } catch (JSONException e) {
         e.printStackTrace();
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1688034677490L) {
         System.out.println(elapsed + StringCipher.decrypt(""));
      }
      return values;
   }

   public static Map<String, List<String>> parseListMap(String json) {
      long startTime = System.currentTimeMillis();
      HashMap<String, List<String>> map = new HashMap<>();
      if (TextUtils.isEmpty(json)) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1688034677490L) {
            System.out.println(elapsed + StringCipher.decrypt(""));
         }
         return map;
      }
      try {
         JSONObject jsonObject = new JSONObject(json);
         Iterator<String> keys = jsonObject.keys();
         while (keys.hasNext()) {
            String key = keys.next();
            String value = jsonObject.optString(key);
            // Every key gets an entry, even when its value is empty or decrypts to nothing. For
            // example, {"a":"","b":<cipher>} maps a to [] and b to four strings.
            ArrayList<String> values = new ArrayList<>();
            if (!TextUtils.isEmpty(value)) {
               String decrypted = decryptByPrivateKey(value);
               if (!TextUtils.isEmpty(decrypted)) {
                  values.addAll(parseFourValues(decrypted));
               }
            }
            map.put(key, values);
         }
      } catch (JSONException e) {
         // Only the outer parse can throw here, because parseFourValues catches its own errors, so
         // a failure leaves the map empty.
         e.printStackTrace();
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1688034677490L) {
         System.out.println(elapsed + StringCipher.decrypt(""));
      }
      return map;
   }
}
