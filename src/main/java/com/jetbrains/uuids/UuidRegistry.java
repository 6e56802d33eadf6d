/*
 * Holds fourteen public static UUIDs filled once during class initialization, plus a static
 * initialized flag with accessors. The static block derives a DES key from ChainedHashTable,
 * decrypts two length-prefixed chunk strings into a 14-slot array, and parses slot n with
 * UUID.fromString into uuidn. Any exception there, including a malformed UUID, is rethrown
 * unchecked and stops the class from loading.
 */
package com.jetbrains.uuids;

import app.reflect.InternalException;
import app.table.ChainedHashTable;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class UuidRegistry {
   private static boolean initialized;
   public static UUID uuid8;
   public static UUID uuid10;
   public static UUID uuid4;
   public static UUID uuid5;
   public static UUID uuid6;
   public static UUID uuid3;
   public static UUID uuid0;
   public static UUID uuid2;
   public static UUID uuid12;
   public static UUID uuid1;
   public static UUID uuid13;
   public static UUID uuid7;
   public static UUID uuid9;
   public static UUID uuid11;

   public static void setInitialized(boolean value) {
      initialized = value;
   }

   public static boolean isInitialized() {
      return initialized;
   }

   /**
    * Returns the negation of the flag.
    */
   public static boolean isUninitialized() {
      boolean current = isInitialized();
      try {
         if (!current) {
            return true;
         }
         return false;
      } catch (InternalException thrown) {
         throw passThrough(thrown);
      }
   }

   static {
      long desKey = ChainedHashTable.obtain(8202791430647051430L, -6549142661967986221L, (Object)null).advance(190578301227505L) ^ 0x255d5b15cea0L;
      if (isInitialized()) {
         setInitialized(true);
      }

      try {
         Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
         SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
         byte[] keyBytes = new byte[8];
         // The key bytes are laid out most significant first, one byte per eight bits of desKey.
         keyBytes[0] = (byte)((int)(desKey >>> 56));

         for(int i = 1; i < 8; ++i) {
            keyBytes[i] = (byte)((int)(desKey << i * 8 >>> 56));
         }

         // Mode 2 is decrypt; the IV is eight zero bytes.
         cipher.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
         // The two loops together must fill slots 0 to 13, because every slot is parsed below and
         // a fifteenth chunk would overflow the array.
         String[] strings = new String[14];
         int count = 0;

         // Each encrypted chunk is followed by the length of the next one
         String encoded = "";
         int encodedLength = "".length();
         // The first chunk length is fixed at 40 (the char '('). offset starts at -1, so the ++
         // puts it at 0 and the chunk spans 0 to 40. If 40 is not past the end, the char at 40
         // gives the next length n and the next chunk spans 41 to 41+n, so each length char is
         // skipped.
         char chunkLength = '(';
         int offset = -1;

         while(true) {
            ++offset;
            // doFinal resets the cipher to its initialized state, so every chunk is decrypted
            // independently from the zero IV.
            String decoded = decodeModifiedUtf8(cipher.doFinal(encoded.substring(offset, offset + chunkLength).getBytes("ISO-8859-1"))).intern();
            strings[count++] = decoded;
            if ((offset += chunkLength) >= encodedLength) {
               break;
            }

            chunkLength = encoded.charAt(offset);
         }

         // This loop continues filling strings from where count stopped after the first string.
         String encodedSecond = "";
         int secondLength = "".length();
         char secondChunkLength = '(';
         int secondOffset = -1;

         while(true) {
            ++secondOffset;
            String decoded = decodeModifiedUtf8(cipher.doFinal(encodedSecond.substring(secondOffset, secondOffset + secondChunkLength).getBytes("ISO-8859-1"))).intern();
            strings[count++] = decoded;
            if ((secondOffset += secondChunkLength) >= secondLength) {
               break;
            }

            secondChunkLength = encodedSecond.charAt(secondOffset);
         }

         String[] values = strings;
         // Assignment order is irrelevant; only the slot-to-field mapping matters.
         uuid12 = UUID.fromString(values[12]);
         uuid7 = UUID.fromString(values[7]);
         uuid6 = UUID.fromString(values[6]);
         uuid2 = UUID.fromString(values[2]);
         uuid10 = UUID.fromString(values[10]);
         uuid0 = UUID.fromString(values[0]);
         uuid9 = UUID.fromString(values[9]);
         uuid1 = UUID.fromString(values[1]);
         uuid11 = UUID.fromString(values[11]);
         uuid8 = UUID.fromString(values[8]);
         uuid5 = UUID.fromString(values[5]);
         uuid13 = UUID.fromString(values[13]);
         uuid4 = UUID.fromString(values[4]);
         uuid3 = UUID.fromString(values[3]);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns its argument unchanged so the caller can throw it.
    */
   private static InternalException passThrough(InternalException exception) {
      return exception;
   }

   /**
    * Below 0xC0 one byte becomes one char; 0xC0 to 0xDF combine two bytes; higher leads combine
    * three bytes only when two bytes still follow, otherwise they are skipped.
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
    * The erased cast lets any Throwable, checked ones included, leave the static block unwrapped.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
