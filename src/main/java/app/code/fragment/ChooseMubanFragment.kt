/*
 * Lets the user pick the header background of the hosting MubanQrcodeActivity from eight buttons,
 * each mapped to a resource id. initViews finds the buttons through getCachedView and routes every
 * click to handleClick, which chooses the id and passes it to setHeaderBackground. Cached views
 * are dropped in onDestroyView.
 */
package app.code.fragment

import android.view.View
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import san.er.code.R
import san.er.code.activty.MubanQrcodeActivity
import san.er.code.base.BaseFragment

class ChooseMubanFragment : BaseFragment() {
    private var viewCache: HashMap<Int, View?>? = null

    override val layoutRes: Int
        get() {
            return R.layout.fragment_choose_muban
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
        // Cast on each click, so a host of another type throws ClassCastException here.
        val mubanActivity = activity as MubanQrcodeActivity
        // Stays -1 for the first button, so that click calls setHeaderBackground(-1). The second
        // to eighth buttons map to muban1 through muban7.
        var resid = -1
        // A view that matches none of the buttons returns before setHeaderBackground is called.
        when (view) {
            getCachedView(R.id.firstButton) -> {

            }
            getCachedView(R.id.secondButton) -> {
                resid = R.mipmap.muban1
            }
            getCachedView(R.id.thirdButton) -> {
                resid = R.mipmap.muban2

            }
            getCachedView(R.id.fourthButton) -> {
                resid = R.mipmap.muban3

            }
            getCachedView(R.id.fifthButton) -> {
                resid = R.mipmap.muban4

            }
            getCachedView(R.id.sixthButton) -> {
                resid = R.mipmap.muban5

            }
            getCachedView(R.id.seventhButton) -> {
                resid = R.mipmap.muban6

            }
            getCachedView(R.id.eighthButton) -> {
                resid = R.mipmap.muban7

            }
            else -> return
        }
        mubanActivity.setHeaderBackground(resid)
    }


    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Each id is searched once per view lifetime. Before the view exists it returns null without
     * caching, and a null lookup is retried next time because a null entry counts as a miss.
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
        // Clearing drops references into the destroyed hierarchy, so a recreated view is looked up
        // fresh.
        clearViewCache()
    }
}
