/*
 * Shows the image at index "position" of the "imgList" extra and lets callers set an overlay's
 * text and color; ImgDetailActivity only inherits this.
 */
package com.selralin.weiqinglv.activty

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.selralin.weiqinglv.R
import com.selralin.weiqinglv.adapter.loadImage

open class BizhiDiyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diy)
        // A missing "imgList" extra throws here, while a missing position falls back to 0.
        loadImage(findViewById(R.id.image), intent.getStringArrayListExtra("imgList")!![intent.getIntExtra("position", 0)])
    }

    fun applyText(text: String, color: Int) = findViewById<TextView>(R.id.overlay).run {
        setText(text)
        setTextColor(color)
    }
}

class ImgDetailActivity : BizhiDiyActivity()
