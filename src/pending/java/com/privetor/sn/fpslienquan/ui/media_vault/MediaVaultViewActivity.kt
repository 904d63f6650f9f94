package com.privetor.sn.fpslienquan.ui.media_vault

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.privetor.sn.fpslienquan.R
import com.google.android.exoplayer2.p
import com.google.android.exoplayer2.v
import com.google.android.exoplayer2.z
import unnamed.AppUtils
import unnamed.BaseActivity
import unnamed.JsonSerializer
import unnamed.MediaFilter
import unnamed.MediaVaultViewBinding
import unnamed.k50
import unnamed.so1

/**
 * Shows one vault entry passed as JSON in "extra_data". The type checks below are independent ifs,
 * so a path that matches more than one of them is shown in each way.
 */
class MediaVaultViewActivity : BaseActivity<MediaVaultViewBinding>() {

    var mediaItem: MediaFilter? = null
    var exoPlayer: v? = null
    var mediaPlayer: MediaPlayer? = null

    override fun getLayoutResId(): Int {
        return R.layout.`as`
    }

    override fun initView(savedInstanceState: Bundle?) {
        val json = intent.getStringExtra("extra_data")

        // Deserialize JSON string back to an object.
        val fromJson = JsonSerializer().deserialize(json, MediaFilter::class.java)
        mediaItem = fromJson
        // If the item or its path is null, toString() yields the text "null", which is what the
        // type checks then receive.
        if (AppUtils.isImageFile(mediaItem?.path.toString())) {
            Glide.with(this).load(mediaItem?.path).into(binding?.imageView!!)
        }

        if (AppUtils.isVideoFile(mediaItem?.path.toString())) {
            binding?.playerView?.visibility = View.VISIBLE
            // A player builder may only be used once.
            val builder = k50(this)
            so1.OoOOooo(!builder.OoooOoo)
            builder.OoooOoo = true
            val player = z(builder)
            exoPlayer = player
            binding?.playerView?.player = player
            binding?.playerView?.setShowNextButton(false)
            binding?.playerView?.setShowPreviousButton(false)
            exoPlayer?.ooOOooo()
            val media = p.Ooooooo(mediaItem?.path.toString())
            exoPlayer?.oOoOooo(media)
            exoPlayer?.ooooooo()
            exoPlayer?.OoOoooo()
        }
        if (AppUtils.isAudioFile(mediaItem?.path.toString())) {
            binding?.titleView?.text = mediaItem?.name
            // MediaPlayer.create returns null when creation fails, so start is then skipped.
            mediaPlayer = MediaPlayer.create(this, Uri.parse(mediaItem?.path))
            mediaPlayer?.start()
        }
    }


    /**
     * Both players are released before super.onDestroy(). Either one stays null when the entry was
     * not of its type.
     */
    override fun onDestroy() {
        exoPlayer?.release()
        mediaPlayer?.release()
        super.onDestroy()
    }
}
