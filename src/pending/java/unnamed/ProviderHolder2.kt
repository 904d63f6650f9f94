/*
 * A factory that hands every Call the single CallListener it was given.
 */
package unnamed

class ProviderHolder2(val provider: CallListener) : CallListener.Factory {
    override fun create(call: Call): CallListener {
        return provider
    }
}
