package com.peldenex.xunxin.codec;

import com.peldenex.xunxin.i.DesCipher;

/**
 * Encrypts the phone-number requests and decrypts their replies with the same DES and Base64
 * scheme as {@link DesCipher}.
 */
public class RegisterEncryptor {

        /**
         * The constructor holds no state, yet its throws clause makes every caller handle
         * Exception.
         */
        public RegisterEncryptor() throws Exception {
        }

        public String encrypt(String clear) throws Exception {
                return DesCipher.encryptString(clear);
        }

        public String decrypt(String encrypted) throws Exception {
                return DesCipher.decryptString(encrypted);
        }
}
