/*
 * A form-encoded request body that joins name and value pairs as name=value separated by &. The
 * names and values are stored as they are given, with no further encoding. Counting and writing
 * share one routine, so the reported length always matches what is written.
 */
package unnamed

import java.nio.charset.Charset

/**
 * An HTML form-encoded request body.
 */
class FormBody internal constructor(
  encodedNames: List<String>,
  encodedValues: List<String>
) : RequestBody() {
  val encodedNames: List<String> = Util.toImmutableList(encodedNames)
  val encodedValues = Util.toImmutableList(encodedValues)

  override fun contentType(): MediaType? {
    return CONTENT_TYPE
  }

  override fun contentLength() = writeOrCountBytes(null, true)

  override fun writeTo(sink: ByteSink) {
    writeOrCountBytes(sink, false)
  }

  /**
   * Either writes this request to [sink] or measures its content length.
   */
  fun writeOrCountBytes(sink: ByteSink?, countBytes: Boolean): Long {
    val sink = if(countBytes) Buffer() else sink!!.buffer()

    // Pairs are matched by index, so encodedValues needs at least as many entries as encodedNames.
    // For example, names [a, b] and values [1, 2] give "a=1&b=2", which is 7 bytes.
    for (i in 0 until encodedNames.size) {
      if (i > 0) sink.writeByte('&'.toInt())
      sink.writeUtf8(encodedNames[i])
      sink.writeByte('='.toInt())
      sink.writeUtf8(encodedValues[i])
    }

    return when(countBytes) {
      // When counting, the bytes go into a throwaway buffer; its size is returned and then
      // skipped, so nothing is kept.
      true -> sink.size.also { sink.skip(it) }
      else -> 0
    }
  }

  class Builder {
    val charset: Charset? = null
    val names = mutableListOf<String>()
    val values = mutableListOf<String>()
  }

  companion object {
    val CONTENT_TYPE = MediaType.of("application/x-www-form-urlencoded")
  }
}
