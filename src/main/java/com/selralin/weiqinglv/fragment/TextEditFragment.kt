/*
 * Lets the user type text, choose its colour, and send both to the host BizhiDiyActivity.
 * textColor is the shared state: the black and white buttons and the ColorPickerView each
 * overwrite it and recolour the EditText at once. The confirm button reads whichever value was set
 * last. setupViews must run before submitText, because it assigns mubanActivity.
 */
package com.selralin.weiqinglv.fragment

import android.graphics.Color
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.selralin.weiqinglv.R
import com.selralin.weiqinglv.activty.BizhiDiyActivity
import com.selralin.weiqinglv.base.BaseContentFragment
import com.selralin.weiqinglv.view.ColorPickerView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton

class TextEditFragment : BaseContentFragment() {
    override fun getLayoutId() = R.layout.fragment_text
    private var textColor = Color.BLACK //文本颜色 默认黑色
    private lateinit var mubanActivity : BizhiDiyActivity

    override fun setupViews() {
        super.setupViews()
        // The cast fails at runtime if the host is any other activity or if activity is null.
        mubanActivity = activity as BizhiDiyActivity
        //确认按钮
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnConfirm).setOnClickListener{
            submitText()
        }
        //黑色按钮
        requireView().findViewById<ImageView>(R.id.ivBlack).setOnClickListener{
            textColor = Color.BLACK
            requireView().findViewById<EditText>(R.id.etContent).setTextColor(textColor)
        }
        //白色按钮
        requireView().findViewById<ImageView>(R.id.ivWhite).setOnClickListener{
            textColor = Color.WHITE
            requireView().findViewById<EditText>(R.id.etContent).setTextColor(textColor)
        }

        //颜色滑块
        requireView().findViewById<ColorPickerView>(R.id.colorPicker).setColorChangeListener(object : ColorPickerView.ColorChangeListener{
            override fun onColorChanged(color: Int) {
                textColor = color
                requireView().findViewById<EditText>(R.id.etContent).setTextColor(textColor)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    //提交文本
    private fun submitText() {
        val text =  requireView().findViewById<EditText>(R.id.etContent)
        val text_str = text.text.toString()
        // Only an empty string is rejected. Text made only of spaces has a length above zero and
        // is passed on.
        if (text_str.length == 0){
            Toast.makeText(activity, "请先输入文本内容", Toast.LENGTH_SHORT).show()
            return
        }
        // If the user taps white and then moves the slider, the slider's colour is the one sent,
        // because every choice overwrites textColor.
        mubanActivity.applyText(text_str, textColor)
    }
}
