/*
 * AlertDialog whose layout is chosen by kind: KIND_FIRST inflates the clear layout, and any other
 * value inflates the export layout. Each button forwards to ClickHandler or ClickHandler2 with
 * this dialog and a fixed code.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater

class OptionDialog(context: Context, val kind: Int) : AlertDialog(context) {
    /**
     * Its type is Any, so readers must cast it to the binding class that matches kind.
     */
    lateinit var binding: Any
    var extraBinding: Any? = null

    companion object {
        const val KIND_FIRST: Int = 0
    }

    /**
     * Runs during construction, so binding is set before any caller can reach it.
     */
    init {
        initBinding()
    }

    fun initBinding() {
        //Initializing view binding instance.
        if (kind == KIND_FIRST) {
            binding = DialogClearBinding.inflate(LayoutInflater.from(context))
            setView((binding as DialogClearBinding).root)
            (binding as DialogClearBinding).btnCancel.setOnClickListener(ClickHandler2(this, 2))
            (binding as DialogClearBinding).btnClear.setOnClickListener(ClickHandler(
                this, 5))
            } else {
            binding = DialogExportBinding.inflate(LayoutInflater.from(context))
            setView((binding as DialogExportBinding).root)
            (binding as DialogExportBinding).btnCancel.setOnClickListener(ClickHandler(this, 6))

            (binding as DialogExportBinding).btnExport.setOnClickListener(ClickHandler2(
                this, 4))

        }
    }

}
