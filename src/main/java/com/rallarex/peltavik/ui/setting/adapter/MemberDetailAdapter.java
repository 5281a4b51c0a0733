/*
 * Lists membership privileges: each item is a plain String set as the text of one row, so an item
 * of any other type fails the cast.
 */
package com.rallarex.peltavik.ui.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;

public class MemberDetailAdapter extends BaseQuickAdapter {

    public MemberDetailAdapter(){
        super(R.layout.layout_item_member_detail,null);
    }
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        String text = (String) item;
        helper.setText(R.id.tv_item_member_privilege,text);
    }
}
