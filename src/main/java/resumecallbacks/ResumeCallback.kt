/*
 * Alias giving app.ui.scan.ScanHandler the name ResumeCallback.
 */
package resumecallbacks

typealias ResumeCallback = app.ui.scan.ScanHandler
