package san.er.code;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

public class MainActivity_ViewBinding implements Unbinder {

    /**
     * Each clickable view routes to onViewClick, which branches on the view id; a view added to
     * the switch in MainActivity also needs a listener here.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        target.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // These lookups require the views to exist in the layout; a missing id fails during
        // binding instead of on click.
        View view = c.b(source, R.id.img2text, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        view = c.b(source, R.id.scan, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        view = c.b(source, R.id.head, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        view = c.b(source, R.id.menu1, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        view = c.b(source, R.id.menu2, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        view = c.b(source, R.id.menu3, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        view = c.b(source, R.id.menu4, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        // menu6 and menu5 are bound in that order; the order does not matter because dispatch is
        // by id.
        view = c.b(source, R.id.menu6, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        view = c.b(source, R.id.menu5, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
    }

}
