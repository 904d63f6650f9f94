package unnamed

import java.io.IOException

abstract class RequestBody {
    /** Returns the Content-Type header for this body. */
    abstract fun contentType() : MediaType?

    /**
     * Returns the number of bytes that will be written in a call to [writeTo],
     * or -1 if that count is unknown.
     */
    @Throws(IOException::class)
    open fun contentLength() : Long {
        // -1 means the length is unknown; subclasses that know their size override this.
        return -1L
    }

    /** Writes the content of this request to [sink]. */
    @Throws(IOException::class)
    abstract fun writeTo(sink: ByteSink)
}
