/*
 * A SeekBar used as a hue slider. Each progress value from 0 to 360 maps to a fully saturated,
 * full-brightness color, which is reported to the listener on every change.
 */
package com.selralin.weiqinglv.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.SeekBar

class ColorPickerView(context: Context, attrs: AttributeSet?) : SeekBar(context, attrs) {
    interface ColorChangeListener {
        fun onColorChanged(color: Int)
    }

    private fun hue(degrees: Int) = Color.HSVToColor(floatArrayOf(degrees.toFloat(), 1f, 1f))

    init {
        max = 360
        // Seven stops, from 0 to 360 degrees in 60-degree steps, so the rainbow background lines
        // up with progress.
        background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, IntArray(7) { hue(it * 60) })
    }

    fun setColorChangeListener(listener: ColorChangeListener) = setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = listener.onColorChanged(hue(progress))
        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })
}
