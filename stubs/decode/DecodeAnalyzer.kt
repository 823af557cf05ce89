// Stand-in for zxing-lite's MultiFormatAnalyzer, built from a DecodeConfig.
package decode

import analyze.Analyzer
import com.king.zxing.SSQYQYQSY_2

class DecodeAnalyzer(val config: SSQYQYQSY_2) : Analyzer
