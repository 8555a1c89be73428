/*
 * Lets the user pick the content background of the hosting MubanQrcodeActivity from eight buttons.
 * initViews finds each button through getCachedView and sends every click to handleClick.
 * handleClick matches the clicked view against the same cached lookups and then either passes a
 * mipmap id or -1 to setContentBackground or starts the image picker. The picker's callback is
 * registered in onAttach and hands the decoded file to setContentBackgroundDrawable.
 */
package app.code.fragment

import android.content.Context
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

class ChooseBackgroundFragment : BaseFragment() {
    /**
     * Set in onAttach, and launchPicker does nothing while it is null.
     */
    private var pickerLauncher: ActivityResultLauncher<PickerMediaParameter>? = null
    /**
     * Assigned in initViews by casting the host activity, so a host of any other type throws
     * ClassCastException there.
     */
    private lateinit var mubanActivity: MubanQrcodeActivity
    /**
     * Maps a view id to its looked-up view; it is created lazily and emptied in onDestroyView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override val layoutRes: Int
        get() {
            return R.layout.fragment_choose_background
        }

    override fun initViews() {
        super.initViews()
        mubanActivity = activity as MubanQrcodeActivity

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
        // Views are compared by equality with the cached lookups in branch order, and a click from
        // any other view falls to the empty else.
        when (view) {
            getCachedView(R.id.firstButton) -> {
                mubanActivity.setContentBackground(-1)//no background
            }
            getCachedView(R.id.secondButton) -> {
                launchPicker()
            }
            getCachedView(R.id.thirdButton) -> {
                mubanActivity.setContentBackground(R.mipmap.qrbg1)

            }
            getCachedView(R.id.fourthButton) -> {
                mubanActivity.setContentBackground(R.mipmap.qrbg2)
            }
            getCachedView(R.id.fifthButton) -> {
                mubanActivity.setContentBackground(R.mipmap.qrbg3)

            }
            getCachedView(R.id.sixthButton) -> {
                mubanActivity.setContentBackground(R.mipmap.qrbg4)

            }
            getCachedView(R.id.seventhButton) -> {
                mubanActivity.setContentBackground(R.mipmap.qrbg5)

            }
            getCachedView(R.id.eighthButton) -> {
                mubanActivity.setContentBackground(R.mipmap.qrbg6)

            }
            else -> {}
        }
    }

    private fun launchPicker() {
        // The callback registered in onAttach reads only the first entry of the result list.
        pickerLauncher?.launch(PickerMediaParameter().picture().max(1))
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * A cached entry is returned when present; otherwise the id is searched in the fragment's
     * current view and the result is stored. Before the view exists it returns null without
     * caching. A null lookup result is stored, but because a null entry counts as a miss it is
     * searched again on the next call.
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
        // Registering in onAttach keeps the registration before onCreate, which the Activity
        // Result API requires.
        pickerLauncher = registerForActivityResult(MediaPickContract(), object : ActivityResultCallback<PickerMediaResutl?> {
            override fun onActivityResult(result: PickerMediaResutl?) {
                if(result!!.isPicker()){
                    val model=result.getResultData()!![0]
                    // decodeFile gives null when the file cannot be decoded, and that null is
                    // passed on unchanged.
                    val bitmap = BitmapFactory.decodeFile(model!!.path)
                    mubanActivity.setContentBackgroundDrawable(bitmap)
                }
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
