/*
 * AlertDialog whose content is an inflated DialogLoadingBinding, with setMessage writing into its
 * messageText view.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater

class LoadingDialog(context: Context) : AlertDialog(context) {

    lateinit var binding: DialogLoadingBinding
    init {
        val inflater = LayoutInflater.from(getContext());
        binding = DialogLoadingBinding.inflate(inflater)

        // Back presses and outside taps cannot close it, so only an explicit dismiss does.
        setCancelable(false)
        setView(binding.root)
    }

    fun setMessage(message: String) {
        binding.messageText.setText(message)
    }
}
