/*
 * Lets the user type text and pick a color, and hands both to the hosting MubanQrcodeActivity.
 * submitText sends non-empty input as the activity's title. Confirming the picker sends the color
 * to the activity and recolors the input field, and textColor keeps the last confirmed color for
 * the next dialog.
 */
package app.code.fragment

import android.graphics.Color
import android.widget.Toast
import android.view.View
import android.widget.EditText
import com.dingmouren.colorpicker.ColorPickerDialog
import com.dingmouren.colorpicker.OnColorPickerListener
import san.er.code.R
import san.er.code.activty.MubanQrcodeActivity
import san.er.code.base.BaseFragment

class TextQrFragment : BaseFragment() {

    /**
     * Opaque black until a color is confirmed; it seeds each new picker dialog.
     */
    private var textColor = Color.parseColor("#000000")
    private lateinit var mubanActivity: MubanQrcodeActivity

    override val layoutRes: Int
        get() = R.layout.fragment_text

    override fun initViews() {
        super.initViews()
        // Any other host activity makes this cast throw, and both click handlers rely on it.
        mubanActivity = this.activity as MubanQrcodeActivity

        requireView().findViewById<View>(R.id.bt_text_color)!!.setOnClickListener {
            pickColor()
        }

        requireView().findViewById<View>(R.id.ibt_submit)!!.setOnClickListener {
            submitText()
        }

    }

    private fun submitText() {
        val text = requireView().findViewById<EditText>(R.id.etContent)!!.text.toString()
        // Empty input only shows a short toast and leaves the title unchanged; whitespace-only
        // text still passes.
        if (text.isEmpty()) {
            Toast.makeText(activity, "请先输入文本内容", Toast.LENGTH_SHORT).show()
            return
        }
        mubanActivity.setTitleText(text)
    }

    private fun pickColor() {
        // Only the confirming callback changes state; cancel and change ignore their events.
        ColorPickerDialog(activity, textColor, false, object : OnColorPickerListener {
            override fun onColorCancel(picker: ColorPickerDialog) {
            }

            override fun onColorChange(picker: ColorPickerDialog, color: Int) {
            }

            // Confirmed color: remember it and apply it to the activity and the text field
            override fun onColorConfirm(picker: ColorPickerDialog, color: Int) {
                textColor = color
                mubanActivity.setTitleColor(color)
                requireView().findViewById<EditText>(R.id.etContent)!!.setTextColor(color)
            }
        }).show()
    }

}
