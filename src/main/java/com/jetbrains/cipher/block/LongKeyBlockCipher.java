/*
 * Produces a 64-byte output block from eight long state words and then resets those words for the
 * next block. encryptBlock derives three values from its key by XOR with constants: one goes to
 * finish, one is split into a short, a char and an int that are passed to every putLong call, and
 * one goes to initKeys after the writes. initKeys calls the superclass and then loads fixed
 * starting values into state0 to state7. Class loading creates a five-slot CacheEntry array unless
 * getCache already returns one.
 */
package com.jetbrains.cipher.block;

import com.intellij.ide.support.CacheEntry;
import com.jetbrains.internal.crypto.impl.core.util.BlockCipherUtil;

public class LongKeyBlockCipher extends BlockCipher {
   private static CacheEntry[] cache = null;

   /**
    * Order matters: finish runs before the writes, so the bytes reflect the state it leaves, and
    * the reset runs only after all eight words are out. out needs room for 64 bytes from
    * outOffset. The return value equals blockSize.
    */
   public int encryptBlock(byte[] out, long key, int outOffset) {
      long resetKey = key ^ 0x110f991997b6L;
      long packKey = key ^ 0x573e54b2d666L;
      // The top 16 bits become packShort, the next 16 bits packChar and the low 32 bits packInt;
      // for example 0x0001000200000003 gives 1, 2 and 3.
      short packShort = (short)((int)(packKey >>> 48));
      char packChar = (char)((int)((packKey << 16 >>> 48)));
      int packInt = (int)(packKey << 32 >>> 32);
      this.finish(key ^ 0x4670980abe6eL);
      // Write the eight state words to the output, 8 bytes each
      BlockCipherUtil.putLong(this.state0, out, outOffset, packShort, packChar, packInt);
      BlockCipherUtil.putLong(this.state1, out, outOffset + 8, packShort, packChar, packInt);
      BlockCipherUtil.putLong(this.state2, out, outOffset + 16, packShort, packChar, packInt);
      BlockCipherUtil.putLong(this.state3, out, outOffset + 24, packShort, packChar, packInt);
      BlockCipherUtil.putLong(this.state4, out, outOffset + 32, packShort, packChar, packInt);
      BlockCipherUtil.putLong(this.state5, out, outOffset + 40, packShort, packChar, packInt);
      BlockCipherUtil.putLong(this.state6, out, outOffset + 48, packShort, packChar, packInt);
      BlockCipherUtil.putLong(this.state7, out, outOffset + 56, packShort, packChar, packInt);
      this.initKeys(resetKey);
      return 64;
   }

   public int blockSize() {
      return 64;
   }

   @Override
   public void initKeys(long key) {
      // XOR with 0 passes the key through unchanged.
      super.initKeys(key ^ 0L);
      // Initial state words
      this.state0 = 7640891576956012808L;
      this.state1 = -4942790177534073029L;
      this.state2 = 4354685564936845355L;
      this.state3 = -6534734903238641935L;
      this.state4 = 5840696475078001361L;
      this.state5 = -7276294671716946913L;
      this.state6 = 2270897969802886507L;
      this.state7 = 6620516959819538809L;
   }

   public static void setCache(CacheEntry[] entries) {
      cache = entries;
   }

   static {
      // setCache can later replace the array with any value, including null.
      if (getCache() == null) {
         setCache(new CacheEntry[5]);
      }

   }

   public static CacheEntry[] getCache() {
      return cache;
   }
}
