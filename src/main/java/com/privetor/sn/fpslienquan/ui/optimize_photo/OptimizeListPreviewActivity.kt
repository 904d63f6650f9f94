/*
 * Shows the image paths passed in the "extra_data" extra as thumbnails in a recycler view, and on
 * back sends the same list to OptimizePhotoActivity. initView works out the thumbnail width before
 * building the adapter, gives the adapter the path list, and then attaches the click listeners.
 * updateEmptyView shows the action button only while the adapter holds at least one item.
 */
package com.privetor.sn.fpslienquan.ui.optimize_photo

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import com.privetor.sn.fpslienquan.R
import unnamed.ClickHandler
import unnamed.OptimizePreviewAdapter
import unnamed.PreviewBaseActivity
import unnamed.PreviewClickListener

class OptimizeListPreviewActivity :
    PreviewBaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Stays null until initView runs, so the calls that use it are null-safe.
     */
    var previewAdapter: OptimizePreviewAdapter? = null
    var itemWidth = 0
    var paths: List<String> = emptyList()

    override fun getLayoutId(): Int = R.layout.aw

    override fun initView(savedInstanceState: Bundle?) {
        // Thumbnail width is the screen width divided by 2.7
        itemWidth = (Resources.getSystem().displayMetrics.widthPixels.toFloat() / 2.7).toInt()
        // The width is copied onto the adapter when it is built, so it has to be worked out first;
        // on a 1080 px wide screen it comes to 400 px.
        previewAdapter = OptimizePreviewAdapter(this).apply {
            this.itemWidth = this@OptimizeListPreviewActivity.itemWidth
        }
        binding?.recyclerView?.adapter = previewAdapter

        // A missing extra gives an empty list, and the ArrayList copy keeps paths apart from the
        // intent's own list.
        paths = intent.getStringArrayListExtra("extra_data")?.let { ArrayList(it) } ?: emptyList()
        previewAdapter?.apply {
            this.items = this@OptimizeListPreviewActivity.paths
            notifyDataSetChanged()
            this.listener = PreviewClickListener(this@OptimizeListPreviewActivity)
        }
        binding?.actionImage?.setOnClickListener(ClickHandler(this, 18))
    }

    override fun onBackPressed() {
        // putStringArrayListExtra needs an ArrayList, so paths is copied into one.
        val pathCopy = ArrayList<String>().apply { addAll(paths) }
        val intent = Intent(this@OptimizeListPreviewActivity, OptimizePhotoActivity::class.java)
        intent.putStringArrayListExtra("extra_data", pathCopy)
        // The previous screen is started with the list explicitly and this one is then finished,
        // instead of using the default back navigation.
        startActivity(intent)
        finish()
    }

    fun updateEmptyView() {
        val imageActionButton = binding?.actionImage ?: return
        // A null adapter counts as empty, so the button is hidden.
        if (previewAdapter?.items.isNullOrEmpty()) {
            imageActionButton.visibility = View.GONE
        } else {
            imageActionButton.visibility = View.VISIBLE
        }
    }
}
