// Stand-in for ZXing's ReedSolomonException.
package ecc

class CorrectionException : Exception()
