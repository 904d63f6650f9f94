/*
 * Runnable that compresses an image on the thread that runs it and reports through the target's
 * handler: code 1 first, then code 0 with the output file when compressToFile returns true,
 * otherwise code 2 with an exception. Any exception thrown along the way is also posted as code 2.
 */
package unnamed

import java.io.File

// Message codes: 1 = started, 0 = compressed file ready, 2 = failed
class ImageCompressTask(private val target: ImageCompressor) : Runnable {
    override fun run() {
        try {
            target.handler.run {
                sendMessage(obtainMessage(1))
            }
            if (ImageCompressor.compressToFile(target)) {
                // The file is read only after a successful compress; if it is null, the exception
                // thrown here is caught below and posted as code 2.
                val file: File = target.file!!
                target.handler.run {
                    sendMessage(obtainMessage(0, file))
                }
            } else {
                val error = Exception("Failed to compress image, either caused by OOM or other problems.")
                target.handler.run {
                    sendMessage(obtainMessage(2, error))
                }
            }
        } catch (e: Exception) {
            target.handler.run {
                sendMessage(obtainMessage(2, e))
            }
            e.message
        }
    }
}
