/*
 * Adapts many page and ad filters to a single java.util.function.Predicate, picking the filter
 * from the kind fixed at construction. test passes its argument on unchanged and returns that
 * filter's answer, and null inputs reach the filters as they are. Any kind outside 0 to 13 uses
 * StencilFragment.test.
 */
package app.ui.listeners

import app.ui.handlers.NoIndexFilter
import handlers.ScanFilter
import handlers.ResultQrFilter
import handlers.StencilFilter
import handlers.CreateDetailFilter
import handlers.ResultScanFilter
import handlers.ResultBarFilter
import handlers.HistoryFilter
import handlers.MainFilter

import ad.AdFilter
import ad.AdBannerFilter
import ad.AdNativeFilter

import com.apple.qq.ui.activity.CreateActivity
import com.apple.qq.ui.activity.CreateDetailActivity
import com.apple.qq.ui.activity.HistoryActivity
import com.apple.qq.ui.activity.MainActivity
import com.apple.qq.ui.activity.MyResultCreateBar
import com.apple.qq.ui.activity.MyResultCreateQr
import com.apple.qq.ui.activity.MyResultScan
import com.apple.qq.ui.activity.ScanActivity
import com.apple.qq.ui.activity.StencilActivity
import com.apple.qq.ui.history.HistoryFragment
import com.apple.qq.ui.scan.ScanFragment
import com.apple.qq.ui.stencil.StencilFragment

import java.util.function.Predicate

/** Predicate that delegates to the filter selected by [kind]. */
class PageFilter(val kind: Int) : Predicate<Any?> {
  override fun test(t: Any?): Boolean {
    // kind never changes after construction, so a given PageFilter always asks the same filter.
    // For example, PageFilter(10).test(x) returns AdFilter.instance(x).
    return when (kind) {
      0 -> HistoryFragment.matchesFilter(t)
      // The result of NoIndexFilter.instance is cast to Boolean, so a non-Boolean result throws
      // ClassCastException here instead of returning false.
      1 -> CreateActivity.createIconIds
        .let { NoIndexFilter.instance(t) as Boolean }

      2 -> CreateDetailActivity.DEFAULT_INDEX
        .let { CreateDetailFilter.instance(t) }

      3 -> HistoryActivity.DEFAULT_INDEX
        .let { HistoryFilter.INSTANCE(t) }

      4 -> MainActivity.initialState
        .let { MainFilter.instance(t) }

      5 -> MyResultCreateBar.DEFAULT_VALUE
        .let { ResultBarFilter.INSTANCE(t) }

      6 -> MyResultCreateQr.DEFAULT_VALUE
        .let { ResultQrFilter.instance(t) }

      7 -> MyResultScan.RESET_COUNT
        .let { ResultScanFilter.INSTANCE(t) }

      8 -> ScanActivity.DEFAULT_MODE
        .let { ScanFilter.instance(t) }

      9 -> StencilActivity.DEFAULT_STATE
        .let { StencilFilter.instance(t) }

      // Kinds 10 to 12 call the ad filters directly with the argument.
      10 -> AdFilter.instance(t)

      11 -> AdBannerFilter.instance(t)

      12 -> AdNativeFilter.instance(t)

      // Kind 13 uses ScanFragment's static check, and every unmatched kind falls through to
      // StencilFragment.
      13 -> ScanFragment.testNoIndex(t)
      else -> StencilFragment.test(t)
    }
  }
}
