/*
 * Shows a grid of media files of one DeepCleanMediaType, read from the intent. initViews sets up
 * the adapter, two LiveData observers and the click and scroll listeners, then asks the view model
 * for the list. Loaded lists and delete results come back later through those observers on the
 * main thread. Selection changes go through onMediaItemClick. It toggles the selection bar, sets
 * the select-all button from the selection, and then shows or hides the icons to match that
 * button.
 */
package com.privetor.sn.fpslienquan.ui.deep_scan.media

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.DeepCleanMediaType
import unnamed.ActionClickListener
import unnamed.ActionRouter
import unnamed.ActivityMediaBinding
import unnamed.BaseActivity
import unnamed.CallbackRouter
import unnamed.ClickHandler
import unnamed.FileAdapter2
import unnamed.FileItem
import unnamed.LoadingDialog
import unnamed.MediaItemClickListener
import unnamed.MediaScrollListener
import unnamed.check
import unnamed.uncheck

class MediaActivity : BaseActivity<ActivityMediaBinding>() {
    val viewModel: MediaViewModel by viewModels()
    /**
     * Both animations are lateinit and are assigned in initViews, so updateSelectionIcon must not
     * run before initViews.
     */
    lateinit var checkedAnim: Animation
    lateinit var uncheckedAnim: Animation
    var itemWidth: Int = 0
    var progressDialog: LoadingDialog? = null
    var mediaType: DeepCleanMediaType = DeepCleanMediaType.PHOTO
    var mediaAdapter: FileAdapter2? = null
    var mediaItems: List<FileItem> = emptyList()

    override fun onResume() {
        super.onResume()
        // The list reloads every time the activity resumes, in addition to the load at the end of
        // initViews.
        refreshList()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The cell width is the screen width divided by 2.7; for example, 1080 px / 2.7 gives 400
        // px, which also becomes the adapter's image height.
        itemWidth = (Resources.getSystem().displayMetrics.widthPixels.toFloat() / 2.7).toInt()
        uncheckedAnim = AnimationUtils.loadAnimation(this, R.anim.al)
        checkedAnim = AnimationUtils.loadAnimation(this, R.anim.ad)
        // The cast throws if the extra is missing or holds another type.
        mediaType = intent.getSerializableExtra("extra_data") as DeepCleanMediaType

        mediaAdapter = FileAdapter2(this)
        mediaAdapter!!.imageHeight = itemWidth
        (binding as ActivityMediaBinding?)?.mediaRecyclerView?.adapter = mediaAdapter

        // Both observers are tied to this activity's lifecycle, so updates arrive only while it is
        // active.
        viewModel.mediaLiveData.observe(this, CallbackRouter(this, 8))
        viewModel.deleteResult.observe(this, ActionRouter(this, 10))

        refreshList()

        (binding as ActivityMediaBinding?)?.selectIconTop?.setOnClickListener(ActionClickListener(this, 2))

        (binding as ActivityMediaBinding?)?.mediaRecyclerView?.addOnScrollListener(MediaScrollListener(this))
        (binding as ActivityMediaBinding?)?.selectAllButton?.setOnClickListener(ActionClickListener(this, 0))
        (binding as ActivityMediaBinding?)?.selectAllLayout?.setOnClickListener(ClickHandler(this, 4))
        (binding as ActivityMediaBinding?)?.deleteButton?.setOnClickListener(ActionClickListener(this, 3))

        mediaAdapter?.selectionTracker = MediaItemClickListener(this)
        (binding as ActivityMediaBinding?)?.selectIconLeft?.setOnClickListener(ActionClickListener(this, 1))
    }

    override fun getLayoutId(): Int = R.layout.am

    fun refreshList() {
        viewModel.getMedia(this, mediaType)
    }

    fun updateViews() {
        val mediaDeepScanBinding = binding as ActivityMediaBinding?
        updateSelectionIcon(mediaDeepScanBinding?.selectIconLeft)
        val mediaDeepScanBinding2 = binding as ActivityMediaBinding?
        updateSelectionIcon(mediaDeepScanBinding2?.selectIconRight)
        // For types other than PHOTO, only the left and right icons follow the select-all state;
        // the top icon and emptyText are left unchanged.
        if (mediaType != DeepCleanMediaType.PHOTO) return
        val mediaDeepScanBinding3 = binding as ActivityMediaBinding?
        updateSelectionIcon(mediaDeepScanBinding3?.selectIconTop)
        val mediaDeepScanBinding4 = binding as ActivityMediaBinding?
        updateSelectionIcon(mediaDeepScanBinding4?.emptyText)
    }

    // Shows the view and plays the matching animation while select-all is active, hides it otherwise
    fun updateSelectionIcon(view: View?) {
        // A null view is skipped. Otherwise both its visibility and its animation follow
        // selectAllButton.isSelected: VISIBLE with checkedAnim when selected, GONE with
        // uncheckedAnim when not.
        if (view != null) {
            val mediaDeepScanBinding = binding as ActivityMediaBinding?
            val allSelected = mediaDeepScanBinding?.selectAllButton?.isSelected == true
            view.visibility = if (allSelected) View.VISIBLE else View.GONE
        }
        if (view != null) {
            val mediaDeepScanBinding2 = binding as ActivityMediaBinding?
            val allSelected2 = mediaDeepScanBinding2?.selectAllButton?.isSelected == true
            view.startAnimation(if (allSelected2) checkedAnim else uncheckedAnim)
        }
    }

    /**
     * A grid cell was picked or dropped: the selection bar shows while anything is selected.
     */
    fun onMediaItemClick() {
        (binding as ActivityMediaBinding?)?.selectionBar?.isVisible = mediaAdapter?.selected?.isNotEmpty() == true
        // This runs before updateViews, which reads the select-all button's state to decide which
        // icons to show.
        updateEmptyState()
        updateViews()
    }

    fun updateEmptyState() {
        // A missing list counts as non-empty here
        if (mediaAdapter?.selected?.isEmpty() == true) {
            val mediaDeepScanBinding = binding as ActivityMediaBinding?
            mediaDeepScanBinding?.selectAllButton?.uncheck()
            return
        }

        // Any non-empty selection checks select-all, even when only one item is picked. A null
        // adapter or null selection also ends up here.
        val mediaDeepScanBinding2 = binding as ActivityMediaBinding?
        mediaDeepScanBinding2?.selectAllButton?.check()
    }
}
