/*
 * Process-wide scanning-mode flag, false at start and shared by every reader.
 */
package com.apple.qq.ui.activity

object ScanState {
    var scanningMode: Boolean = false
}
