/*
 * Collects a four-digit PIN from an on-screen keypad and reports it once it is complete. Keypad
 * clicks either feed addDigit or remove the last digit. Each change refreshes the four dot images
 * so that one dot is selected per entered digit. When the fourth digit arrives, the PIN string
 * goes to the listener set through setICallBackItem, and further digits are ignored until reset or
 * a deletion frees a place.
 */
package com.privetor.sn.fpslienquan.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import unnamed.MessageListener
import unnamed.ViewAppLockPinBinding

class PinLockView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    lateinit var binding: ViewAppLockPinBinding
    /**
     * Holds the digits entered so far; its length stays at four or less, and reset replaces it
     * rather than clearing it.
     */
    private var stringBuilder: StringBuilder
    private var dots: MutableList<AppCompatImageView> = mutableListOf()
    private var callback: MessageListener<String>? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ViewAppLockPinBinding.inflate(layoutInflater)
        addView(binding.root)
        stringBuilder = StringBuilder()

        dots.add(binding.ivDotOne)
        dots.add(binding.ivDotTwo)
        dots.add(binding.ivDotThree)
        dots.add(binding.ivDotFour)

        val digitListClick = View.OnClickListener { view ->
            when (view.id) {
                binding.button1.id -> addDigit("1")
                binding.button2.id -> addDigit("2")
                binding.button3.id -> addDigit("3")
                binding.button4.id -> addDigit("4")
                binding.button5.id -> addDigit("5")
                binding.button6.id -> addDigit("6")
                binding.button7.id -> addDigit("7")
                binding.button8.id -> addDigit("8")
                binding.button9.id -> addDigit("9")
                binding.button10.id -> addDigit("0")
                // button11 acts as delete; after deleting from a full PIN, a new digit completes
                // it again and fires the callback once more, so 1234, then delete, then 5 reports
                // 1235.
                binding.button11.id -> {
                    if (stringBuilder.isNotEmpty()) {
                        stringBuilder.deleteCharAt(stringBuilder.length - 1)
                        updateDots()
                    }
                }

            }
        }

        binding.button1.setOnClickListener(digitListClick)
        binding.button2.setOnClickListener(digitListClick)
        binding.button3.setOnClickListener(digitListClick)
        binding.button4.setOnClickListener(digitListClick)
        binding.button5.setOnClickListener(digitListClick)
        binding.button6.setOnClickListener(digitListClick)
        binding.button7.setOnClickListener(digitListClick)
        binding.button8.setOnClickListener(digitListClick)
        binding.button9.setOnClickListener(digitListClick)
        binding.button10.setOnClickListener(digitListClick)
        binding.button11.setOnClickListener(digitListClick)
    }

    fun addDigit(digit: String) {
        if (stringBuilder.length >= 4) {
            return
        }

        stringBuilder.append(digit)
        updateDots()

        // Only the append that makes the length exactly four notifies, so the callback fires once
        // per completed entry.
        if (stringBuilder.length == 4) {
            callback?.onItemClick(stringBuilder.toString())
            return
        }
    }

    fun reset() {
        stringBuilder = StringBuilder()
        updateDots()
    }

    fun updateDots() {
        if (stringBuilder.length > 4) {
            callback?.onItemClick(stringBuilder.toString())
        } else {
            // Each dot is first cleared and then selected when its index is below the digit count,
            // so with two digits dots 0 and 1 are selected and dots 2 and 3 are not.
            dots.forEachIndexed { index, imageView ->
                imageView.isSelected = false
                if (index <= stringBuilder.length - 1) {
                    imageView.isSelected = true
                }
            }
        }
    }

    companion object {
        val defaultValue = 0
    }

    fun setICallBackItem (callback: MessageListener<String>?) {
        this.callback = callback
    }
}
