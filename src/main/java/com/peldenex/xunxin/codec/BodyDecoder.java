package com.peldenex.xunxin.codec;

import com.peldenex.xunxin.i.DesCipher;

/**
 * The request/response body codec: DES then Base64, as in {@link DesCipher}.
 */
public class BodyDecoder {

        /**
         * encode works on text in and out, while decode works on raw bytes.
         */
        public static String encode(String clear) {
                return DesCipher.encryptString(clear);
        }

        public static byte[] decode(byte[] encrypted) {
                return DesCipher.decryptBytes(encrypted);
        }
}
