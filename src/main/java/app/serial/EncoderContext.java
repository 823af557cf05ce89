/*
 * Writes a single boolean or string into a FieldWriter under a preset field, with the append flag
 * passed through. Callers set currentName and mustAppend before the encode call; after that,
 * valueWritten makes any further encode on the same instance throw.
 */
package app.serial;

import java.io.IOException;

import encoding.EncodeException;
import encoding.FieldInfo;
import encoding.ValueContext;

/** Context that accepts exactly one value and forwards it to the writer. */
public final class EncoderContext implements ValueContext {
   public final FieldWriter delegate;
   /**
    * Field the value is written under; it is passed straight to the writer, so it must be set
    * before an encode call.
    */
   public FieldInfo currentName;
   public boolean mustAppend = false;
   /**
    * Set by the first encode and never cleared here, so one instance carries at most one value.
    */
   public boolean valueWritten = false;

   public EncoderContext(FieldWriter writer) {
      this.delegate = writer;
   }

   @Override
   public ValueContext encodeBoolean(boolean value) throws IOException {
      if (this.valueWritten) {
         throw new EncodeException("Cannot encode a second value in the ValueEncoderContext");
      } else {
         this.valueWritten = true;
         FieldInfo field = this.currentName;
         boolean append = this.mustAppend;
         // Booleans are written as ints: true becomes 1 and false becomes 0.
         this.delegate.writeInt(field, value ? 1 : 0, append);
         return this;
      }
   }

   @Override
   public ValueContext encodeString(String value) throws IOException {
      if (this.valueWritten) {
         throw new EncodeException("Cannot encode a second value in the ValueEncoderContext");
      } else {
         this.valueWritten = true;
         FieldInfo field = this.currentName;
         boolean append = this.mustAppend;
         this.delegate.writeString(field, value, append);
         return this;
      }
   }
}
