/*
 * Describes a running process by pid, name, package and label, plus a mutable memory figure.
 * Equality and hashing use only identity fields, so the object can stay a stable map key while
 * memoryUsage changes.
 */
package unnamed

class ProcessInfo(
    val pid: Int,
    val processName: String?,
    val packageName: String,
    val appLabel: CharSequence?,
) {
    /**
     * This is always -1, so it never tells two instances apart in equals or hashCode.
     */
    val uid: Int = -1
    var memoryUsage: Long = 0L
    /**
     * appLabel and memoryUsage are left out, so two snapshots of one process with different memory
     * readings compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val e = other as ProcessInfo
        return pid == e.pid &&
                uid == e.uid &&
                processName == e.processName &&
                packageName == e.packageName
    }

    /**
     * Folds the same four fields as equals with the 31 multiplier, and a null processName counts
     * as 0, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = pid
        result = 31 * result + uid
        result = 31 * result + (processName?.hashCode() ?: 0)
        result = 31 * result + packageName.hashCode()
        return result
    }

    override fun toString(): String {
        return "Process{" +
                "processName='" + processName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", appLabel=" + appLabel +
                ", pId=" + pid +
                ", uId=" + uid +
                ", memoryUsage=" + memoryUsage +
                '}'
    }
}
