/*
 * Finds a usable connection for one call by trying, in order, the call's current connection, the
 * connection pool, and a newly connected RealConnection on the next planned route. The
 * routeSelector and routeSelection fields keep route planning state across passes of the
 * findConnection loop, so an unhealthy candidate leads to the next route instead of starting over.
 * failedRoute lets a route pushed aside by a pooled connection be tried first on the next pass;
 * trackFailure clears it and tallies failures by cause. The loop returns only a healthy connection
 * and throws on cancellation, exhausted routes or failed connects.
 */
package unnamed

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.Socket
import java.net.SocketException
import java.net.UnknownHostException
import java.util.NoSuchElementException
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.RouteSelector
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException

class ExchangeFinder(
    val connectionPool: ConnectionPool,
    val address: ConnectionTarget,
    val call: RealCall,
    val eventListener: CallListener,
) {
    /** Route to try first on the next attempt; set when a pooled connection replaced a new one. */
    var failedRoute: ConnectionRoute? = null
    /**
     * Created on first route planning and kept for the finder's lifetime, so proxy iteration and
     * postponed routes carry over between passes.
     */
    var routeSelector: RouteSelector? = null
    /**
     * The current batch of routes for one proxy; next() is drawn from it until it runs out, then a
     * new batch is planned.
     */
    var routeSelection: RouteSelector.Selection? = null

    /**
     * Failure tallies by cause, raised by trackFailure and zeroed in findConnection each time it
     * goes past the call's own connection.
     */
    var refusedStreamCount = 0
    var otherFailureCount = 0
    var shutdownCount = 0

    /**
     * Only port and host are compared; every other part of the URL is ignored.
     */
    fun isSameAddress(url: HttpUrl): Boolean {
        val routeUrl = this@ExchangeFinder.address.url
        return url.port == routeUrl.port && url.host == routeUrl.host
    }

    /**
     * Clearing failedRoute stops a failed attempt from retrying the remembered route first; the
     * exception then lands in exactly one counter: refused streams, connection shutdowns, or
     * everything else.
     */
    fun trackFailure(e: IOException) {
        failedRoute = null
        if (e is StreamResetException && e.errorCode === ErrorCode.REFUSED_STREAM) {
            refusedStreamCount++
        } else if (e is ConnectionShutdownException) {
            shutdownCount++
        } else {
            otherFailureCount++
        }
    }

    /**
     * Returns a healthy connection for the call, reusing, pooling or connecting as long as
     * routes remain.
     */
    @Throws(IOException::class)
    fun findConnection(
        connectTimeout: Int,
        readTimeout: Int,
        writeTimeout: Int,
        pingIntervalMillis: Int,
        connectionRetryEnabled: Boolean,
        doExtensiveHealthChecks: Boolean,
    ): RealConnection {
        // Each pass yields one candidate; if the call is canceled between passes, the loop exits
        // into the Canceled exception at the end.
        while (!call.canceled) {
            val candidate: RealConnection = run acquire@{
                val callConnection = call.connection
                if (callConnection != null) {
                    // Under the connection's lock, it is kept if it still accepts new exchanges
                    // and targets the same host and port; otherwise the call releases it and gets
                    // back a socket to close, or null.
                    val toClose: Socket? = synchronized(callConnection) {
                        if (!callConnection.noNewExchanges && isSameAddress(callConnection.route.address.url)) {
                            null
                        } else {
                            call.releaseConnectionNoEvents()
                        }
                    }
                    // A connection still attached to the call was kept, so there can be no socket
                    // waiting to close and it is reused as is.
                    if (call.connection != null) {
                        check(toClose == null)
                        return@acquire callConnection
                    }

                    toClose?.closeQuietly()
                }

                this.refusedStreamCount = 0
                this.shutdownCount = 0
                this.otherFailureCount = 0
                // First pool attempt, made before any routes are planned, so it passes no route
                // list.
                if (connectionPool.tryAcquire(this.address, call, null, false)) {
                    val pooled = call.connection!!
                    eventListener.connectionAcquired(call, pooled)
                    return@acquire pooled
                }

                val routes: List<ConnectionRoute>?
                val route: ConnectionRoute
                // A remembered route skips route selection entirely; routes stays null, so the
                // later pool checks in this pass get no route list.
                val nextRoute = failedRoute
                if (nextRoute != null) {
                    this.failedRoute = null
                    route = nextRoute
                    routes = null
                } else {
                    val routeSelection = routeSelection
                    // A new batch is planned when none exists yet or the current one is used up.
                    if (routeSelection == null || !routeSelection.hasNext()) {
                        var routeSelector = this.routeSelector
                        if (routeSelector == null) {
                            routeSelector = RouteSelector(
                                this.address,
                                this.call.client.routeDatabase,
                                call,
                                eventListener)
                            this.routeSelector = routeSelector
                        }

                        if (!routeSelector.hasNext()) {
                            throw NoSuchElementException()
                        }

                        // Walks the proxies in order until one yields a route outside the failed
                        // set. For example, with proxies P1 and P2, where every route through P1
                        // failed before, P1's routes are postponed and P2's become the batch.
                        val result = ArrayList<ConnectionRoute>()
                        while (routeSelector.hasNextProxy()) {
                            if (!routeSelector.hasNextProxy()) {
                                throw SocketException("No route to " + routeSelector.address.url.host
                                + "; exhausted proxy configurations: " + routeSelector.proxies)
                            }

                            val proxy = routeSelector.proxies[routeSelector.nextProxyIndex++]
                            val socketAddresses = ArrayList<InetSocketAddress>()
                            routeSelector.inetSocketAddresses = socketAddresses
                            val socketHost: String
                            val port: Int
                            // Proxies that are neither DIRECT nor SOCKS are reached at the proxy's
                            // own address; DIRECT and SOCKS use the target URL's host and port.
                            if (proxy.type() != Proxy.Type.DIRECT && proxy.type() != Proxy.Type.SOCKS) {
                                val proxyAddress = proxy.address()
                                if (proxyAddress !is InetSocketAddress) {
                                    throw IllegalArgumentException("Proxy.address() is not " + "an InetSocketAddress: " + proxyAddress.javaClass)
                                }

                                val inetAddress = proxyAddress.address
                                // A resolved proxy address contributes its literal IP; otherwise
                                // its host name is used.
                                socketHost =
                                    if (inetAddress != null) inetAddress.hostAddress else proxyAddress.hostName
                                port = proxyAddress.port
                            } else {
                                val url = routeSelector.address.url
                                socketHost = url.host
                                port = url.port
                            }
                            // A port outside 1..65535, such as 0 or 70000, fails route planning
                            // with a SocketException.
                            if (1 > port || 65535 < port) {
                                throw SocketException("No route to $socketHost:$port; port is out of range")
                            }

                            // SOCKS gets an unresolved address, so the name is resolved by the
                            // proxy; otherwise DNS runs here, and an empty answer raises
                            // UnknownHostException.
                            if (proxy.type() === Proxy.Type.SOCKS) {
                                socketAddresses.add(InetSocketAddress.createUnresolved(
                                    socketHost,
                                    port))
                            } else {
                                val addresses = routeSelector.address.dns.lookup(socketHost)
                                if (addresses.isEmpty()) {
                                    throw UnknownHostException("" + routeSelector.address.dns + " returned no " + "addresses for " + socketHost)
                                }

                                for (inetAddress in addresses) {
                                    socketAddresses.add(InetSocketAddress(inetAddress, port))
                                }
                            }

                            // Builds one candidate route per socket address; routes listed as
                            // failed in the shared route database go to postponedRoutes instead of
                            // the batch.
                            for (inetSocketAddress in routeSelector.inetSocketAddresses) {
                                val candidateRoute = ConnectionRoute(
                                    routeSelector.address,
                                    proxy,
                                    inetSocketAddress)
                                val routeDatabase = routeSelector.routeDatabase
                                val postpone = synchronized(routeDatabase) {
                                    (routeDatabase.failedRoutes as Set<ConnectionRoute>).contains(candidateRoute)
                                }
                                if (postpone) {
                                    routeSelector.postponedRoutes.add(candidateRoute)
                                } else {
                                    result.add(candidateRoute)
                                }
                            }

                            if (!result.isEmpty()) {
                                break
                            }
                        }

                        // When every proxy's routes were postponed, the postponed ones become the
                        // batch, so routes that failed before still get a retry.
                        if (result.isEmpty()) {
                            CollectionsUtil.addAll(result, routeSelector.postponedRoutes)
                            routeSelector.postponedRoutes.clear()
                        }
                        val selection = RouteSelector.Selection(result)
                        this.routeSelection = selection
                        routes = selection.routes

                        // Route planning may have taken time in DNS lookups, so cancellation is
                        // checked again before the pool and the network are tried.
                        if (call.canceled) {
                            throw IOException("Canceled")
                        }

                        // Second pool attempt, this time passing the planned routes, so the pool
                        // can also consider connections reached through them.
                        if (connectionPool.tryAcquire(this.address, call, routes, false)) {
                            val pooled = call.connection!!
                            eventListener.connectionAcquired(call, pooled)
                            return@acquire pooled
                        }
                        route = selection.next()
                    } else {
                        route = this.routeSelection!!.next()
                        routes = null
                    }
                }

                // connectionToCancel exposes the connection while it is connecting so a cancel can
                // reach it; the finally block clears it even when connect throws.
                val newConnection = RealConnection(connectionPool, route)
                call.connectionToCancel = newConnection
                try {
                    newConnection.connect(
                        connectTimeout,
                        readTimeout,
                        writeTimeout,
                        pingIntervalMillis,
                        connectionRetryEnabled,
                        call,
                        eventListener)
                } finally {
                    call.connectionToCancel = null
                }
                // A successful connect removes the route from the failed set, so later planning no
                // longer postpones it.
                val routeDatabase = call.client.routeDatabase
                val connectedRoute = newConnection.route
                synchronized(routeDatabase) {
                    (routeDatabase.failedRoutes as MutableSet<ConnectionRoute>).remove(connectedRoute)
                }

                // A pooled connection to the same target appeared meanwhile: use it and keep the route for later.
                if (connectionPool.tryAcquire(this.address, call, routes, true)) {
                    // Storing the route in failedRoute means the next pass tries it first,
                    // skipping selection, if the pooled connection turns out unhealthy; the unused
                    // new connection is dropped by closing its socket.
                    val pooled = call.connection!!
                    failedRoute = route
                    newConnection.socket!!.closeQuietly()
                    eventListener.connectionAcquired(call, pooled)
                    return@acquire pooled
                }

                // Adding to the pool, scheduling an immediate cleanup run and attaching to the
                // call all happen while holding the new connection's lock.
                synchronized(newConnection) {
                    connectionPool.connections.add(newConnection)
                    connectionPool.cleanupQueue.schedule(connectionPool.cleanupTask, 0L)
                    call.acquireConnectionNoEvents(newConnection)
                }
                eventListener.connectionAcquired(call, newConnection)
                newConnection
            }

            // An unhealthy candidate is barred from new exchanges before the loop looks for
            // another.
            if (candidate.isHealthy(doExtensiveHealthChecks)) {
                return candidate
            }

            candidate.noNewExchanges()
            // The loop retries while a route is remembered, while the current batch has routes
            // left, or while the selector reports more; a missing selection or selector counts as
            // more to try.
            if (failedRoute != null) {
                continue
            }
            if (routeSelection?.hasNext() ?: true) {
                continue
            }
            val hasMoreRoutes = routeSelector?.hasNext() ?: true
            if (!hasMoreRoutes) {
                throw IOException("exhausted all routes")
            }
        }
        throw IOException("Canceled")
    }
}
