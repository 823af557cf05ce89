// Stand-in for a downloader's worker slot and task.
package download

import java.io.File

interface DownloadTask

interface DownloadSlave {
    var task: DownloadTask?
    var file: File?
    val onReady: Runnable?
}
