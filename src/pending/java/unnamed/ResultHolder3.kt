/*
 * Holds a fixed Payload for PayloadHolder, returns it unchanged, and reports itself inactive.
 */
package unnamed

class ResultHolder3(val value: Payload) : PayloadHolder {

    override fun getPayload(): Payload {
        return this.value
    }

    override fun toString(): String {
        return super.toString()
    }


    override fun isActive(): Boolean {
        return false
    }
}
