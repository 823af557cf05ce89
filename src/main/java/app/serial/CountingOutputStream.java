/*
 * Measures how many bytes a writer would produce without keeping any of them; each write overload
 * only adds to the public byteCount.
 */
package app.serial;

import java.io.OutputStream;

/** Discards everything written to it and only counts the bytes. */
public final class CountingOutputStream extends OutputStream {
   /**
    * Running total that nothing in this class resets, so callers read it once writing is over.
    */
   public long byteCount;

   @Override
   public void write(int b) {
      ++this.byteCount;
   }

   @Override
   public void write(byte[] bytes) {
      this.byteCount += bytes.length;
   }

   @Override
   public void write(byte[] bytes, int off, int len) {
      // Checks that off lies in [0, length], len is not negative and the end fits the array; off +
      // len >= 0 catches int overflow. With length 10, off 8 and len 3 the end is 11, so it
      // throws.
      if (off >= 0 && off <= bytes.length && len >= 0 && off + len <= bytes.length && off + len >= 0) {
         this.byteCount += len;
      } else {
         throw new IndexOutOfBoundsException();
      }
   }
}
