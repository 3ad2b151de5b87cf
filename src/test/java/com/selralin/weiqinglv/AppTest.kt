/*
 * Robolectric tests that run the real screens against a local server and poll with waitFor until
 * background loads land. The first test opens a daily-update item, checks the detail image and the
 * overlay-text flow, then points the "site" property at a dead port and expects a failure toast
 * with the dialog closed. The second test switches to the category page and waits for a two-item
 * tag list.
 */
package com.selralin.weiqinglv

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper.getMainLooper
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.selralin.weiqinglv.activty.*
import java.time.Duration.ofSeconds
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class AppTest {
    // Each of up to 99 rounds advances the main looper by a second so posted callbacks run, then
    // sleeps 50 ms for worker threads. It returns the first non-null value or fails.
    private fun <T> waitFor(get: () -> T?): T {
        repeat(99) { shadowOf(getMainLooper()).idleFor(ofSeconds(1)); get()?.let { return it }; Thread.sleep(50) }
        throw AssertionError()
    }

    @Test fun dailyUpdateThenDiyText() {
        val main = buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(2) }.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals((1..3).map { "http://127.0.0.1:8000/$it.png" }, intent.getStringArrayListExtra("imgList"))
        val detail = buildActivity(ImgDetailActivity::class.java, intent).setup().get()
        assertEquals(Color.BLUE, waitFor { detail.findViewById<ImageView>(R.id.image).drawable as BitmapDrawable? }.bitmap.getPixel(0, 0))
        val overlay = detail.findViewById<TextView>(R.id.overlay)
        val confirm = detail.findViewById<ImageView>(R.id.btnConfirm)
        confirm.performClick()
        assertEquals("请先输入文本内容" to "", ShadowToast.getTextOfLatestToast() to "${overlay.text}")
        detail.findViewById<EditText>(R.id.etContent).setText("早安")
        detail.findViewById<ImageView>(R.id.ivWhite).performClick()
        confirm.performClick()
        assertEquals("早安" to Color.WHITE, "${overlay.text}" to overlay.currentTextColor)
        // setProperty returns the previous value, which is put back at the end.
        val site = System.setProperty("site", "http://127.0.0.1:1")
        // The activity is paused and stopped at once, yet the wait below still expects a failure
        // toast and a dismissed dialog.
        buildActivity(MainActivity::class.java).setup().pause().stop()
        waitFor { ShadowToast.getTextOfLatestToast().takeIf { it == "加载失败" && !ShadowDialog.getLatestDialog().isShowing } }
        System.setProperty("site", site)
    }

    @Test fun categoryOpensTagList() {
        val main = buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager>(R.id.pager).currentItem = 1
        main.findViewById<ImageView>(R.id.btnAesthetic).performClick()
        val list = buildActivity(ImgListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().findViewById<RecyclerView>(R.id.list)
        waitFor { list.adapter!!.itemCount.takeIf { it == 2 } }
    }
}
