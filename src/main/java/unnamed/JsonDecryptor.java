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
   private static final String privateKey = StringCipher.decrypt("");

   // Decrypts every non-empty value of the JSON object in place; the result is not returned.
   public static void decryptJsonValues(String str) {
      JSONObject jSONObject;
      long jCurrentTimeMillis = System.currentTimeMillis();
      if (!AdCoreManager.isInitialized()) {
         long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
         if (jCurrentTimeMillis2 > 1688034677490L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decrypt(""));
         }
         return;
      }
      if (TextUtils.isEmpty(str)) {
         StringCipher.decrypt("");
         long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
         if (jCurrentTimeMillis3 > 1688034677490L) {
            System.out.println(jCurrentTimeMillis3 + StringCipher.decrypt(""));
            return;
         }
         return;
      }
      try {
         jSONObject = new JSONObject(str);
         Iterator<String> itKeys = jSONObject.keys();
         while (itKeys.hasNext()) {
            String next = itKeys.next();
            String strOptString = jSONObject.optString(next);
            if (!TextUtils.isEmpty(strOptString)) {
               jSONObject.put(next, new JSONObject(decryptByPrivateKey(strOptString)));
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
         jSONObject = new JSONObject();
      }
      String string = jSONObject.toString();
      String str2 = StringCipher.decrypt("") + string;
      long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
      if (jCurrentTimeMillis4 > 1688034677490L) {
         System.out.println(jCurrentTimeMillis4 + StringCipher.decrypt(""));
      }
   }

   public static String decryptByPrivateKey(String str) {
      long jCurrentTimeMillis = System.currentTimeMillis();
      String strDecryptByPrivate = RSAUtils.decryptByPrivate(str, privateKey);
      long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
      if (jCurrentTimeMillis2 > 1688034677490L) {
         System.out.println(jCurrentTimeMillis2 + StringCipher.decrypt(""));
      }
      return strDecryptByPrivate;
   }

   private static List<String> parseFourValues(String str) {
      long jCurrentTimeMillis = System.currentTimeMillis();
      ArrayList<String> arrayList = new ArrayList<>();
      try {
         JSONObject jSONObject = new JSONObject(str);
         String strOptString = jSONObject.optString(StringCipher.decrypt(""), "");
         String strOptString2 = jSONObject.optString(StringCipher.decrypt(""), "");
         String strOptString3 = jSONObject.optString(StringCipher.decrypt(""), "");
         String strOptString4 = jSONObject.optString(StringCipher.decrypt(""), "");
         arrayList.add(strOptString);
         arrayList.add(strOptString2);
         arrayList.add(strOptString3);
         arrayList.add(strOptString4);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
      if (jCurrentTimeMillis2 > 1688034677490L) {
         System.out.println(jCurrentTimeMillis2 + StringCipher.decrypt(""));
      }
      return arrayList;
   }

   public static Map<String, List<String>> parseListMap(String str) {
      long jCurrentTimeMillis = System.currentTimeMillis();
      HashMap<String, List<String>> map = new HashMap<>();
      if (TextUtils.isEmpty(str)) {
         long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
         if (jCurrentTimeMillis2 > 1688034677490L) {
            System.out.println(jCurrentTimeMillis2 + StringCipher.decrypt(""));
         }
         return map;
      }
      try {
         JSONObject jSONObject = new JSONObject(str);
         Iterator<String> itKeys = jSONObject.keys();
         while (itKeys.hasNext()) {
            String next = itKeys.next();
            String strOptString = jSONObject.optString(next);
            ArrayList<String> arrayList = new ArrayList<>();
            if (!TextUtils.isEmpty(strOptString)) {
               String strDecryptByPrivateKey = decryptByPrivateKey(strOptString);
               if (!TextUtils.isEmpty(strDecryptByPrivateKey)) {
                  arrayList.addAll(parseFourValues(strDecryptByPrivateKey));
               }
            }
            map.put(next, arrayList);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
      long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
      if (jCurrentTimeMillis3 > 1688034677490L) {
         System.out.println(jCurrentTimeMillis3 + StringCipher.decrypt(""));
      }
      return map;
   }
}
