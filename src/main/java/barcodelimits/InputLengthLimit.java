/*
 * Mutable holder for one maximum input length.
 */
package barcodelimits;

public class InputLengthLimit {
    public int maxLength;

    public InputLengthLimit(int maxLength) {
        this.maxLength = maxLength;
    }
}
