// Stand-in for zxing-lite's AnalyzeResult: holds the decoded ZXing Result.
package com.king.camera.scan

import com.google.zxing.Result

open class AnalyzeResult(@JvmField val result: Result)
