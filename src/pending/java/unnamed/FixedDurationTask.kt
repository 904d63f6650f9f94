/*
 * A NamedTask whose duration query sends a ping through its PeerConnection and always returns -1.
 */
package unnamed

class FixedDurationTask(label: String, flagged: Boolean, name: String, enabled: Boolean, val policy: PeerConnection) : NamedTask(name, enabled) {

    override fun getDuration(): Long {
        val policy = this.policy
        policy.sendPing(false, 2, 0)
        return -1L
    }
}
