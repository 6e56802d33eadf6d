/*
 * The owner that the system property readers are made for.
 */
package com.jetbrains.cipher.property;

class PropertyHost {
}
