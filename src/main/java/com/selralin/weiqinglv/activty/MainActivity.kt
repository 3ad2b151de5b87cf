/*
 * Uses a ViewPager built in code as the whole screen, paging between DailyUpdateFragment and
 * CategoryFragment.
 */
package com.selralin.weiqinglv.activty

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.selralin.weiqinglv.R
import com.selralin.weiqinglv.fragment.CategoryFragment
import com.selralin.weiqinglv.fragment.DailyUpdateFragment

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ViewPager(this).apply {
            // FragmentPagerAdapter places its fragments in the container by id, so the pager needs
            // one; the test also finds it by R.id.pager.
            id = R.id.pager
            // With this behavior only the visible page is resumed, so onResume-driven loading runs
            // per page.
            adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = 2
                override fun getItem(position: Int) = if (position == 0) DailyUpdateFragment() else CategoryFragment()
            }
        })
    }
}
