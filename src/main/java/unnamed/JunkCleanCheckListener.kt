/*
 * Handles clicks in the junk-clean list of a BoostCleanViewCacheFragment, keeping the row flags,
 * the fragment's model.cleanedSize total and the binding.primaryText label in step. onItemSelected
 * sets the checked flag on every row matching a header's type and leaves the total alone.
 * onItemChecked moves the total by one row's size. onItemToggled sets selected or enabled on
 * matching rows and moves the total only for rows whose flag actually changed. Both bulk methods
 * end by redrawing the whole adapter.
 */
package unnamed

import android.annotation.SuppressLint
import android.text.format.Formatter
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.JunkCleanType
import com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanViewCacheFragment

/**
 * Keeps no state of its own; rows are read from fragment.junkCleanAdapter.items and the running
 * total lives in fragment.model.cleanedSize.
 */
class JunkCleanCheckListener(val fragment: BoostCleanViewCacheFragment) : JunkCleanAdapter.ItemClickListener {
    @SuppressLint("NotifyDataSetChanged")
    override fun onItemSelected(item: Any?, checked: Boolean) {
        // Only the checked flags change here; model.cleanedSize is left as it is.
        fragment.junkCleanAdapter.items.forEach {
            // Option headers are skipped; only the rows below them are updated.
            if (it is JunkCleanOptions) return@forEach
            // The clicked item is taken as a JunkCleanOptions header, and its type picks the rows
            // to update; INSTALL and SYSTEM match JunkCleanAppItem rows by each row's own type.
            when ((item as JunkCleanOptions).type) {
                JunkCleanType.INSTALL -> {
                    if (it !is JunkCleanAppItem) return@forEach
                    if (it.type == JunkCleanType.INSTALL) {
                        it.checked = checked
                    }
                }

                JunkCleanType.SYSTEM -> {
                    if (it !is JunkCleanAppItem) return@forEach
                    if (it.type == JunkCleanType.SYSTEM) {
                        it.checked = checked
                    }
                }

                // APK (LARGE) matches every AppInfo row, with no type filter.
                JunkCleanType.APK, JunkCleanType.LARGE -> {
                    if (it !is AppInfo) return@forEach
                    it.checked = checked
                }

                else -> {}
            }
        }
        // One full redraw after the loop instead of one per row, since any number of rows may have
        // changed.
        fragment.junkCleanAdapter.notifyDataSetChanged()
    }

    /**
     * Adds or subtracts the row's size on each call without reading a stored flag, so the total
     * stays right only while calls for a row alternate; a null size counts as 0. Example: with a
     * total of 100 MB, checking a 40 MB row gives 140 MB, and unchecking it again gives 100 MB.
     */
    override fun onItemChecked(item: Any?, checked: Boolean) {
        if (item is AppInfo) {
            if (checked) {
                fragment.model.cleanedSize += item.size ?: 0L
            } else {
                fragment.model.cleanedSize -= item.size ?: 0L
            }
        }

        // Tested separately from AppInfo above, so a row of either type moves the total once.
        if (item is JunkCleanAppItem) {
            if (checked) {
                fragment.model.cleanedSize += item.size ?: 0L
            } else {
                fragment.model.cleanedSize -= item.size ?: 0L
            }
        }

        // With no binding the label is skipped, though cleanedSize has already been changed.
        fragment.binding?.primaryText?.apply {
            // formatShortFileSize turns the byte count into a short, rounded, locale-aware size
            // string, which R.string.jj then wraps.
            val size = Formatter.formatShortFileSize(fragment.requireContext(), fragment.model.cleanedSize)
            text = fragment.getString(R.string.jj, size)
        }
    }

    /**
     * Runs the same header-driven loop as onItemSelected, but sets selected on JunkCleanAppItem
     * rows and enabled on AppInfo rows, and also updates the total.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onItemToggled(item: Any?, checked: Boolean) {
        fragment.junkCleanAdapter.items.forEach {
            // Option headers are skipped; only the rows below them are updated.
            if (it is JunkCleanOptions) return@forEach
            when ((item as JunkCleanOptions).type) {
                JunkCleanType.INSTALL -> {
                    if (it !is JunkCleanAppItem) return@forEach
                    if (it.type == JunkCleanType.INSTALL) {
                        // The old state is read before it is overwritten, so the size is applied
                        // only on a real change. Example: with a total of 100 MB, toggling on a 40
                        // MB row that is already selected leaves 100 MB, while an unselected row
                        // makes it 140 MB.
                        val wasSelected = it.selected
                        it.selected = checked

                        // The size is added or removed only when the row's selected state changes.
                        if (wasSelected != checked) {
                            if (checked) {
                                fragment.model.cleanedSize += it.size ?: 0L
                            } else {
                                fragment.model.cleanedSize -= it.size ?: 0L
                            }
                        }
                    }
                }

                JunkCleanType.SYSTEM -> {
                    if (it !is JunkCleanAppItem) return@forEach
                    if (it.type == JunkCleanType.SYSTEM) {
                        val wasSelected = it.selected
                        it.selected = checked

                        if (wasSelected != checked) {
                            if (checked) {
                                fragment.model.cleanedSize += it.size ?: 0L
                            } else {
                                fragment.model.cleanedSize -= it.size ?: 0L
                            }
                        }
                    }
                }

                JunkCleanType.APK, JunkCleanType.LARGE -> {
                    if (it !is AppInfo) return@forEach
                    // AppInfo rows use enabled, not checked or selected, as the flag tied to the
                    // total.
                    val wasEnabled = it.enabled
                    it.enabled = checked

                    if (wasEnabled != checked) {
                        if (checked) {
                            fragment.model.cleanedSize += it.size ?: 0L
                        } else {
                            fragment.model.cleanedSize -= it.size ?: 0L
                        }
                    }
                }

                else -> {}
            }
        }
        // Redraws first, then refreshes the label from the final total; with no binding, only the
        // label update is skipped.
        fragment.junkCleanAdapter.notifyDataSetChanged()
        fragment.binding?.apply {
            primaryText.apply {
                val size = Formatter.formatShortFileSize(fragment.requireContext(), fragment.model.cleanedSize)
                text = fragment.getString(R.string.jj, size)
            }
        }
    }
}
