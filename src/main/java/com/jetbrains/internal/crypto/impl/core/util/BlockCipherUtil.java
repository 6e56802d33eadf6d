/*
 * Byte packing for the block ciphers.
 */
package com.jetbrains.internal.crypto.impl.core.util;

public final class BlockCipherUtil {

   private BlockCipherUtil() {
   }

   /**
    * Writes value big-endian into out[offset..offset + 7]; the last three arguments are a call key
    * and are not used.
    */
   public static void putLong(long value, byte[] out, int offset, short keyShort, char keyChar, int keyInt) {
      for (int i = 0; i < 8; ++i) {
         out[offset + i] = (byte)(value >>> (56 - 8 * i));
      }
   }
}
