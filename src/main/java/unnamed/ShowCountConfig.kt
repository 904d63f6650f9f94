/*
 * Gson-read config holding the count_show_it value, which stays at 3 when the key is absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ShowCountConfig {
    // 展示次数
    @field:SerializedName("count_show_it")
    @JvmField
    var showCount: Int? = 3
}
