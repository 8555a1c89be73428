package san.er.code.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import san.er.code.R;

public class AboutActivity_ViewBinding implements Unbinder {

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        // Binds the layout id "topbar" to the field topBar; the spelling differs from the field
        // name.
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", com.qmuiteam.qmui.widget.QMUITopBarLayout.class);
        target.tvVersion = c.c(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    }

}
