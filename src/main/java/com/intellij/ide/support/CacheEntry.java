/*
 * An entry of LongKeyBlockCipher's cache; the cache holds only empty slots.
 */
package com.intellij.ide.support;

public class CacheEntry {
}
