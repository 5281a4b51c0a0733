/*
 * Shows a list of already-rendered Bitmaps, one per row, by putting each one into the row's
 * ImageView; an item that is not a Bitmap fails the cast.
 */
package com.rallarex.peltavik.ui.setting.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;

public class PdfShowAdapter extends BaseQuickAdapter {

    public PdfShowAdapter(){
        super(R.layout.layout_pdf_show_item,null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        Bitmap bitmap = (Bitmap) item;
        ImageView imageView = (ImageView) helper.getView(R.id.img_pdf_show_item);
        imageView.setImageBitmap(bitmap);
    }
}
