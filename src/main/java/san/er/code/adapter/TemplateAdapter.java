/*
 * Binds each drawable resource id in the list to the image view of one template item layout.
 */
package san.er.code.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import san.er.code.R;

/**
 * Shows each template image of the home screen.
 */
public class TemplateAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public TemplateAdapter(List<Integer> data) {
        super(R.layout.item_template, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer imageRes) {
        // The data items are drawable resource ids, set directly on iv_template.
        holder.setImageResource(R.id.iv_template, imageRes);
    }
}
