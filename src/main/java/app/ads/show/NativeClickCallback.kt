/*
 * Wraps one ShowBean in a read-only property and has no behaviour of its own.
 */
package app.ads.show

import com.apple.qq.ui.bean.ShowBean

class NativeClickCallback(val showBean: ShowBean)
