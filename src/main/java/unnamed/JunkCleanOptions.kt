/*
 * Mutable option entry with label, type, optional size and two flags.
 */
package unnamed

import com.privetor.sn.fpslienquan.model.enums.JunkCleanType

class JunkCleanOptions {
	var label: String = ""
	var type: JunkCleanType = JunkCleanType.SYSTEM
	var size: Long? = 0
	var selected = true
	var enabled = true
}
