/*
 * Alias naming app.ui.handlers.ScanResultCallback as ScanResultHandler in this package.
 */
package handlers

typealias ScanResultHandler = app.ui.handlers.ScanResultCallback
