// Stand-in for ZXing's ChecksumException.
package decoding

class ChecksumFailure : Exception() {
    companion object {
        fun getInstance() = ChecksumFailure()
    }
}
