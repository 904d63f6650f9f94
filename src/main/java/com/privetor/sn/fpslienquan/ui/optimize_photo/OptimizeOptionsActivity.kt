/*
 * Lets the user pick one of four compression presets for a single image, shows the image and its
 * file size, and runs a trial JPEG compression each time a preset is applied. The settings object
 * is loaded from the shared KvStore when the activity is constructed. applyOption updates it
 * together with the labels and the radio button, and onBackPressed writes it back as JSON, so the
 * photo screen's onResume picks up the change. Each compression goes onto AsyncTask's serial
 * executor, and OptimizeResultCallback receives the result.
 */
package com.privetor.sn.fpslienquan.ui.optimize_photo

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.text.format.Formatter
import com.bumptech.glide.Glide
import com.privetor.sn.fpslienquan.R
import unnamed.CompressSettings
import unnamed.ImageCompressBuilder
import unnamed.ImageCompressTask
import unnamed.ImageCompressor
import com.google.gson.Gson
import unnamed.KvStore
import unnamed.OptimizeOptionsBaseActivity
import unnamed.OptimizeOptionsInjector
import unnamed.OptimizeResultCallback
import unnamed.PresetCheckedListener
import java.io.File

class OptimizeOptionsActivity :
    OptimizeOptionsBaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var filePath: String? = ""

    /**
     * Shared by applyOption, which changes it, and onBackPressed, which saves it, so both must
     * work on the same instance.
     */
    var options: CompressSettings

    init {
        // Members are injected from the activity's component once it has a context.
        addOnContextAvailableListener(OptimizeOptionsInjector(this))
        // Create the shared store on first use
        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        // Loaded at construction, so the options exist before initView reads qualityPresetId.
        options = KvStore.instance!!.loadOptimizeOptions()
    }

    override fun initView(savedInstanceState: Bundle?) {
        filePath = intent.getStringExtra("extra_data")
        val file = File(filePath.toString())
        Glide.with(this).asDrawable().load(file).into(binding?.previewImage!!)
        // File.length() gives 0 for a file that does not exist, so such a file shows a size of
        // zero.
        binding?.fileSizeText?.text = Formatter.formatShortFileSize(this, file.length())

        // A null preset id becomes 0, which matches no branch, so the loaded quality stays
        // unchanged and a compression still starts with it.
        applyOption(options.qualityPresetId ?: 0)
        // The listener is attached after the first applyOption, so the first check of a radio
        // button happens before any listener is registered.
        binding?.presetGroup?.setOnCheckedChangeListener(PresetCheckedListener(this))
    }

    override fun getLayoutId(): Int = R.layout.ax

    @SuppressLint("SetTextI18n")
    fun applyOption(value: Int) {
        // Each branch sets the displayed scale, quality and size, the stored quality and label,
        // and the checked button; for example, rb_moderate stores quality 90 with the label
        // "1.25x". A value that matches no branch changes nothing here.
        when (value) {
            R.id.rb_aggressive -> {
                binding?.scaleText?.text = "0.75x"
                binding?.qualityText?.text = "70%"
                binding?.sizeText?.text = "95%"
                options.quality = 70
                options.qualityLabel = "0.75x"
                options.qualityPresetId = value
                binding?.aggressiveButton?.isChecked = true
            }
            R.id.rb_moderate -> {
                binding?.scaleText?.text = "1.25x"
                binding?.qualityText?.text = "90%"
                binding?.sizeText?.text = "80%"
                options.quality = 90
                options.qualityLabel = "1.25x"
                options.qualityPresetId = value
                binding?.moderateButton?.isChecked = true
            }
            R.id.rb_hight -> {
                binding?.scaleText?.text = "1x"
                binding?.qualityText?.text = "85%"
                binding?.sizeText?.text = "90%"
                options.quality = 85
                options.qualityLabel = "1x"
                options.qualityPresetId = value
                binding?.highButton?.isChecked = true
            }
            R.id.rb_low -> {
                binding?.scaleText?.text = "1.5x"
                binding?.qualityText?.text = "95%"
                binding?.sizeText?.text = "70%"
                options.quality = 95
                options.qualityLabel = "1.5x"
                options.qualityPresetId = value
                binding?.lowButton?.isChecked = true
            }
        }

        // Output folder for the compressed preview
        val compressDir = File(Environment.getExternalStorageDirectory(), "TurboBoost/OptimizerPhoto")
        // The folder is created only if it is missing, and it happens on every call because every
        // preset change compresses again.
        if (!compressDir.exists()) {
            compressDir.mkdirs()
        }
        val builder = ImageCompressBuilder.create(this, File(filePath.toString())).apply {
            format = Bitmap.CompressFormat.JPEG
            // Takes the quality from the branch that just ran, so the trial output matches the
            // selected preset.
            quality = this@OptimizeOptionsActivity.options.quality
            outputDir = compressDir.absolutePath
            callback = OptimizeResultCallback(this@OptimizeOptionsActivity)
        }
        val compressor = ImageCompressor()
        builder.prepare(compressor)
        // The serial executor runs queued tasks one at a time, so quick preset changes queue up
        // rather than compress at once.
        AsyncTask.SERIAL_EXECUTOR.execute(ImageCompressTask(compressor))
    }

    override fun onBackPressed() {
        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        // The whole settings object is saved as JSON under "key_optimize_options" before the
        // screen closes.
        KvStore.instance!!.mmkv.putString(
            "key_optimize_options",
            Gson().toJson(
                options,
                CompressSettings::class.java
            )
        )
        // Handing off to the dispatcher after saving keeps the normal back behaviour.
        onBackPressedDispatcher.onBackPressed()
    }
}
