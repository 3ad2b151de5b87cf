/*
 * Loads each remote image on its own new thread and binds a list of URLs to 300-pixel-tall cells,
 * passing taps to one listener.
 */
package com.selralin.weiqinglv.adapter

import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import java.net.URL

fun loadImage(view: ImageView, url: String) = Thread {
    try {
        // Any network or decode failure is swallowed and the view keeps what it had; decodeStream
        // can also yield null, which clears the view.
        val bitmap = URL(url).openStream().use(BitmapFactory::decodeStream)
        view.post { view.setImageBitmap(bitmap) }
    } catch (e: Exception) {
    }
}.start()

class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data = listOf<String>()
    // Must be set before any cell is tapped, since reading an unset lateinit throws.
    private lateinit var listener: (ImageAdapter, View, Int) -> Unit

    fun setOnItemClickListener(listener: (ImageAdapter, View, Int) -> Unit) {
        this.listener = listener
    }

    fun setData(list: List<String>) {
        data = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as ImageView
        // Clears the bitmap a recycled cell still shows before its new load starts.
        view.setImageBitmap(null)
        loadImage(view, data[position])
        // adapterPosition is read at click time, so it reflects moves made after binding.
        view.setOnClickListener { listener(this, view, holder.adapterPosition) }
    }
}
