/*
 * Contact page that shows the app logo and, on mTxtSave, renders the mLinearBitmap layout into a
 * bitmap and hands it to ImageLoader.saveImage.
 */
package com.rallarex.peltavik.ui.setting;

import app.diary.core.ImageLoader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;

public class ContactUsActivity extends BaseActivity {

    @BindView(R.id.mImgAppLogo)
    public ImageView mImgAppLogo;
    @BindView(R.id.mLinearBitmap)
    public ConstraintLayout mLinearBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.contact_us;
    }

    @Override
    public void initData() {
        if(tvTitle != null) {
            tvTitle.setText("联系我们");
        }

        // Above Android 9 (API 28) a different launcher icon drawable is set; on older versions
        // the layout's own image stays.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
            mImgAppLogo.setImageResource(R.drawable.launcher_icon_over_9);

    }

    @OnClick({R.id.mTxtSave})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.mTxtSave:
                // RGB_565 has no alpha, so the canvas is filled white before the view draws into
                // it. The layout must already be measured, because a zero width or height makes
                // createBitmap throw.
                Bitmap mBitmap = Bitmap.createBitmap(mLinearBitmap.getWidth(), mLinearBitmap.getHeight(),
                        Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(mBitmap);
                canvas.drawColor(Color.WHITE);
                mLinearBitmap.draw(canvas);
                ImageLoader.saveImage(ContactUsActivity.this,mBitmap);
                break;

            default:
                break;
        }
    }
}
