/*
 * Provides the cipher that backs fingerprint authentication, using an AES/CBC key kept in the
 * Android Keystore under a fixed alias. The constructor loads the keystore. createCipher then
 * fetches the key, or generates it on first use, and initialises a cipher with it. If the key has
 * been permanently invalidated, the entry is deleted and a new key is built once before giving up.
 * Failures do not propagate from the public method; it prints the stack trace and returns null
 * instead.
 */
package com.zenvevan.homsom.module.fingerprint;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import androidx.annotation.RequiresApi;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

/**
 * 密码生成类
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class CipherHelper {

    final static String TRANSFORMATION = "AES/CBC/PKCS7Padding";
    final static String KEY_ALGORITHM = "AES";
    final static String BLOCK_MODE = "CBC";
    final static String ENCRYPTION_PADDING = "PKCS7Padding";
    final static String KEY_NAME = "com.hailong.fingerprint.CipherHelper";
    final static String KEYSTORE_NAME = "AndroidKeyStore";
    /**
     * Keystore shared by key lookup, key creation checks and entry deletion; it is usable only
     * after the load in the constructor.
     */
    final KeyStore _keystore;

    public CipherHelper() throws Exception {
        _keystore = KeyStore.getInstance(KEYSTORE_NAME);
        // The Android Keystore takes no input stream or password, so it is loaded with null; entry
        // queries need this load first.
        _keystore.load(null);
    }

    /**
     * Starts with retry allowed. Any exception, including the second invalidation failure, is
     * printed and yields null, so callers must cope with a null cipher.
     */
    public Cipher createCipher() {
        Cipher cipher = null;
        try {
            cipher = createCipher(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cipher;
    }

    /**
     * 加密算法
     */
    private Cipher createCipher(boolean retry) throws Exception {
        Key key = GetKey();
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        try {
            // Android throws KeyPermanentlyInvalidatedException here when an authentication-bound
            // key can no longer be used, for example after new fingerprints are enrolled or the
            // secure lock screen is removed.
            cipher.init(Cipher.WRAP_MODE, key);
        } catch (KeyPermanentlyInvalidatedException e) {
            // Deleting the stale entry makes GetKey see no key on the next attempt, so it
            // generates a fresh one.
            _keystore.deleteEntry(KEY_NAME);
            // The retry flag limits recovery to one pass: the first call passes true and the
            // recursive call passes false, so a second invalidation throws instead of looping.
            if (retry) {
                return createCipher(false);
            } else {
                throw new Exception("Could not create the cipher for fingerprint authentication.", e);
            }
        }
        return cipher;
    }

    /**
     * 获取密匙
     */
    private Key GetKey() throws Exception {
        Key secretKey;
        // The key is created lazily under KEY_NAME on first use; later calls read the same stored
        // entry, and keystore keys need no password, hence null.
        if (!_keystore.isKeyEntry(KEY_NAME)) {
            secretKey = CreateKey();
        } else {
            secretKey = _keystore.getKey(KEY_NAME, null);
        }
        return secretKey;
    }

    /**
     * 获取生成器
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private Key CreateKey() throws Exception {
        //获取密匙生成器
        //AES类型，AndroidKeyStore（被访问的密钥将要存储在 Android Keystore 容器中）
        KeyGenerator keyGen = KeyGenerator.getInstance(KEY_ALGORITHM, "AndroidKeyStore");
        //设置密匙
        keyGen.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                //加密或者解密
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                //设置加密模式
                .setBlockModes(BLOCK_MODE)
                //设置填充模式
                .setEncryptionPaddings(ENCRYPTION_PADDING)
                //如需使用指纹凭据，必须将此值设置为true
                .setUserAuthenticationRequired(true)
                .build());
        // generateKey also stores the key in the Android Keystore under KEY_NAME, which is why the
        // isKeyEntry check finds it on later calls.
        return keyGen.generateKey();
    }

}
