/*
 * Shows one vault entry full screen. The entry arrives as JSON in the "extra_data" extra and is
 * parsed into a MediaFilter. Its searchText path then picks the viewer: images load into imageView
 * with Glide, videos play in playerView through ExoPlayer, and audio plays through MediaPlayer
 * with sortKey as the title. Both players are kept in fields so that onDestroy can release them.
 */
package com.privetor.sn.fpslienquan.ui.media_vault

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.privetor.sn.fpslienquan.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import unnamed.AppUtils
import unnamed.BaseActivity
import com.google.gson.Gson
import unnamed.MediaFilter
import unnamed.MediaPlayerBinding

class MediaVaultViewActivity : BaseActivity<MediaPlayerBinding>() {

    var mediaItem: MediaFilter? = null
    var exoPlayer: ExoPlayer? = null
    var mediaPlayer: MediaPlayer? = null

    override fun getLayoutResId(): Int {
        return R.layout.`as`
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A missing extra gives null here, and Gson then returns null, which leaves mediaItem
        // null.
        val json = intent.getStringExtra("extra_data")

        // Deserialize JSON string back to an object.
        val fromJson = Gson().fromJson(json, MediaFilter::class.java)
        mediaItem = fromJson
        // The entry's file is its hidden copy (searchText). If the item is null, toString() yields
        // the text "null", which is what the type checks then receive.
        if (AppUtils.isImageFile(mediaItem?.searchText.toString())) {
            Glide.with(this).load(mediaItem?.searchText).into(binding?.imageView!!)
        }

        // The three checks are separate ifs, not else branches, so a path that more than one check
        // accepts starts more than one viewer.
        if (AppUtils.isVideoFile(mediaItem?.searchText.toString())) {
            binding?.playerView?.visibility = View.VISIBLE
            val player = ExoPlayer.Builder(this).build()
            exoPlayer = player
            binding?.playerView?.player = player
            binding?.playerView?.setShowNextButton(false)
            binding?.playerView?.setShowPreviousButton(false)
            val media = MediaItem.fromUri(mediaItem?.searchText.toString())
            exoPlayer?.setMediaItem(media)
            exoPlayer?.prepare()
            exoPlayer?.play()
        }
        if (AppUtils.isAudioFile(mediaItem?.searchText.toString())) {
            binding?.titleView?.text = mediaItem?.sortKey
            // MediaPlayer.create returns null when the source cannot be prepared, and the safe
            // call on start then does nothing.
            mediaPlayer = MediaPlayer.create(this, Uri.parse(mediaItem?.searchText))
            mediaPlayer?.start()
        }
    }


    override fun onDestroy() {
        exoPlayer?.release()
        mediaPlayer?.release()
        super.onDestroy()
    }
}
