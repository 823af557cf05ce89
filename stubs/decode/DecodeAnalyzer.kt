// Stand-in for zxing-lite's MultiFormatAnalyzer, built from a DecodeConfig.
package decode

import analyze.Analyzer
import com.king.zxing.DecodeConfig

class DecodeAnalyzer(val config: DecodeConfig) : Analyzer
