/*
 * Insets grid cells so that the columns share columnSpacing and every row after the first gets
 * rowSpacing above it.
 */
package com.selralin.weiqinglv.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spanCount: Int, private val columnSpacing: Int, private val rowSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // For example, with spanCount 2 and spacing 20, column 0 gets left 0 and right 10, and
        // column 1 gets left 10 and right 0.
        outRect.set(column * columnSpacing / spanCount, if (position < spanCount) 0 else rowSpacing, columnSpacing - (column + 1) * columnSpacing / spanCount, 0)
    }
}
