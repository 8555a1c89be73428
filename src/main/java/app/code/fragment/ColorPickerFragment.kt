/*
 * Lets the user choose the foreground color and the QR code background color for the hosting
 * MubanQrcodeActivity. Each of the two buttons opens a ColorPickerDialog that starts at the last
 * confirmed color for its side. Confirming stores the color here and forwards it to
 * setForegroundColor or setQrcodeBackgroundColor.
 */
package app.code.fragment

import android.graphics.Color
import android.view.View
import com.dingmouren.colorpicker.ColorPickerDialog
import com.dingmouren.colorpicker.OnColorPickerListener
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import san.er.code.R
import san.er.code.activty.MubanQrcodeActivity
import san.er.code.base.BaseFragment

class ColorPickerFragment : BaseFragment() {
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * These are the last confirmed colors, starting as opaque black (0xFF000000) and opaque white
     * (0xFFFFFFFF), and the dialog reopens at them.
     */
    private var foregroundColor=Color.parseColor("#000000")
    private var backgroundColor=Color.parseColor("#ffffff")
    override val layoutRes: Int
        get() {
            return R.layout.fragment_color
        }

    override fun initViews() {
        super.initViews()

        (getCachedView(R.id.foregroundColorButton) as QMUIAlphaImageButton).setOnClickListener(){
           openColorPicker(true)
        }
        (getCachedView(R.id.backgroundColorButton) as QMUIAlphaImageButton).setOnClickListener(){
            openColorPicker(false)
        }
    }

    /**
     * isForeground picks both the dialog's starting color and which field and activity setter
     * receive the confirmed color.
     */
    private fun openColorPicker(isForeground:Boolean) {
       // The false argument leaves out the alpha slider; only onColorConfirm acts on the chosen
       // color.
       val colorPickerDialog=ColorPickerDialog(activity,if(isForeground)foregroundColor else backgroundColor,false,
           object: OnColorPickerListener {
               override fun onColorCancel(dialog: ColorPickerDialog?) {

               }

               override fun onColorChange(dialog: ColorPickerDialog?, color: Int) {

               }

               override fun onColorConfirm(dialog: ColorPickerDialog?, color: Int) {
                   // The activity is cast only at confirm time, so the host must be a
                   // MubanQrcodeActivity.
                   val mubanActivity = activity as MubanQrcodeActivity
                   if(isForeground){
                       updateForegroundColor(color)
                       mubanActivity.setForegroundColor(color)
                   }else{
                       updateBackgroundColor(color)
                       mubanActivity.setQrcodeBackgroundColor(color)
                   }

               }

           })
        colorPickerDialog.show()
    }

    /**
     * The stored value only changes where the dialog starts next time; the activity is updated
     * separately in onColorConfirm.
     */
    fun updateForegroundColor(color:Int){
        foregroundColor=color
    }
    fun updateBackgroundColor(color:Int){
        backgroundColor=color
    }
    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Each id is looked up once while the view lives. It returns null before the view exists, and
     * a null result is stored but searched again on the next call.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = this.view
            if (view == null) {
                return null
            }
            view = view.findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
