/*
 * Encrypts and decrypts with RSA, using a single public key held as Base64 text. Each call decodes
 * that text into a key and creates a fresh cipher, so the two methods share no mutable state.
 * decryptByPublic splits the decoded input into 128-byte blocks, decrypts each one and joins the
 * results. encryptByPublic encrypts the whole input as a single block. Both return null on any
 * failure.
 */
package cn.com.quademex.utils.security;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 这个通常用于数据的加密 首先我们获得一个公钥，公钥只有公钥加密私钥解密此项功能 或者私钥加密，公钥解密这样的功能 我们的敏感信息进行加密处理
 */
public class RsaUtils {

    // 公钥
    private static final String RSA_PUBLICE = "MIGfMA0GCSqGSIb3DQEBeA23QUAA4G22NADCBiQKBgQCvCHUOICUmjfv/SU0Q4qyfoVB4\r" + "CvT2y0HauVJW8KZ9NLfL2/eUqx238qovLG22yjXNC/cZvMDmFgB45VzshRraDpOCr+4yM\r"
            + "FnE/3KoOCA1yeWtdehSYY2312Ilzxji5d0RC7TCtPXKMKNYn2mFG/bpV4423fNcgy/ogx\r" + "LnptvkyaTiTPqMxrweAQwIDAQAB";

    private static final String ALGORITHM = "RSA";

    /**
     * 根据编码获得一个公钥
     */
    private static PublicKey getPublicKeyFromX509(String algorithm, String bysKey) throws NoSuchAlgorithmException, Exception {
        // Decodes the embedded key text into the X.509-encoded public key bytes that the key spec
        // expects.
        byte[] decodedKey = Base64.decode(bysKey, Base64.DEFAULT);
        X509EncodedKeySpec x509 = new X509EncodedKeySpec(decodedKey);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return keyFactory.generatePublic(x509);
    }

    /**
     * 公钥解密
     */
    public static String decryptByPublic(String content) {
        try {
            PublicKey pubkey = getPublicKeyFromX509(ALGORITHM, RSA_PUBLICE);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, pubkey);
            InputStream ins = new ByteArrayInputStream(Base64.decode(content, Base64.DEFAULT));

            ByteArrayOutputStream writer = new ByteArrayOutputStream();
            // rsa解密的字节大小最多是128，将需要解密的内容，按128字节拆开解密
            byte[] buf = new byte[128];
            int bufl;

            // A ByteArrayInputStream fills the buffer until its data runs out, so 256 input bytes
            // read as two full 128-byte blocks and 300 bytes as 128, 128 and 44.
            while ((bufl = ins.read(buf)) != -1) {
                byte[] block;

                // A full read reuses the buffer directly, and only a short final read is copied
                // into an array of the exact length.
                if (buf.length == bufl) {
                    block = buf;
                } else {
                    block = new byte[bufl];
                    for (int i = 0; i < bufl; i++) {
                        block[i] = buf[i];
                    }
                }
                // Each block is decrypted on its own, and the plaintext bytes are collected before
                // UTF-8 decoding, so a character split across two blocks still decodes correctly.
                writer.write(cipher.doFinal(block));
            }

            return new String(writer.toByteArray(), "utf-8");
        } catch (Exception e) {
        }

        // Reached when any step throws, since the catch block is empty.
        return null;
    }

    /**
     * RSA 公钥加密
     * 
     * @param content 明文
     * @return 密文
     */
    public static String encryptByPublic(String content) {

        try {
            PublicKey pubkey = getPublicKeyFromX509(ALGORITHM, RSA_PUBLICE);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubkey);
            // This is a single PKCS1 block, so with the 128-byte blocks the decrypt loop assumes,
            // the input is limited to 117 UTF-8 bytes. Longer input throws, and the method returns
            // null.
            byte[] enBytes = cipher.doFinal(content.getBytes("UTF-8"));
            // Base64.DEFAULT keeps its line breaks here, unlike AesCode output.
            return new String(Base64.encode(enBytes, Base64.DEFAULT));

        } catch (Exception e) {
        }
        return null;
    }
}
