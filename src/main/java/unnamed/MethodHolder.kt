/*
 * Bundles three reflected Method objects as public final fields set at construction.
 */
package unnamed

import java.lang.reflect.Method

class MethodHolder(@JvmField val firstMethod: Method, @JvmField val secondMethod: Method, @JvmField val thirdMethod: Method)
