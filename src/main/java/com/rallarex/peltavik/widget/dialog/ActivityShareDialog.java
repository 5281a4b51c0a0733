/*
 * Bottom-anchored share dialog with two modes, toggled by a SwitchThemeView. Poster mode shows a
 * three-column grid of ActivityPosterModel items, and link mode shows an image loaded from
 * linkimgurl. The isposter flag, set by the switch callbacks, decides whether the two share
 * buttons send the chosen poster bitmap through WXShareTool.sharePic or a link card through
 * shareUrl. The ischoose index starts at 0 and is updated by grid taps; it names the poster that
 * sharing and saving use. Views exist only after onCreate, so the switch callbacks check adapter
 * first.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.ActivityPosterModel;
import com.rallarex.peltavik.tool.ToastManager;
import com.rallarex.peltavik.tool.ViewToBitmapTool;
import com.rallarex.peltavik.tool.WXShareTool;
import com.rallarex.peltavik.widget.SwitchThemeView;
import com.rallarex.peltavik.widget.dialog.adapter.ActivityPosterAdapter;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class ActivityShareDialog extends Dialog implements View.OnClickListener, SwitchThemeView.OnSwitchListener {

    private Context mContext;
    private SwitchThemeView switchLayout;
    private boolean isCancel=true;
    private ActivityPosterAdapter adapter;
    private Point screenPoint;
    private RecyclerView sReycler;
    private TextView savelocal;
    private ImageView shareUrlImg;
    private int ischoose=0;
    private boolean isposter=true;
    private String shareurl;
    private String linkimgurl;
    private List<ActivityPosterModel> listBitmaps;
    private String title;
    private String desc;
    private Bitmap shareBitmap;
    /**
     * Stores the caller's poster list reference, so the grid taps that toggle the chosen flag and
     * the share and save actions work on the same ActivityPosterModel objects.
     */
    public ActivityShareDialog(Context context, List<ActivityPosterModel> posters, String title, String desc, Bitmap shareBitmap, String shareurl, String linkimgurl) {
        super(context);
        mContext = context;
        // Filled in initWindow with the display size, which then sets the dialog width.
        screenPoint=new Point();
        listBitmaps = posters;
        this.title=title;
        this.desc=desc;
        this.shareBitmap=shareBitmap;
        this.shareurl=shareurl;
        this.linkimgurl=linkimgurl;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content must be set before initWindow and initView, because the findViewById lookups
        // in initView only find views from the inflated layout.
        setContentView(R.layout.dialog_activity_share);
        initWindow();
        initView();
    }


    private void initView() {
        switchLayout=(SwitchThemeView)findViewById(R.id.switch_layout);
        TextView cancelTv=(TextView)findViewById(R.id.switch_cancel_tv);
        savelocal=(TextView)findViewById(R.id.poster_txt_sharedsavelocal);
        shareUrlImg=(ImageView)findViewById(R.id.dialog_img_shareurl);
        sReycler = (RecyclerView) findViewById(R.id.switch_recycler);

        Glide.with(getContext())
                .load(linkimgurl)

                .into(shareUrlImg);
        adapter = new ActivityPosterAdapter(listBitmaps);
        sReycler.setLayoutManager(new GridLayoutManager(mContext,3));
        // A zero change duration makes the notifyItemChanged calls on selection redraw the rows at
        // once instead of cross-fading them.
        sReycler.getItemAnimator().setChangeDuration(0);
        sReycler.setAdapter(adapter);
        adapter.setList(listBitmaps);
        // Clears the chosen flag at the old index, sets it at the tapped one, and refreshes only
        // those two rows. For example, moving from 0 to 4 calls notifyItemChanged(0) and then
        // notifyItemChanged(4). Tapping the item that is already chosen clears and then re-sets
        // it, so it stays chosen.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ((ActivityPosterModel) adapter.getData().get(ischoose)).setChoose(false);
                adapter.notifyItemChanged(ischoose);
                ((ActivityPosterModel) adapter.getData().get(position)).setChoose(true);
                adapter.notifyItemChanged(position);
                ischoose=position;
            }
        });
        cancelTv.setOnClickListener(this);
        // The labels read picture and link; the left side belongs to poster mode in onLeftClick
        // and the right side to link mode in onRightClick.
        switchLayout.setleftTxt("图片");
        switchLayout.setrightTxt("链接");
        switchLayout.setOnSwitchListener(this);
        findViewById(R.id.poster_txt_sharedwx).setOnClickListener(this);
        savelocal.setOnClickListener(this);
        findViewById(R.id.poster_txt_sharedwxmoment).setOnClickListener(this);
    }

    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);

            // Stretches the window to the full display width. For example, a display reported as
            // 1080 px wide gives params.width 1080, so the bottom sheet spans edge to edge.
            Display display=window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params=window.getAttributes();
            display.getSize(screenPoint);
            params.width=screenPoint.x;
            window.setAttributes(params);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.switch_cancel_tv:
                dismiss();
                break;
            // The two share buttons differ only in the boolean they pass on: true here, false for
            // the moment button. In poster mode the bitmap at ischoose is sent, so that mode needs
            // a non-empty list.
            case R.id.poster_txt_sharedwx:
                if (!isposter){
                    share(true);
                }else {
                    WXShareTool.sharePic(mContext,true,listBitmaps.get(ischoose).getBitmap());
                }
                break;
            case R.id.poster_txt_sharedwxmoment:
                if (!isposter){
                    share(false);
                }else {
                    WXShareTool.sharePic(mContext,false,listBitmaps.get(ischoose).getBitmap());
                }
                break;
            case R.id.poster_txt_sharedsavelocal:
                // Saving runs only once the runtime write-storage permission is granted. It writes
                // the poster at ischoose and shows a confirmation toast. A denial does nothing and
                // the dialog stays open.
                AndPermission.with(mContext).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE").onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        ViewToBitmapTool.saveBitmap(mContext, listBitmaps.get(ischoose).getBitmap());
                        ToastManager.shortShow("保存成功，请到相册里查看");

                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                    }
                }).start();
                break;
        }
    }


    /**
     * Link mode sends the title, desc, shareurl and shareBitmap given to the constructor, passing
     * isMoment through unchanged.
     */
    private void share(boolean isMoment) {
        WXShareTool.shareUrl(mContext, title, desc, shareurl, isMoment, shareBitmap);
    }

    @Override
    public void onLeftClick() {
        // adapter is created in initView, so if this runs before onCreate it does nothing and the
        // view fields, still null, are never touched.
        if (adapter!=null){
            isposter=true;
            shareUrlImg.setVisibility(View.GONE);
            sReycler.setVisibility(View.VISIBLE);
            savelocal.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onRightClick() {
        if (adapter!=null){
            isposter=false;
            shareUrlImg.setVisibility(View.VISIBLE);
            // The grid is made INVISIBLE rather than GONE, so it keeps its layout space while the
            // link image shows.
            sReycler.setVisibility(View.INVISIBLE);
            savelocal.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
