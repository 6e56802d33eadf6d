/*
 * A PrivilegedAction that looks up a single system property whose name is decrypted in the static
 * initializer. That initializer XORs the ChainedHashTable-derived key with a constant, spreads the
 * result into eight DES key bytes, decrypts with DES/CBC/PKCS5Padding and a zero IV, and decodes
 * the result as modified UTF-8. The decoded name is interned. Failures surface as the original
 * exception through sneakyThrow, which aborts class initialization. The host field stores the
 * constructor's PropertyHost and is not used within this class.
 */
package com.jetbrains.cipher.property;

import app.table.ChainedHashTable;

import java.security.PrivilegedAction;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

class SystemPropertyReader implements PrivilegedAction {
   private static final String propertyName;
   /**
    * Declared before the static block, so it is assigned before that block derives the DES key
    * from it.
    */
   private static final long key = ChainedHashTable.obtain(-436279486546413124L, -6694989272328278443L, (Object)null).advance(111881109435555L);
   final PropertyHost host;

   SystemPropertyReader(PropertyHost owner) {
      this.host = owner;
   }

   @Override
   public Object run() {
      long runKey = key ^ 0x4abbd0f1a756L;
      return System.getProperty(propertyName);
   }

   static {
      try {
         // Decrypt the property name with a DES key derived from the class key
         long desKey = key ^ 0x92f6f651891L;
         Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
         SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
         byte[] keyBytes = new byte[8];
         // Each shift moves the wanted byte to the top before the unsigned shift down by 56; bytes
         // are taken most significant first.
         keyBytes[0] = (byte)((int)(desKey >>> 56));

         for(int i = 1; i < 8; ++i) {
            keyBytes[i] = (byte)((int)(desKey << i * 8 >>> 56));
         }

         // Mode 2 means decrypt.
         cipher.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
         // ISO-8859-1 turns every char below 256 into exactly one byte of ciphertext.
         propertyName = decodeModifiedUtf8(cipher.doFinal("".getBytes("ISO-8859-1"))).intern();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * One-byte values below 0xC0 pass through, two-byte sequences join 5 and 6 bits, and three-byte
    * sequences join 4, 6 and 6 bits only when two bytes remain after the lead. Output length is at
    * most the input length.
    */
   private static String decodeModifiedUtf8(byte[] bytes) {
      int count = 0;
      int length = 0;
      char[] chars = new char[length = bytes.length];

      int index;
      for(index = 0; index < length; ++index) {
         int lead;
         if ((lead = 255 & bytes[index]) < 192) {
            chars[count++] = (char)lead;
         } else if (lead < 224) {
            char decoded = (char)((char)((lead & 31) << 6) | (char)(bytes[++index] & 63));
            chars[count++] = decoded;
         } else if (index < length - 2) {
            char partial = (char)((char)((lead & 15) << 12) | (char)((bytes[++index] & 63) << 6));
            char decoded = (char)(partial | (char)(bytes[++index] & 63));
            chars[count++] = decoded;
         }
      }

      return new String(chars, 0, count);
   }

   /**
    * Erasure makes the cast unchecked, so checked throwables escape without wrapping; callers
    * throw the returned value to satisfy the compiler.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
