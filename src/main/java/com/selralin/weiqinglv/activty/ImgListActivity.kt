/*
 * Builds a two-column image grid for one tag. A background thread fetches the tag page under
 * siteUrl, collects each item's "original" image attribute into imageUrls, and then posts the list
 * to the adapter. Tapping a cell opens ImgDetailActivity with that position.
 */
package com.selralin.weiqinglv.activty

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.selralin.weiqinglv.R
import com.selralin.weiqinglv.adapter.ImageAdapter
import com.selralin.weiqinglv.fragment.siteUrl
import org.jetbrains.anko.startActivity
import org.jsoup.Jsoup
import java.io.IOException

class ImgListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_tab2)
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle(intent.getStringExtra("title"))
        val imageUrls = ArrayList<String>()
        val adapter = ImageAdapter()
        // The lambda captures imageUrls itself, so the detail screen gets whatever the fetch has
        // filled in by the time of the tap.
        adapter.setOnItemClickListener { _, _, position -> startActivity<ImgDetailActivity>("position" to position, "imgList" to imageUrls) }
        val list = findViewById<RecyclerView>(R.id.list)
        list.layoutManager = GridLayoutManager(this, 2)
        list.adapter = adapter
        Thread {
            try {
                Jsoup.connect("$siteUrl/tag/${intent.getStringExtra("tag")}/").get()
                    .select("div.listlbc_cont_l div.img").mapTo(imageUrls) { it.select("a img").attr("original") }
                // The adapter must be updated on the UI thread, hence the post; setData keeps this
                // same list rather than a copy.
                list.post { adapter.setData(imageUrls) }
            } catch (e: IOException) {
            }
        }.start()
    }
}
