// Stand-in for Facebook SDK's instrument report uploader.
package app.diagnostics

object ReportUploader
