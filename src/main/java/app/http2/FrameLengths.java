package app.http2;

import text.Messages;

import java.io.IOException;

/** Frame length helpers. */
public abstract class FrameLengths {

    /**
     * Returns the length that remains after removing the padding.
     *
     * @throws IOException if the padding exceeds the remaining length
     */
    public static int unpaddedLength(int remaining, int throughPermit, int zeroSchedule) throws IOException {
        int length = remaining;
        // Flag bit 8 reserves one byte for the padding length. Example: remaining 10, flag set,
        // zeroSchedule 3 gives 6.
        if ((throughPermit & 8) != 0) length--;
        if (zeroSchedule > length) {
            throw new IOException(Messages.format(zeroSchedule, length, "PROTOCOL_ERROR padding ", " > remaining length "));
        }
        return length - zeroSchedule;
    }
}
