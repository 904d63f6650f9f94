/*
 * An immutable cookie with equality and hashing over all nine fields. toString renders it in
 * Set-Cookie attribute form. The companion parses an expiry time from a range of a string.
 * parseExpires uses indexOfDelimiter to split the range into tokens, sorts each token into time,
 * day, month or year, checks the ranges, and builds the epoch milliseconds with a strict UTC-zone
 * calendar. Any field that is missing or out of range throws IllegalArgumentException.
 */
package unnamed

import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.regex.Pattern
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

class Cookie private constructor(
  val name: String,
  val value: String,
  val expiresAt: Long,
  val domain: String,
  val path: String,
  val secure: Boolean,
  val httpOnly: Boolean,
  val persistent: Boolean,
  val hostOnly: Boolean
) {
  override fun equals(other: Any?) =
      other is Cookie &&
      other.name == name &&
      other.value == value &&
      other.expiresAt == expiresAt &&
      other.domain == domain &&
      other.path == path &&
      other.secure == secure &&
      other.httpOnly == httpOnly &&
      other.persistent == persistent &&
      other.hostOnly == hostOnly

  @IgnoreJRERequirement override fun hashCode(): Int {
    var result = 17
    result = 31 * result + name.hashCode()
    result = 31 * result + value.hashCode()
    // Folds the long's high 32 bits into the low ones so both halves affect the hash.
    result = 31 * result + (expiresAt xor (expiresAt ushr 32)).toInt()
    result = 31 * result + domain.hashCode()
    result = 31 * result + path.hashCode()
    result = 31 * result + if (secure) 1231 else 1237
    result = 31 * result + if (httpOnly) 1231 else 1237
    result = 31 * result + if (persistent) 1231 else 1237
    result = 31 * result + if (hostOnly) 1231 else 1237
    return result
  }

  override fun toString() = buildString {
    append(name)
    append('=')
    append(value)

    if (persistent) {
      // Long.MIN_VALUE is written as max-age=0 instead of as a date.
      if (expiresAt == Long.MIN_VALUE) {
        append("; max-age=0")
      } else {
        append("; expires=").append((HttpDateFormats.STANDARD_DATE_FORMAT.get() as DateFormat).format(Date(expiresAt)))
      }
    }

    // The domain attribute is written only when the cookie is not host-only.
    if (!hostOnly) {
      append("; domain=").append(domain)
    }

    append("; path=").append(path)

    if (secure) {
      append("; secure")
    }

    if (httpOnly) {
      append("; httponly")
    }
  }

  companion object {
    val YEAR_PATTERN = Pattern.compile("(\\d{2,4})[^\\d]*")
    val MONTH_PATTERN =
        Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*")
    val DAY_PATTERN = Pattern.compile("(\\d{1,2})[^\\d]*")
    val TIME_PATTERN = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*")

    fun parseExpires(s: String, pos: Int, limit: Int): Long {
      var pos = pos
      pos = indexOfDelimiter(s, pos, limit, false)

      var hour = -1
      var minute = -1
      var second = -1
      var dayOfMonth = -1
      var month = -1
      var year = -1
      val matcher = TIME_PATTERN.matcher(s)

      // Each token is matched against the first field that is still unset, in the order time, day,
      // month, year. A one- or two-digit number therefore becomes the day if no day has been set
      // yet. A four-digit number can't match DAY_PATTERN, so it falls through to year. Tokens that
      // match nothing are skipped.
      while (pos < limit) {
        val end = indexOfDelimiter(s, pos + 1, limit, true)
        matcher.region(pos, end)

        if (hour == -1 && matcher.usePattern(TIME_PATTERN).matches()) {
          hour = matcher.group(1).toInt()
          minute = matcher.group(2).toInt()
          second = matcher.group(3).toInt()
        } else if (dayOfMonth == -1 && matcher.usePattern(DAY_PATTERN).matches()) {
          dayOfMonth = matcher.group(1).toInt()
        } else if (month == -1 && matcher.usePattern(MONTH_PATTERN).matches()) {
          // Finds the month by its offset in the pattern text, with each name taking 4 characters
          // after a 5-character prefix. "jan" sits at 5, and 5/4 gives 1. "dec" sits at 49, which
          // gives 12.
          month = MONTH_PATTERN.pattern().indexOf(matcher.group(1).lowercase(Locale.US)) / 4
        } else if (year == -1 && matcher.usePattern(YEAR_PATTERN).matches()) {
          year = matcher.group(1).toInt()
        }

        pos = indexOfDelimiter(s, end + 1, limit, false)
      }


      // Two-digit years are widened: 94 becomes 1994 and 07 becomes 2007.
      if (year in 70..99) {
        year += 1900
      }

      if (year in 0..69) {
        year += 2000
      }
      require(year >= 1601)
      require(month != -1)
      require(dayOfMonth in 1..31)
      require(hour in 0..23)
      require(minute in 0..59)
      require(second in 0..59)
      val calendar = GregorianCalendar(Util.UTC)
      // With a strict calendar, a day that doesn't exist in its month, such as 31 in a 30-day
      // month, throws when timeInMillis is read instead of rolling over.
      calendar.setLenient(false)
      calendar.set(Calendar.YEAR, year)
      calendar.set(Calendar.MONTH, month - 1)
      calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
      calendar.set(Calendar.HOUR_OF_DAY, hour)
      calendar.set(Calendar.MINUTE, minute)
      calendar.set(Calendar.SECOND, second)
      calendar.set(Calendar.MILLISECOND, 0)
      return calendar.timeInMillis
    }

    /**
     * The flag is true for token characters: controls other than tab, bytes from 0x7f up, digits,
     * letters and colon. With invert false this returns the start of the next token; with invert
     * true it returns the token's end, such as a space or comma. If nothing matches, it returns
     * limit.
     */
    fun indexOfDelimiter(s: String, pos: Int, limit: Int, invert: Boolean): Int {
      for (i in pos until limit) {
        val c = s[i].toInt()
        val delimiter =
            ((c < 0x20 && c != 0x09) ||
                c >= 0x7f ||
                c.toChar() in '0'..'9' ||
                c.toChar() in 'a'..'z' ||
                c.toChar() in 'A'..'Z' ||
                c.toChar() == ':')

        if (delimiter == !invert) return i
      }
      return limit
    }
  }
}
