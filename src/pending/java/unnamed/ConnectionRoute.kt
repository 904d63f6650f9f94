/*
 * Pairs a ConnectionTarget, a Proxy and an InetSocketAddress as a value. Equality and hashCode
 * cover all three fields, so routes differing in any one of them are distinct keys in hash sets or
 * maps, while toString shows only the socket address.
 */
package unnamed

import java.net.InetSocketAddress
import java.net.Proxy

class ConnectionRoute(val address: ConnectionTarget, val proxy: Proxy, val socketAddress: InetSocketAddress) {
   override fun equals(other: Any?): Boolean {
      if (other is ConnectionRoute) {
         val route = other as ConnectionRoute
         return route.address == this.address && route.proxy == this.proxy && route.socketAddress == this.socketAddress
      } else {
         return false
      }
   }

   override fun hashCode(): Int {
      // Starts at 17 and multiplies by 31 before each field, so the same three hashes in a
      // different order give a different result.
      var result = 17
      result = (31 * result + this.address.hashCode())
      result = (31 * result + this.proxy.hashCode())
      return (31 * result + this.socketAddress.hashCode())
   }

   public fun usesHttpProxy(): Boolean {
      // True only when the target carries an sslSocketFactory and the proxy type is HTTP; a DIRECT
      // or SOCKS proxy gives false.
      return this.address.sslSocketFactory != null && this.proxy.type() == Proxy.Type.HTTP
   }

   override fun toString(): String {
      return "Route{${this.socketAddress}}"
   }
}
