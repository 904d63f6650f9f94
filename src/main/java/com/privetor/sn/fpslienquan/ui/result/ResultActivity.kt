/*
 * Shows a result screen whose title and body text arrive as Intent extras written by `start`.
 * Below them sits a fixed list of five toolkit entries with a shared click listener. `start` and
 * `initView` must agree on the extra keys.
 */
package com.privetor.sn.fpslienquan.ui.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.privetor.sn.fpslienquan.R
import unnamed.ActivityResultBinding
import unnamed.BaseActivity
import unnamed.FeatureAdapter2
import unnamed.ResultItemClickListener
import unnamed.ToolkitItem
import unnamed.ToolkitItem1
import unnamed.ToolkitItem2

class ResultActivity : BaseActivity<ActivityResultBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, title: String, description: String?) {
            // These keys must match the ones read back in `initView`, or the texts come out null.
            val intent = Intent(context, ResultActivity::class.java)
            intent.putExtra("title_result", title)
            // `description` may be null, in which case `getStringExtra` returns null and the
            // content text is cleared.
            intent.putExtra("content_result", description)
            context.startActivity(intent)
        }
    }

    private var adapter: FeatureAdapter2? = null

    override val layoutRes: Int
        get() = R.layout.b2

    override fun initView(savedInstanceState: Bundle?) {
        binding?.toolbar?.let {
            it.setTitle(R.string.db)
            it.setColorToolbar(R.color.ar)
            it.setColorTitle(R.color.rq)
        }

        val title01 = intent.getStringExtra("title_result")
        val content01 = intent.getStringExtra("content_result")

        binding?.titleText?.text = title01
        binding?.contentText?.text = content01

        // Typed as `Any` because the list mixes three item classes, and insertion order is the
        // order the rows are displayed.
        val items = ArrayList<Any>()
        items.add(ToolkitItem1(this, 1))
        items.add(ToolkitItem1(this, 0))
        items.add(ToolkitItem2(this, 0))
        items.add(ToolkitItem2(this, 1))
        items.add(ToolkitItem(this, 1))
        adapter = FeatureAdapter2(items)
        binding?.recycler?.adapter = adapter
        // The listener is attached after the adapter is set on the recycler.
        adapter?.clickListener = ResultItemClickListener(this)
    }

}
