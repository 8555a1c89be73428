/*
 * Business card form that checks that name and phone are filled in, joins all six fields into one
 * labelled multi-line text, hands it to the template QR screen and then closes itself. Views are
 * fetched through findCachedView, which keeps findViewById results in a map keyed by id.
 */
package san.er.code.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import san.er.code.R;
import san.er.code.ad.BaseAdActivity;

/**
 * 生成名片
 **/
public final class BusinessCardActivity extends BaseAdActivity {
    /**
     * Created on the first lookup; maps view ids to views found earlier.
     */
    private HashMap viewCache;

    public final void generateClick(View v) {
        // Only name and phone are required; company, position, email and address may be empty and
        // still appear as labels with nothing after them.
        if (((EditText) this.findCachedView(R.id.etName)).getText().toString().length() == 0)
            Toast.makeText(this.activity, "请输入姓名", Toast.LENGTH_SHORT).show();
        else if (((EditText) this.findCachedView(R.id.etTel)).getText().toString().length() == 0)
            Toast.makeText(this.activity, "请输入电话", Toast.LENGTH_SHORT).show();
        else {
            String name = ((EditText) this.findCachedView(R.id.etName)).getText().toString();
            String tel = ((EditText) this.findCachedView(R.id.etTel)).getText().toString();
            String company = ((EditText) this.findCachedView(R.id.etCompany)).getText().toString();
            String position = ((EditText) this.findCachedView(R.id.etPosition)).getText().toString();
            String email = ((EditText) this.findCachedView(R.id.etEmail)).getText().toString();
            // Example: name A and phone 1 with the rest empty gives six lines, each a label
            // followed by its value, and the last one ends in a newline.
            String msg = (("姓名：" + name + "\n电话：" + tel + "\n公司：" + company + "\n") + "职位：" + position + "\n邮箱：" + email + "\n地址：" + ((EditText) this.findCachedView(R.id.etAddr)).getText()) + "\n";
            MubanQrcodeActivity.Companion.start(this.activity, msg);
            // Finishing here means that going back from the QR screen skips this form.
            this.finish();
        }

    }

    protected int getLayoutId() {
        return R.layout.activity_business_card;
    }

    protected void initView() {
        ((QMUITopBarLayout) this.findCachedView(R.id.topbar)).setTitle("名片");
        ((QMUITopBarLayout) this.findCachedView(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                BusinessCardActivity.this.finish();
            }
        });
        this.showBanner((FrameLayout) this.findCachedView(R.id.bannerView),
                (FrameLayout) this.findCachedView(R.id.bannerView2));
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        // A null result from findViewById is stored too, so a missing id is looked up again on
        // each call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
