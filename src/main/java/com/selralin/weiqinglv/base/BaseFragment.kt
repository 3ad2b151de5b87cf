/*
 * Base for fragments that inflate getLayoutId(), then call setupViews and initData once the view
 * exists, and onLazyLoad on every resume. showLoading and hideLoading wrap a loading tip dialog.
 */
package com.selralin.weiqinglv.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

abstract class BaseFragment : Fragment() {
    /**
     * Only showLoading sets this field. Calling hideLoading before any showLoading throws, and
     * each showLoading replaces the earlier dialog reference.
     */
    private lateinit var loading: QMUITipDialog
    abstract fun getLayoutId(): Int
    open fun setupViews() {}
    open fun initData() {}
    open fun onLazyLoad() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View = inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, state: Bundle?) {
        setupViews()
        initData()
    }

    override fun onResume() {
        super.onResume()
        onLazyLoad()
    }

    fun showLoading(msg: String) {
        loading = QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(msg).create()
        loading.show()
    }

    fun hideLoading() = loading.dismiss()
}
