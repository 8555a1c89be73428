package app.code.fragment

import android.view.View
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import san.er.code.R
import san.er.code.ViewIds
import san.er.code.activty.MubanQrcodeActivity
import san.er.code.base.BaseFragment

/**
 * Fragment whose buttons choose the header background: none, or one of seven muban images.
 */
class ChooseMubanFragment : BaseFragment() {
    private var viewCache: HashMap<Int, View?>? = null

    override val layoutRes: Int
        get() {
            return R.layout.fragment_choose_muban
        }

    override fun initViews() {
        super.initViews()

        (getCachedView(ViewIds.firstButton) as QMUIAlphaImageButton).setOnClickListener(::handleClick)
        (getCachedView(ViewIds.secondButton) as QMUIAlphaImageButton).setOnClickListener(::handleClick)
        (getCachedView(ViewIds.thirdButton) as QMUIAlphaImageButton).setOnClickListener(::handleClick)
        (getCachedView(ViewIds.fourthButton) as QMUIAlphaImageButton).setOnClickListener(::handleClick)
        (getCachedView(ViewIds.fifthButton) as QMUIAlphaImageButton).setOnClickListener(::handleClick)
        (getCachedView(ViewIds.sixthButton) as QMUIAlphaImageButton).setOnClickListener(::handleClick)
        (getCachedView(ViewIds.seventhButton) as QMUIAlphaImageButton).setOnClickListener(::handleClick)
        (getCachedView(ViewIds.eighthButton) as QMUIAlphaImageButton).setOnClickListener(::handleClick)
    }

    private fun handleClick(view: View) {
        val headerModel = activity as MubanQrcodeActivity
        // -1 stays when the first button is clicked and is passed to setHeaderBackground as "no
        // template".
        var resid = -1
        // Each branch compares the clicked view by identity with a cached button.
        when (view) {
            getCachedView(ViewIds.firstButton) -> {

            }
            getCachedView(ViewIds.secondButton) -> {
                resid = R.mipmap.muban1
            }
            getCachedView(ViewIds.thirdButton) -> {
                resid = R.mipmap.muban2

            }
            getCachedView(ViewIds.fourthButton) -> {
                resid = R.mipmap.muban3

            }
            getCachedView(ViewIds.fifthButton) -> {
                resid = R.mipmap.muban4

            }
            getCachedView(ViewIds.sixthButton) -> {
                resid = R.mipmap.muban5

            }
            getCachedView(ViewIds.seventhButton) -> {
                resid = R.mipmap.muban6

            }
            getCachedView(ViewIds.eighthButton) -> {
                resid = R.mipmap.muban7

            }
            else -> return
        }
        headerModel.setHeaderBackground(resid)
    }


    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Caches findViewById results per id; null when the view does not exist yet or was destroyed.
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
        // Emptied so lookups after view recreation find the new views.
        clearViewCache()
    }
}
