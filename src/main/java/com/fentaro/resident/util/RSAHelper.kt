/*
 * One RSA operation handles at most one key-sized block, so doBlocks cuts the input into blocks
 * and concatenates each block's output. Encryption uses blocks sized for plaintext, and decryption
 * uses blocks sized for ciphertext. Both keys are parsed lazily from embedded Base64 strings.
 * encryptRSABase64 and decryptRSA share no state apart from those keys.
 */
package com.fentaro.resident.util

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.interfaces.RSAKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA加解密（RSA/ECB/PKCS1Padding，2048位密钥，分段处理）
 * 请求：用服务端公钥分段加密后Base64；响应：Base64解码后用本端私钥分段解密
 */
object RSAHelper {

    private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    /**
     * PKCS1Padding 每段占用的填充字节数
     */
    private const val PADDING_SIZE = 11

    /**
     * 服务端公钥（X.509，Base64），用于加密请求体
     */
    private const val SERVER_PUBLIC_KEY =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjQcIhfamH/03JkHa24/opw2icWpATq7Mlu3xA4n3TAFTWQrLk9vgU1T4gOMJG0wttZvSpMPtWC4q0UzwQVXzyV6Kz4fiDvS1xTtCjN4JCVI5mAOkW24AmlusRFAEjwFt511hfv2bYmM5MBtWH0lBw0i/0aEmKpqTlqz5OLqOm7m8QqwSvBz41cFU6hgCOU6MkhMnNB9A5Lpf2r5FVwAJW6Yw37NB9zdmZ/gIYijShm2IUpvKVzdTHf7dKFGxCmmsQZU3iEU0akfXy6rM0HlmBW7p/U4aChAPRKusz8XL8YhXU2O63mo+Wy0zq9S37q9eAquzSXbmBBSKWew1ht48IQIDAQAB"

    /**
     * 本端私钥（PKCS#8，Base64），用于解密响应体
     */
    private const val APP_PRIVATE_KEY =
        "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQC5soHWIHymxHKTp6CdaqtOJewOJ6kzjofakOPzqRlrpbs0HQibdnO1/c3Fp3f51wBuWpOVwYRTBAg84hgPGAEdMRiYunEjt/YEV/vF/n8BpkMwKNpCKY+oCxI8Mfpv7IDTFsNwlFsLGnHuM1X749etU1FivwVJe5AhLd4SYhf6g9MQftGeznhB4NpMcefhoXQIBszPqmjMNO9+OeOW3XqqqeG6iQfkUvXcZaieV/6HulR60gfRmixVma5zJkr9wfZ64FwH6Y48O552qfG+lESHPdOupBh1bhOi2TvlfGE+hf4hm53Fcce9WndR0/toFrnwA+1LVAGEQeFBj+JfKlCbSqWVZODRtdYZQqGGUZeJ2iN9hWosww43bd5OsIkMT2+cLN4kQPbIZY6YnED+l01Gb2eR2YrGNz06w/WxYRqc1j+IVzXf0lCorbm2CKp04iV8OB8OQC4zPZf2C+9Chj5+0aHjPJz5bqzT4ZvJKmOntw4zLxju2Q6jAfdggoF7DV4UQt46xf3n3XqPKaAfdo1SChqgHYAFUtgVX+JFBLp8sfuDi2G8+8r0g3Z23B2ILonKrySVbVApzJ5RKN8l0pFW+GLe5w3HfsaLKwHKE7UaWShGblGoPdfqwvJtvnBuOEC2/19fblKu0Gbiv2+ARjCoFA+WMiNUDFpilp7YJWEtmhvDwNgISv547OZLcGE8x6YlP5wZTojfQhmq6KD6Cx/XsXoCvRYl8NLRSaJTkbPLSfsIOqJGwNNFVNSfx23qGeTQfJmQj+xfLS6gn9boic8GIpszywNkb82lct3QSxwJeP2V5ChTjLkjSdUrz20oj6GbVwwMjK38/qbS7/rx3fgX2kIrHlZFkxjZ4NVtXtEKbOL3iHEmTBL3LSJzpj4+LfSVHTxy+KQc6tiGJF1/c+OB6fP5YDhxK/eKN1hmP7DB3wsVFSR7hk/w3j3SJfSPXcOrjq1Mf7MyCM0moOezpqJ7JRIC3iYCxJx6ulNMxo7EHUqKq7oCobXOZQEMfE7fNKf5R3OK1hM2hOoQba1GUM71qAXRaRF1c5TyW0LbcwcZ4mTIUZ+BvV0vi7iWjSlGqCAT35JvUwsMy2QYwkMlx09KjZPKZzLArQCU/TNSXF36vH8nfXKfB1QIOJaQvDsja2vAikNfiv21Pkqo6nJQd48NxP42G+es9krsQG5SiESExu3VJJyG4+ke1v4HH8qwXsyuy6AhudTJpKlyUPu3PoWVyfwmATFSHtpBPoQ6/Gb4KXBWplaz6wHvmGr+b1Q0C4plkYlAjqOQTdd/Sc6AodqsuJVpv2qyIufpSpjUxgtQJjbFQSQ+r2Y7XAG92EcQJHLDuQtkZvLNAdEa+xW3yuJQFnktpwzkFpP2p6c3Lsf5+n9QsMExQvIFOeHImKVysFCcHYuZdOj32YeXEMbBNArmlLEXe9La7ldZSJcwdQ45u6NOH11y16nE7ZdoIyvERPa2btzlS8kiQyB9QHotbXM2aw0TnddqY+bN6mn2h75BwQvDl/rsUGiJBZhmqXBUv2nvdbndIWi6UQA6lXig9+8wR7q3oU1qTvMBMuy="

    /**
     * Decoded and parsed on first use. A malformed key string makes that first use throw, and
     * later uses try again.
     */
    private val publicKey by lazy {
        KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(SERVER_PUBLIC_KEY, Base64.DEFAULT)))
    }

    private val privateKey by lazy {
        KeyFactory.getInstance("RSA")
            .generatePrivate(PKCS8EncodedKeySpec(Base64.decode(APP_PRIVATE_KEY, Base64.DEFAULT)))
    }

    /**
     * 公钥分段加密后转Base64（单行）
     */
    fun encryptRSABase64(plain: String): String {
        // A new Cipher on every call, since a Cipher keeps state between init and doFinal.
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // 2048位密钥：明文每段最多 256 - 11 = 245 字节
        val blockSize = keyBytes(publicKey as RSAKey) - PADDING_SIZE
        // The text is encoded as UTF-8, so a cut point can fall inside a multi-byte character.
        // Decryption concatenates the blocks in order, so the bytes rejoin. For example, 600 bytes
        // split into 245, 245 and 110, which encrypt to 768 bytes before Base64.
        val encrypted = doBlocks(cipher, plain.toByteArray(Charsets.UTF_8), blockSize)
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    /**
     * 私钥分段解密（密文每段为密钥长度 256 字节）
     */
    fun decryptRSA(cipher: ByteArray): ByteArray {
        val decryptCipher = Cipher.getInstance(TRANSFORMATION)
        decryptCipher.init(Cipher.DECRYPT_MODE, privateKey)
        // Each encrypted block is exactly the modulus length, so the input should be a whole
        // number of blocks. For example, 768 bytes give three blocks.
        return doBlocks(decryptCipher, cipher, keyBytes(privateKey as RSAKey))
    }

    /**
     * Rounds bits up to whole bytes: both a 2048-bit and a 2047-bit modulus give 256.
     */
    private fun keyBytes(key: RSAKey): Int = (key.modulus.bitLength() + 7) / 8

    /**
     * An empty array skips the loop and returns an empty result.
     */
    private fun doBlocks(cipher: Cipher, data: ByteArray, blockSize: Int): ByteArray {
        val out = ByteArrayOutputStream()
        var offset = 0
        while (offset < data.size) {
            // The last block takes whatever remains.
            val length = minOf(blockSize, data.size - offset)
            // doFinal resets the cipher after each block, so one initialized Cipher serves every
            // block.
            out.write(cipher.doFinal(data, offset, length))
            offset += length
        }
        return out.toByteArray()
    }
}
