package san.er.code.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base of the editor's tab pages: inflates layoutRes and runs initViews once the view exists.
 */
abstract class BaseFragment : Fragment() {
    abstract val layoutRes: Int

    /**
     * attachToRoot is false because the fragment host adds the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, including after the view is recreated, not once per
        // fragment.
        initViews()
    }

    open fun initViews() {
    }
}
