/*
 * Encrypts and decrypts text or bytes with DES in CBC mode with PKCS5 padding, using the key
 * string and IV held in the two static fields, and wraps the ciphertext in Android Base64. The
 * public methods work in pairs: output from encryptString is input for decryptString, and output
 * from encryptBytes is input for decryptBytes. Each call builds a new key and Cipher through
 * encryptRaw or decryptRaw, so the two fields are the only state calls share. Failures are caught
 * and reported by returning fixed error text instead of throwing.
 */
package com.peldenex.xunxin.i;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {

	  // constants
	  private static  byte[] IV = { (byte) 0x12, (byte) 0x34, (byte) 0x56, (byte) 0x78, (byte) 0x90, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF};
	  /**
	   * DESKeySpec uses the first 8 bytes of this string's getBytes result and throws
	   * InvalidKeyException if there are fewer than 8.
	   */
	  private static String DES_KEY = "CHANGEME";
	  
	  
	  private static byte[] encryptRaw(byte[] clear) throws Exception {
			IvParameterSpec ips = new IvParameterSpec(IV);
			DESKeySpec desKeySpec = new DESKeySpec(DES_KEY.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey,ips);
			// PKCS5 padding always adds 1 to 8 bytes, so a 5-byte input gives 8 bytes of
			// ciphertext and an 8-byte input gives 16.
			byte[] encrypt = cipher.doFinal(clear);
			return encrypt;
		}
	  // decrypt raw byte data
	  private static byte[] decryptRaw(byte[] encrypted) throws Exception {
	    
		  IvParameterSpec ips = new IvParameterSpec(IV);
	      DESKeySpec desKeySpec = new DESKeySpec(DES_KEY.getBytes());
	      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
	      SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
	      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
	      cipher.init(Cipher.DECRYPT_MODE, secretKey,ips);  
	      // Wrong padding after decryption, for example from a different key or truncated input,
	      // throws here and becomes the caller's error text.
	      byte[] encrypt = cipher.doFinal(encrypted);
	      return encrypt;
	    }
	  
	  // decode and decrypt String data
	  public static String decryptString(String encrypted) {
	    // Returned as is when any step fails, including a null argument, because the getBytes call
	    // then throws into the catch below.
	    String str = "dencrypt error!";  
	    try {
	      byte[] enarray = encrypted.getBytes();
	      byte[] result = decryptRaw(decodeBytes(enarray));
	      str = new String(result);
	    } catch (Exception e) {
	      e.printStackTrace();       
	    } 
	    return str;
	  }
	  
	  /**
	   * Decode and decrypt data
	   * @param encrypted byte[]
	   * 
	   */
	  public static byte[] decryptBytes(byte[] encrypted){
		  byte[] eout = "dencrypt error!".getBytes();
		    // A null argument returns the error text as bytes instead of null.
		    if (encrypted==null){
		    	return eout;
		    }
		    eout = "dencrypt error!".getBytes();  
		    try {	    
		    	eout = decryptRaw(decodeBytes(encrypted));	     
		    } catch (Exception e) {
		      e.printStackTrace();       
		    }
		    return eout;
	  }
	  
	  // encrypt String data
	  public static String encryptString(String clear)  {
	    String str = "encrypt error!";  
	    try {
	      byte[] enarray = clear.getBytes();
	      byte[] result = encryptRaw(enarray);
	      // Flag 0 is Base64.DEFAULT, which wraps long lines and ends the text with a newline, so
	      // 16 cipher bytes become 24 characters plus a newline.
	      str = encodeToString(result);
	    } catch (Exception e) {
	      e.printStackTrace();       
	    } 
	    return str;

	  }
	  /**
	   * Encrypt and encode data
	   * @param clear byte[]
	   */	 
	  public static byte[] encryptBytes(byte[] clear)  {	  
		    byte[] eout = "encrypt error!".getBytes();  
		    try {	    
		    	byte[] encrypt = encryptRaw(clear);	     
				eout = encodeBytes(encrypt);	     
		    } catch (Exception e) {
		      e.printStackTrace();       
		    } 
		    return eout;
	  }
		/**
		 * Null input returns null, and encodeBytes does the same.
		 */
		private static String encodeToString(byte[] encrypt) {
			if (encrypt == null)
				return null;
			return Base64.encodeToString(encrypt, 0);
			
		}
		private static byte[] encodeBytes(byte[] encrypt) {
			if (encrypt == null)
				return null;
			return Base64.encode(encrypt, 0);
		
		}
		private static byte[] decodeBytes(byte[] enarray) {
			if (enarray == null)
				return null;
			// Flag 0 decoding skips whitespace, so the newlines added on encode still decode;
			// other characters outside the alphabet throw IllegalArgumentException, which the
			// public callers catch.
			return Base64.decode(enarray, 0);
		}	  
}
