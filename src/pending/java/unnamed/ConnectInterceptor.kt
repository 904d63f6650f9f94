/*
 * Finds a connection for the call in the interceptor chain. It checks the call's flags under the
 * call's lock and gets a codec from the exchange finder's connection. It wraps that codec in a new
 * Exchange stored on the call, marks the call, and passes the request on through a chain copy
 * carrying that Exchange.
 */
package unnamed

import okhttp3.internal.connection.RouteException
import java.io.IOException

object ConnectInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val exchange = realChain.call
        synchronized(exchange) {
            check(exchange.acceptsExchanges) { "released" }
            check(!exchange.isExecuted)
            check(!exchange.isExchangeRequired)
        }
        val exchangeFinder = exchange.exchangeFinder!!
        val client = exchange.client
        val request = realChain.request
        val doExtensiveHealthChecks = request.method != "GET"
        val connectChain = realChain
        val codec = try {
            exchangeFinder.findConnection(
                connectChain.connectTimeout,
                connectChain.readTimeout,
                connectChain.writeTimeout,
                0,
                client.retryOnConnectionFailure,
                doExtensiveHealthChecks
            ).newCodec(client, realChain)
        } catch (e: RouteException) {
            // A RouteException is recorded through its OooOooo value and rethrown; any other
            // IOException is recorded and then wrapped in a RouteException.
            exchangeFinder.trackFailure(e.OooOooo)
            throw e
        } catch (e: IOException) {
            exchangeFinder.trackFailure(e)
            throw RouteException(e)
        }
        val exchange1chain = Exchange(exchange, exchange.eventListener, exchangeFinder, codec)
        exchange.interceptorScopedExchange = exchange1chain
        exchange.exchange = exchange1chain


        synchronized(exchange) {
            exchange.isExchangeRequired = true
            exchange.isExecuted = true
        }
        // A call cancelled by now ends with IOException("Canceled") instead of proceeding.
        return if(!exchange.isCanceled) realChain.copy(exchange = exchange1chain).proceed(realChain.request)
        else throw IOException("Canceled")

    }
}
