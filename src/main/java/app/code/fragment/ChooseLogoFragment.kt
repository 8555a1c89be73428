/*
 * Lets the user set the logo bitmap of the hosting MubanQrcodeActivity from eight buttons.
 * initViews wires each button, found through getCachedView, to handleClick. handleClick decodes a
 * bundled mipmap into a Bitmap, sends null for the first button, or starts the image picker for
 * the second. Picked images arrive later in the callback registered in onAttach, which decodes the
 * chosen file and also calls setLogoBitmap. The view cache is cleared in onDestroyView so that a
 * recreated view is looked up again.
 */
package app.code.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import san.er.code.R
import san.er.code.activty.MubanQrcodeActivity
import san.er.code.base.BaseFragment
import san.er.code.entity.PickerMediaParameter
import san.er.code.entity.PickerMediaResutl
import san.er.code.view.MediaPickContract

class ChooseLogoFragment : BaseFragment() {
    /**
     * Id-to-view cache, filled lazily by getCachedView and emptied when the view is destroyed.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Registered in onAttach; until then it is null and launchPicker does nothing.
     */
    private var pickerLauncher: ActivityResultLauncher<PickerMediaParameter>? = null

    override val layoutRes: Int
        get() {
            return R.layout.fragment_choose_logo
        }

    override fun initViews() {
        super.initViews()

        (getCachedView(R.id.firstButton) as QMUIAlphaImageButton).setOnClickListener(::handleClick)
        (getCachedView(R.id.secondButton) as QMUIAlphaImageButton).setOnClickListener(::handleClick)
        (getCachedView(R.id.thirdButton) as QMUIAlphaImageButton).setOnClickListener(::handleClick)
        (getCachedView(R.id.fourthButton) as QMUIAlphaImageButton).setOnClickListener(::handleClick)
        (getCachedView(R.id.fifthButton) as QMUIAlphaImageButton).setOnClickListener(::handleClick)
        (getCachedView(R.id.sixthButton) as QMUIAlphaImageButton).setOnClickListener(::handleClick)
        (getCachedView(R.id.seventhButton) as QMUIAlphaImageButton).setOnClickListener(::handleClick)
        (getCachedView(R.id.eighthButton) as QMUIAlphaImageButton).setOnClickListener(::handleClick)
    }

    private fun handleClick(view: View) {
        // Cast on every click, so the host must be a MubanQrcodeActivity or the click throws
        // ClassCastException.
        val mubanActivity = activity as MubanQrcodeActivity
        // Stays null for the first button, so that click calls setLogoBitmap(null).
        var logo: Bitmap? = null
        when (view) {
            getCachedView(R.id.firstButton) -> {

            }
            getCachedView(R.id.secondButton) -> {
                launchPicker(mubanActivity)
                // Returning here skips setLogoBitmap for now, and the picked image is applied in
                // the onAttach callback instead.
                return
            }
            getCachedView(R.id.thirdButton) -> {
                // Each click decodes the resource again, so every click produces a new Bitmap.
                logo = BitmapFactory.decodeResource(resources, R.mipmap.ic_zhifubao)
            }
            getCachedView(R.id.fourthButton) -> {
                logo = BitmapFactory.decodeResource(resources, R.mipmap.ic_weixin)
            }
            getCachedView(R.id.fifthButton) -> {
                logo = BitmapFactory.decodeResource(resources, R.mipmap.ic_qq)
            }
            getCachedView(R.id.sixthButton) -> {
                logo = BitmapFactory.decodeResource(resources, R.mipmap.ic_pyq)
            }
            getCachedView(R.id.seventhButton) -> {
                logo = BitmapFactory.decodeResource(resources, R.mipmap.ic_weibo)
            }
            getCachedView(R.id.eighthButton) -> {
                logo = BitmapFactory.decodeResource(resources, R.mipmap.ic_dd)
            }
            else -> return
        }
        // Reached only for the first button and for the third to eighth buttons.
        mubanActivity.setLogoBitmap(logo)
    }

    /**
     * The mubanActivity argument is not read; the launcher is null until onAttach has run.
     */
    private fun launchPicker(mubanActivity: MubanQrcodeActivity) {
        pickerLauncher?.launch(PickerMediaParameter().picture().max(1))
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * The lookup is done once per id while the view lives. It returns null before the view exists,
     * and a null result is stored but retried, since a null entry counts as a miss.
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


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs in onAttach, before onCreate, as the Activity Result API requires. Only the
        // first item of the result list is read.
        pickerLauncher = registerForActivityResult(MediaPickContract(), object : ActivityResultCallback<PickerMediaResutl?> {
            override fun onActivityResult(result: PickerMediaResutl?) {
                if(result!!.isPicker()){
                    val model=result.getResultData()!![0]
                    // decodeFile returns null for a file it cannot decode, and setLogoBitmap then
                    // receives null.
                    val bitmap = BitmapFactory.decodeFile(model!!.path)
                    // The picked image becomes the QR logo.
                    val mubanActivity=activity as MubanQrcodeActivity
                    mubanActivity.setLogoBitmap(bitmap)
                }
            }
        })

    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
