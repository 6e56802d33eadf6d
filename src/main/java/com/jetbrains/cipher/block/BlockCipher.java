/*
 * SHA-512 engine (FIPS 180-4) under the block cipher classes: it buffers input in 128-byte blocks,
 * compresses each into the eight state words and pads the last block with the bit length. A
 * subclass sets the initial state words in initKeys and reads them after finish. The long
 * arguments are call keys and are not used.
 */
package com.jetbrains.cipher.block;

import java.math.BigInteger;

public abstract class BlockCipher {
   /** Round constants: the first 64 bits of the fractional parts of the cube roots of the first 80 primes. */
   private static final long[] ROUND_CONSTANTS = new long[80];

   static {
      int count = 0;
      for (int p = 2; count < 80; ++p) {
         if (BigInteger.valueOf(p).isProbablePrime(30)) {
            ROUND_CONSTANTS[count++] = cubeRoot(BigInteger.valueOf(p).shiftLeft(192)).longValue();
         }
      }
   }

   long state0, state1, state2, state3, state4, state5, state6, state7;
   private final byte[] buffer = new byte[128];
   private final long[] words = new long[80];
   private int buffered;
   private long byteCount;

   protected BlockCipher() {
      initKeys(0L);
   }

   /** Forgets all input; a subclass then sets the initial state words. */
   public void initKeys(long key) {
      buffered = 0;
      byteCount = 0;
   }

   public void update(byte[] in, int offset, int length) {
      for (int i = 0; i < length; ++i) {
         buffer[buffered++] = in[offset + i];
         if (buffered == buffer.length) {
            compress();
            buffered = 0;
         }
      }
      byteCount += length;
   }

   /** Pads the input with a one bit, zeros and the 128-bit message length, then compresses the rest. */
   public void finish(long key) {
      long bits = byteCount << 3;
      long highBits = byteCount >>> 61;
      buffer[buffered++] = (byte)0x80;
      if (buffered > 112) {
         java.util.Arrays.fill(buffer, buffered, 128, (byte)0);
         compress();
         buffered = 0;
      }
      java.util.Arrays.fill(buffer, buffered, 112, (byte)0);
      for (int i = 0; i < 8; ++i) {
         buffer[112 + i] = (byte)(highBits >>> (56 - 8 * i));
         buffer[120 + i] = (byte)(bits >>> (56 - 8 * i));
      }
      compress();
      buffered = 0;
   }

   private void compress() {
      for (int t = 0; t < 16; ++t) {
         long w = 0;
         for (int i = 0; i < 8; ++i) {
            w = (w << 8) | (buffer[8 * t + i] & 0xff);
         }
         words[t] = w;
      }
      for (int t = 16; t < 80; ++t) {
         long w15 = words[t - 15], w2 = words[t - 2];
         long s0 = Long.rotateRight(w15, 1) ^ Long.rotateRight(w15, 8) ^ (w15 >>> 7);
         long s1 = Long.rotateRight(w2, 19) ^ Long.rotateRight(w2, 61) ^ (w2 >>> 6);
         words[t] = words[t - 16] + s0 + words[t - 7] + s1;
      }
      long a = state0, b = state1, c = state2, d = state3, e = state4, f = state5, g = state6, h = state7;
      for (int t = 0; t < 80; ++t) {
         long sum1 = Long.rotateRight(e, 14) ^ Long.rotateRight(e, 18) ^ Long.rotateRight(e, 41);
         long t1 = h + sum1 + ((e & f) ^ (~e & g)) + ROUND_CONSTANTS[t] + words[t];
         long sum0 = Long.rotateRight(a, 28) ^ Long.rotateRight(a, 34) ^ Long.rotateRight(a, 39);
         long t2 = sum0 + ((a & b) ^ (a & c) ^ (b & c));
         h = g;
         g = f;
         f = e;
         e = d + t1;
         d = c;
         c = b;
         b = a;
         a = t1 + t2;
      }
      state0 += a;
      state1 += b;
      state2 += c;
      state3 += d;
      state4 += e;
      state5 += f;
      state6 += g;
      state7 += h;
   }

   private static BigInteger cubeRoot(BigInteger n) {
      BigInteger x = BigInteger.ONE.shiftLeft(n.bitLength() / 3 + 1);
      BigInteger three = BigInteger.valueOf(3);
      while (true) {
         BigInteger y = x.shiftLeft(1).add(n.divide(x.multiply(x))).divide(three);
         if (y.compareTo(x) >= 0) {
            return x;
         }
         x = y;
      }
   }
}
