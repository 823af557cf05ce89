/*
 * Exposes the inherited maxLength as a limit property that can be read and written.
 */
package inputlimit

class InputLengthLimit(limit: Int) : barcodelimits.InputLengthLimit(limit) {
    var limit: Int
        get() = maxLength
        set(value) {
            maxLength = value
        }
}
