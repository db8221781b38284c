package cn.daltefen.ipshanghai.utils

import android.util.Base64
import cn.bratetia.android.logger.Logger
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RsaEncryptor {

    private const val PUBLIC_KEY =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCWQjZrrQhFVs6yyxbtJFmHf3IwsdvkI3CapbaSYdQu3OlLYOZj2K84qvWE+Y6lEG3juC2F2MvYnecCjyI7J/djiIs3YgoVDUjZTNYAqt2AuMxQ5SmuswdXlKEQ5vVXGeB9Yecissyxishqxb/nr+HDyl+dUt4aOSPpL9it0Aw/JwIDAQAB"

    private const val ALGORITHM = "RSA"

    /** A run on this machine sets this to the public key (Base64 X.509) of the local backend stand-in. */
    const val PUBLIC_KEY_PROPERTY = "api.rsa.public.key"

    /**
     * Any failure, including null input or plaintext too long for the key, is logged and returned
     * as an empty string, so callers must treat "" as failure rather than as ciphertext.
     */
    @Suppress("SwallowedException")
    fun encrypt(plaintext: String?): String {
        return try {
            encryptWithPublicKey(plaintext, System.getProperty(PUBLIC_KEY_PROPERTY) ?: PUBLIC_KEY)
        } catch (e: Exception) {
            Logger.e(e)
            ""
        }
    }

    /**
     * 使用 RSA 公钥加密数据
     *
     * @param plaintext 需要加密的明文
     * @param publicKey 公钥（Base64 编码）
     * @return 加密后的数据（Base64 编码）
     * @throws Exception 如果加密或密钥生成失败
     */
    @Throws(Exception::class)
    fun encryptWithPublicKey(plaintext: String?, publicKey: String?): String {
        if (plaintext == null || publicKey == null) {
            throw IllegalArgumentException("plaintext or publicKey is null")
        }
        // 将 Base64 编码的公钥字符串转换为 PublicKey 对象
        val keyBytes = Base64.decode(publicKey, Base64.NO_WRAP)
        // The key text must be Base64 of a DER X.509 SubjectPublicKeyInfo; anything else makes
        // generatePublic throw.
        val keySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance(ALGORITHM)
        val pubKey: PublicKey = keyFactory.generatePublic(keySpec)

        // 初始化加密器
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        // PKCS#1 v1.5 padding is random, so the same plaintext gives different output on each
        // call, and the plaintext may be at most the key size in bytes minus 11.
        cipher.init(Cipher.ENCRYPT_MODE, pubKey)

        // 加密数据
        val encryptedData = cipher.doFinal(plaintext.toByteArray())
        // NO_WRAP keeps the result on one line with no trailing newline.
        return Base64.encodeToString(encryptedData, Base64.NO_WRAP) // 以 Base64 编码的形式返回加密数据
    }
}
