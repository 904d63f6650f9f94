/*
 * String helpers that hand case-sensitive checks to java.lang.String and route ignore-case checks
 * through regionMatches or equalsIgnoreCase.
 */
package unnamed

fun String?.equalsNullable(other: String?, ignoreCase: Boolean): Boolean {
    if (this == null) {
        return other == null
    }

    return if (!ignoreCase) this.equals(other) else (this as java.lang.String).equalsIgnoreCase(other)
}

fun CharSequence.isBlank(): Boolean = all { it.isWhitespace() }

fun String.endsWith(suffix: String, ignoreCase: Boolean = false): Boolean {
    // With ignoreCase, the suffix is compared at length minus suffix length; a longer suffix gives
    // a negative offset, which regionMatches rejects.
    return if (!ignoreCase) (this as java.lang.String).endsWith(suffix) else regionMatches(count() - suffix.count(), suffix, 0, suffix.count(), ignoreCase = true)
}

fun String.startsWith(prefix: String, ignoreCase: Boolean = false): Boolean {
    return if (!ignoreCase) (this as java.lang.String).startsWith(prefix) else regionMatches(0, prefix, 0, prefix.length, ignoreCase)
}

fun String.startsWithAt(prefix: String, startIndex: Int, ignoreCase: Boolean = false): Boolean {
    return if (!ignoreCase)
        (this as java.lang.String).startsWith(prefix, startIndex)
    else
        regionMatches(startIndex, prefix, 0, prefix.length, ignoreCase)
}

fun String.replace(oldValue: String, newValue: String, ignoreCase: Boolean = false): String {
    // Copies the gap before each match and then newValue. For example, "aXbX" with "X"→"-" finds
    // index 1 and appends "a-", then finds index 3 and appends "b-", then finds none, which gives
    // "a-b-".
    var occurrenceIndex: Int = indexOf(oldValue, startIndex = 0, ignoreCase)
    // FAST PATH: no match
    if (occurrenceIndex < 0) return this

    val oldValueLength = oldValue.length
    // A step of at least one keeps an empty oldValue advancing, so "ab" with ""→"-" gives "-a-b-".
    val searchStep = oldValueLength.coerceAtLeast(1)
    // Capacity for one replacement; it is negative only if the sum overflows Int.
    val newLengthHint = length - oldValueLength + newValue.length
    if (newLengthHint < 0) throw OutOfMemoryError()
    val stringBuilder = StringBuilder(newLengthHint)

    var i = 0
    do {
        stringBuilder.append(this, i, occurrenceIndex).append(newValue)
        i = occurrenceIndex + oldValueLength
        // Only an empty oldValue can match at length, and the loop stops there.
        if (occurrenceIndex >= this.length) break
        occurrenceIndex = indexOf(oldValue, occurrenceIndex + searchStep, ignoreCase)
    } while (occurrenceIndex > 0)
    return stringBuilder.append(this, i, this.length).toString()
}

fun String.regionMatches(thisOffset: Int, other: String, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean {
    return if (!ignoreCase)
        (this as java.lang.String).regionMatches(thisOffset, other, otherOffset, length)
    else
        (this as java.lang.String).regionMatches(ignoreCase, thisOffset, other, otherOffset, length)
}
