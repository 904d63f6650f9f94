/*
 * Holds three long values: total RAM, available RAM and inetMs. All are 0 unless the second
 * constructor sets them. toString labels inetMs as msInet.
 */
package unnamed

class RamModel {
    var totalRam: Long = 0L
    var availableRam: Long = 0L
    var inetMs: Long = 0L

    constructor()

    constructor(totalRam: Long, availableRam: Long, inetMs: Long) {
        this.totalRam = totalRam
        this.availableRam = availableRam
        this.inetMs = inetMs
    }

    override fun toString(): String {
        return "RamModel{" +
                "totalRam=" + totalRam +
                ", availableRam=" + availableRam +
                ", msInet=" + inetMs +
                '}'
    }
}
