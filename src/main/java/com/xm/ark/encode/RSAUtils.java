/*
 * Decrypts Base64 RSA ciphertext with a Base64 PKCS#8 private key, block by block, and decodes the
 * result as UTF-8.
 */
package com.xm.ark.encode;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {

    /**
     * 用 Base64 的 PKCS#8 私钥解密 Base64 数据（按密钥长度分块）；失败时返回空串
     */
    public static String decryptByPrivate(String data, String privateKey) {
        try {
            RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
            // A block is as long as the modulus in bytes: a 2048-bit key gives (2048+7)/8 = 256,
            // so 512 input bytes decrypt as two blocks.
            int blockSize = (key.getModulus().bitLength() + 7) / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < encrypted.length; offset += blockSize) {
                // PKCS1 padding is stripped from each block, and the plaintext pieces are appended
                // in order.
                out.write(cipher.doFinal(encrypted, offset, Math.min(blockSize, encrypted.length - offset)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, a wrong key and a malformed block all land here, so a caller cannot tell
            // a failure from an empty plaintext.
            return "";
        }
    }
}
