/*
 * Three named modes that carry no data or behavior of their own.
 */
package app.serial;

public enum EncodingMode {
   DEFAULT,
   SIGNED,
   FIXED;
}
