/*
 * Shows a two-column grid of image URLs scraped from list pages of siteUrl, and opens
 * ImgDetailActivity when an item is tapped. setupViews builds the adapter and RecyclerView first
 * and only then calls loadImageUrls, which fetches and parses the pages with Jsoup on a new
 * thread. imageUrls is the shared state: the worker fills it, a post to the main thread hands it
 * to the adapter, and the click listener passes the same list along with the tapped position.
 */
package com.selralin.weiqinglv.fragment

import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selralin.weiqinglv.R
import com.selralin.weiqinglv.activty.ImgDetailActivity
import com.selralin.weiqinglv.base.BaseFragment
import com.selralin.weiqinglv.adapter.ImageAdapter
import com.selralin.weiqinglv.decoration.GridSpacingItemDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.startActivity
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.io.IOException

// The site the image lists are read from; the `site` property points it elsewhere.
val siteUrl: String get() = System.getProperty("site", "https://www.mmonly.cc")

class DailyUpdateFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.fragment_tab2
    override fun initData() {}
    private lateinit var adapter : ImageAdapter
    private val imageUrls = ArrayList<String>()

    private object NoOpRunnable : Runnable {
        override fun run() {}
    }

    // Scrapes the image URLs of the first three list pages on a background thread
    private fun loadImageUrls() {
        // The indicator is shown on the calling thread before the worker starts, and both the
        // success and failure paths later post hideLoading.
        showLoading("")
        Thread(
            object : Runnable {
                override fun run() {
                    try {
                        for (i in 1..3) {
                            val doc: Document = Jsoup.connect("$siteUrl/ktmh/list_28_$i.html").get()

                            var images = doc.select("div.listlbc_cont_l")
                                .select("div.img")

                            for (element in images) {
                                // Each matching div.img adds one entry, taken from the img's
                                // "original" attribute rather than its src.
                                val link = element.select("a").select("img").attr("original")
                                imageUrls.add(link)
                            }

                        }
                        // The adapter is updated through post so that it runs on the main thread.
                        // If the fragment's view is already gone, view is null and nothing is
                        // posted.
                        view?.findViewById<RecyclerView>(R.id.list)?.post(object : Runnable{
                            override fun run() {
                                adapter.setData(imageUrls)
                            }
                        })
                        // The indicator stays up for 2000 ms after the data update is queued,
                        // whether or not the images have drawn by then.
                        view?.findViewById<RecyclerView>(R.id.list)?.postDelayed(object : Runnable {
                            override fun run() {
                                hideLoading()
                            }
                        } , 2000)


                    } catch (e: IOException) {
                        // A failed page ends the loop; URLs from earlier pages stay in imageUrls.
                        e.printStackTrace()
                        view?.post { hideLoading(); Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show() }
                    }
                }
            }).start()
    }


    override fun setupViews() {
        super.setupViews()
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("每日更新")
        adapter = ImageAdapter().apply {
            // position indexes into imageUrls, and the whole list is sent as "imgList", so the
            // detail screen receives every URL.
            setOnItemClickListener { _, _, position ->
                requireActivity().startActivity<ImgDetailActivity>("position" to position ,"imgList" to imageUrls)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = GridLayoutManager(activity, 2)
            addItemDecoration(GridSpacingItemDecoration(2, dp2px(activity, 14), dp2px(activity, 14)))
        }.adapter = adapter
        // Loading starts only after adapter is assigned, because the posted update calls
        // adapter.setData.
        loadImageUrls()
    }

    override fun onLazyLoad() {
        // NoOpRunnable does nothing. Loading itself is started from setupViews.
        requireView().findViewById<RecyclerView>(R.id.list).post(NoOpRunnable)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
