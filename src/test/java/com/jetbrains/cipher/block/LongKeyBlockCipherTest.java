/*
 * Checks LongKeyBlockCipher's digest against the JDK's SHA-512.
 */
package com.jetbrains.cipher.block;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.jupiter.api.Test;

class LongKeyBlockCipherTest {

   /**
    * The expected value is computed by the JDK's own SHA-512.
    */
   private static byte[] sha512(byte[] message) throws Exception {
      return MessageDigest.getInstance("SHA-512").digest(message);
   }

   @Test
   void digestsAbcAsSha512() throws Exception {
      byte[] abc = "abc".getBytes(StandardCharsets.US_ASCII);
      LongKeyBlockCipher cipher = new LongKeyBlockCipher();
      cipher.update(abc, 0, abc.length);
      // The buffer is two bytes longer than the digest and the offset is 2, which checks that
      // output starts at the given offset; bytes 0 and 1 are not compared.
      byte[] out = new byte[66];
      // The return value is the number of bytes written, the 64 bytes of a SHA-512 digest.
      assertEquals(64, cipher.encryptBlock(out, 0L, 2));
      assertArrayEquals(sha512(abc), java.util.Arrays.copyOfRange(out, 2, 66));
   }

   @Test
   void digestsLongMessageInPiecesAndResetsAfterEachDigest() throws Exception {
      byte[] message = new byte[300];
      for (int i = 0; i < message.length; ++i) {
         // i * 7 wraps when cast to byte, which gives varied byte values across the message.
         message[i] = (byte)(i * 7);
      }
      LongKeyBlockCipher cipher = new LongKeyBlockCipher();
      // Splits of 5, 150 and 145 bytes do not fall on 128-byte block boundaries, yet together they
      // must digest the same as all 300 bytes at once.
      cipher.update(message, 0, 5);
      cipher.update(message, 5, 150);
      cipher.update(message, 155, 145);
      byte[] out = new byte[64];
      cipher.encryptBlock(out, 0L, 0);
      assertArrayEquals(sha512(message), out);

      // 112 bytes leave no room for the length in the last block, so padding takes a second one.
      byte[] second = java.util.Arrays.copyOf(message, 112);
      // This digest has to match the 112 bytes alone, which holds only if the previous
      // encryptBlock reset the state.
      cipher.update(second, 0, second.length);
      cipher.encryptBlock(out, 0L, 0);
      assertArrayEquals(sha512(second), out);
   }
}
