/*
 * Calls Throwable.addSuppressed through reflection and supplies a Random. The method is looked up
 * once, when AddSuppressedHolder is first accessed. Both methods are open so subclasses can
 * replace them.
 */
package unnamed

import java.lang.reflect.Method
import kotlin.random.Random

open class SuppressionHelper {
  open fun getRandom(): Random {
        return ThreadLocalRandomSource()
    }
  open fun addSuppressed(exception: Throwable, suppressed: Throwable) {
        val method: Method? = AddSuppressedHolder.addSuppressedMethod
        // If no matching method was found, the call does nothing.
        if (method != null) method.invoke(exception, suppressed)
    }
  object AddSuppressedHolder {
    @JvmField
    val addSuppressedMethod: Method?

    init {
      val throwableMethods = Throwable::class.java.methods
      addSuppressedMethod = throwableMethods.find {
        // Only the overload taking exactly one Throwable parameter matches.
        it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
      }
      throwableMethods.find { it.name == "getSuppressed" }
    }
  }
}
