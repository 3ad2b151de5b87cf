/*
 * Turns a grid of category image buttons into launch points for ImgListActivity. setupViews sets
 * the top bar title, then gives each of the six buttons a click listener that starts
 * ImgListActivity with two string extras, "title" and "tag". Nothing is loaded here, since
 * onLazyLoad and initData are empty. The buttons differ only in the pair of strings they hand on.
 */
package com.selralin.weiqinglv.fragment

import com.selralin.weiqinglv.R
import com.selralin.weiqinglv.activty.ImgListActivity
import com.selralin.weiqinglv.base.BaseFragment
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.startActivity

class CategoryFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.fragment_tab3
    override fun onLazyLoad() {}
    override fun initData() {}
    override fun setupViews() {
        super.setupViews()
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("分类")
        //壁纸分类
        //1
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnScenery).setOnClickListener {
            // Anko's startActivity puts each pair into the launching Intent as an extra under its
            // key, so the receiving screen gets both strings.
            requireActivity().startActivity<ImgListActivity>("title" to "风景", "tag" to "自然")
        }
        //2
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnLove).setOnClickListener {
            requireActivity().startActivity<ImgListActivity>("title" to "爱情", "tag" to "爱情")
        }
        //3
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnAnime).setOnClickListener {
            requireActivity().startActivity<ImgListActivity>("title" to "动漫", "tag" to "动漫")
        }
        //4
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnAesthetic).setOnClickListener {
            // The tag differs from the title here, as it does for the first and fifth buttons, so
            // the heading shown and the value sent as "tag" are separate strings.
            requireActivity().startActivity<ImgListActivity>("title" to "唯美", "tag" to "静物")
        }
        //5
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnHealing).setOnClickListener {
            requireActivity().startActivity<ImgListActivity>("title" to "治愈", "tag" to "治愈系")
        }
        //6
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnCartoon).setOnClickListener {
            requireActivity().startActivity<ImgListActivity>("title" to "卡通", "tag" to "卡通")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
