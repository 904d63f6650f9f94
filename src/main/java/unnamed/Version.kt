/*
 * Keeps a version as one Int, with major in bits 16–23, minor in 8–15 and patch in 0–7, which
 * compareTo, equals and hashCode use.
 */
package unnamed

class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {

    val packed: Int


    init {
        require(!(major !in 0..255 || minor !in 0..255 || patch !in 0..255)) { "Version components are out of range: $major.$minor.$patch" }
        // Each part is 0..255 by the check above; for example, DEFAULT 1.6.10 packs to 65536 +
        // 1536 + 10 = 67082.
        packed = major shl 16 or (minor shl 8) or patch
    }

    override fun compareTo(other: Version) = packed - other.packed

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is Version)
            return false
        return packed == other.packed
    }

    override fun hashCode() = packed

    override fun toString() = "$major.$minor.$patch"

    companion object {

        @JvmField
        val DEFAULT = Version(1, 6, 10)
    }
}
