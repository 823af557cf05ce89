// Stand-in for a downloader's file-ready callback.
package files

import java.io.File

interface FileReadyListener {
    fun onFileReady(file: File)
}
