/*
 * Builds a swipeable carousel of seven share posters and lets the user share or save the one at
 * currentIndex. initData picks what the QR code encodes: the "shareLink" intent extra when
 * present, otherwise a web link carrying the user token from AppPrefs. It then renders one
 * detached poster view per drawable into a bitmap with createViewBitmap and hands the list to a
 * PosterBannerAdapter inside a Banner. The Banner gets margin and scale page transformers and a
 * PosterPageChangeCallback built with this activity. The click handler reads
 * bitmaps.get(currentIndex), so the list must be filled in initData before any button is pressed.
 */
package com.rallarex.peltavik.ui.setting;

import app.ui.flow.setting.PosterPageChangeCallback;
import app.diary.core.AppPrefs;
import app.diary.core.ImageLoader;

import com.gyf.immersionbar.ImmersionBar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.widget.banner.Banner;
import com.rallarex.peltavik.widget.banner.IndicatorView;
import com.rallarex.peltavik.widget.banner.PosterBannerAdapter;
import com.rallarex.peltavik.widget.banner.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;
import com.rallarex.peltavik.tool.WXShareTool;
import com.king.zxing.util.CodeUtils;
import com.rallarex.peltavik.tool.DensityTool;

public class PosterActivity extends BaseActivity {

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.indicatorView)
    public IndicatorView indicatorView;
    @BindView(R.id.mTxtDesc)
    public TextView mTxtDesc;
    /**
     * One rendered poster per page, in drawable order poster_1 to poster_7; the same list is given
     * to the adapter and read by the click handler.
     */
    public List<Bitmap> bitmaps;
    /**
     * Index into bitmaps of the poster that share and save act on; the initial 0 selects the first
     * poster.
     */
    public int currentIndex=0;
    /**
     * Read from the intent in initData; null selects the token-based link instead.
     */
    public String shareLink;

    @Override
    public void initData() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true, 0.2f);
        statusBar.statusBarColor(R.color.backgroundColor);
        statusBar.init();
        // tvTitle comes from BaseActivity and is null-checked because this layout may not provide
        // it.
        if(tvTitle!=null){
            tvTitle.setText("发送海报");
        }
        setTitleBackground(R.color.backgroundColor);
        //判断是否传入了分享链接
        shareLink=getIntent().getStringExtra("shareLink");
        if(shareLink!=null){
            // The two arrays are read together by index i, and the loop runs to 7, so each needs
            // at least seven entries; every entry uses the same layout, so the posters differ only
            // in their drawable.
            int[] layoutList=new int[]{R.layout.layout_poster1,R.layout.layout_poster1,R.layout.layout_poster1,R.layout.layout_poster1,R.layout.layout_poster1,R.layout.layout_poster1,R.layout.layout_poster1};
            int[] layoutResList=new int[]{R.drawable.poster_1,R.drawable.poster_2,R.drawable.poster_3,R.drawable.poster_4,R.drawable.poster_5,R.drawable.poster_6,R.drawable.poster_7};
            //生成二维码
            bitmaps=new ArrayList<>();
            Bitmap logo=BitmapFactory.decodeResource(getResources(),R.drawable.logo);
            // One 600-pixel QR bitmap, with the logo scaled to a 0.25 ratio, is built once and the
            // same instance is set into all seven poster views.
            Bitmap qr_message = CodeUtils.createQRCode(shareLink,600,logo,0.25f);
            for(int i=0;i<7;i++){
                // The view is inflated without a parent and never attached, so createViewBitmap
                // has to measure and lay it out itself before drawing.
                View view=getLayoutInflater().inflate(layoutList[i],null);
                ImageView imageView1=view.findViewById(R.id.imageView1);
                ImageView imageView2=view.findViewById(R.id.imageView2);
                imageView1.setImageBitmap(qr_message);
                imageView2.setImageResource(layoutResList[i]);
                Bitmap bitmap=createViewBitmap(view);
                bitmaps.add(bitmap);
            }
            mTxtDesc.setText("发送带有专属二维码的海报给好友，成功邀请好友成为VIP，即可获得奖励");
        }else{
            mTxtDesc.setText("发送带有专属二维码的海报给好友，成功邀请好友成为VIP，即可获得奖励");
            int[] layoutList=new int[]{R.layout.layout_poster1,R.layout.layout_poster1,R.layout.layout_poster1,R.layout.layout_poster1,R.layout.layout_poster1,R.layout.layout_poster1,R.layout.layout_poster1};
            int[] layoutResList=new int[]{R.drawable.poster_1,R.drawable.poster_2,R.drawable.poster_3,R.drawable.poster_4,R.drawable.poster_5,R.drawable.poster_6,R.drawable.poster_7};
            //生成二维码
            bitmaps=new ArrayList<>();
            Bitmap logo=BitmapFactory.decodeResource(getResources(),R.drawable.logo);
            // Apart from the QR payload, which is a fixed web address with the current user token
            // appended as a query value, this branch builds the posters exactly as the shareLink
            // branch does.
            Bitmap qr_message = CodeUtils.createQRCode("http://todo.diary.example/web/app/mobile/#/app/agent-pay?token="+ AppPrefs.getUserToken(),600,logo,0.25f);
            for(int i=0;i<7;i++){
                View view=getLayoutInflater().inflate(layoutList[i],null);
                ImageView imageView1=view.findViewById(R.id.imageView1);
                ImageView imageView2=view.findViewById(R.id.imageView2);
                imageView1.setImageBitmap(qr_message);
                imageView2.setImageResource(layoutResList[i]);
                Bitmap bitmap=createViewBitmap(view);
                bitmaps.add(bitmap);
            }
        }

        indicatorView.normalColor = Color.parseColor("#DEDEDE");
        indicatorView.selectedColor = Color.parseColor("#FF621E");
        // The count follows the list size, 7 here, so the indicator is shown; a list of zero or
        // one poster would hide it.
        indicatorView.count = bitmaps.size();
        indicatorView.setVisibility(indicatorView.count > 1 ? View.VISIBLE : View.GONE);
        // The fields were assigned directly, so a layout pass is requested to measure the
        // indicator again for the new count.
        indicatorView.requestLayout();
        //设置banner
        banner.setAutoPlay(false);
        // 替换原有的指示器
        if(banner.indicator!=null){
            // The Banner's own indicator is removed before indicatorView takes its place, so only
            // one indicator is drawn.
            banner.removeView(banner.indicator.getView());
        }
        if(indicatorView!=null){
            banner.indicator = indicatorView;
        }
        int itemPadding=DensityTool.dip2px(this,34);
        int itemSpace=DensityTool.dip2px(this,24);
        // MarginPageTransformer rejects a negative margin, so the spacing is clamped to zero or
        // more.
        if(itemSpace<0){
            itemSpace=0;
        }
        // 设置页面切换动画
        MarginPageTransformer mMarginTransformer = new MarginPageTransformer(itemSpace);
        // The margin and scale transformers go into the same composite transformer, so both apply
        // to every page.
        banner.compositePageTransformer.addTransformer(mMarginTransformer);

        //设置多页间距
        RecyclerView mRecyclerView = (RecyclerView) banner.viewPager2.getChildAt(0);
        if(banner.viewPager2.getOrientation()== ViewPager2.ORIENTATION_VERTICAL){
            // 相邻两页的第一项的上边距
            mRecyclerView.setPadding(banner.viewPager2.getPaddingLeft(),itemPadding+Math.abs(itemSpace),banner.viewPager2.getPaddingRight(),itemPadding+Math.abs(itemSpace));
        }else{
            // 相邻两页的第一项的左边距
            mRecyclerView.setPadding( itemPadding+Math.abs(itemSpace),0,itemPadding+Math.abs(itemSpace),0);
        }
        mRecyclerView.setClipToPadding(false);

        banner.extraPageCount = 4;
        banner.sidePageCount = 2;
        //设置画廊效果(将中间image放大， 两边image缩小)
        ScaleInTransformer scaleInTransformer = new ScaleInTransformer();
        banner.compositePageTransformer.addTransformer(scaleInTransformer);

        banner.pageChangeCallback = new PosterPageChangeCallback(this);
        // The adapter is set last and receives the list after all seven posters have been
        // rendered.
        banner.setAdapter(new PosterBannerAdapter(bitmaps));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poster;
    }

    //获取view的bitmap数据
    public Bitmap createViewBitmap(View v) {
        // Measures the detached view within the screen size, lays it out at its measured size, and
        // draws it onto a new bitmap of exactly that size.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
// 获取屏幕宽度
        int screenWidth = dm.widthPixels;
// 获取屏幕高度
        int screenHeight = dm.heightPixels;
        // AT_MOST lets the poster be smaller than the screen but caps it at the screen width and
        // height.
        v.measure(View.MeasureSpec.makeMeasureSpec(screenWidth,
                View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(
                screenHeight, View.MeasureSpec.AT_MOST));
        // layout must run first because getWidth and getHeight stay 0 until then, and createBitmap
        // rejects a zero size.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        // RGB_565 has no alpha channel and uses 2 bytes per pixel, so transparent areas of the
        // poster are not kept.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    @OnClick({R.id.btnShareSession, R.id.btnSave, R.id.btnOther,R.id.btnShareTimeline})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btnShareSession:
                // The session button passes true and the timeline button passes false; both send
                // the poster at currentIndex.
                WXShareTool.sharePic(PosterActivity.this,true,bitmaps.get(currentIndex));
                break;
            case R.id.btnShareTimeline:
                WXShareTool.sharePic(PosterActivity.this,false,bitmaps.get(currentIndex));
                break;
            case R.id.btnSave:
                // Saves the same currently selected bitmap that the share buttons would send.
                ImageLoader.saveImage(PosterActivity.this,bitmaps.get(currentIndex));
                break;
            case R.id.btnOther:
                break;
        }
    }
}
