/*
 * Alias giving app.ui.scan.ScanHandler the name ResumeCallbackQr.
 */
package resumecallbacks

typealias ResumeCallbackQr = app.ui.scan.ScanHandler
