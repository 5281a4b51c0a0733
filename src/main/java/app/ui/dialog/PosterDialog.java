/*
 * Bottom-anchored, full-width share dialog with two modes chosen on a SwitchThemeView. Image mode
 * (type true, the default) shows a three-column poster grid and a save button; link mode shows a
 * preview loaded from imgUrl instead. The Wechat and QQ buttons go through WXShareTool and pass
 * false for Wechat and true for QQ. They share either the link with title, content and the banner
 * bitmap, or the bitmap of the poster at index. index starts at 0, and item clicks on the grid go
 * to a PosterSelectListener for this dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.ActivityPosterModel;
import com.rallarex.peltavik.widget.SwitchThemeView;
import com.rallarex.peltavik.widget.dialog.adapter.ActivityPosterAdapter;

import java.util.List;

import app.diary.core.ImageLoader;
import com.bumptech.glide.Glide;
import com.rallarex.peltavik.tool.WXShareTool;

public class PosterDialog extends Dialog implements View.OnClickListener, SwitchThemeView.OnSwitchListener {

    public SwitchThemeView switch_view;
    public ActivityPosterAdapter adapter;
    public RecyclerView poster_list;
    /**
     * Reused to receive the display size; only its x is used, as the window width.
     */
    public Point point;
    public TextView SaveText;
    public ImageView PreviewImage;
    public List<ActivityPosterModel> list_poster;
    public Context context;

    public String title;
    public String content;
    public String imgUrl;
    public Bitmap share_banner_bitmap;
    public String url;
    public int index = 0;
    public boolean type = true;//是否为图片模式，默认为true

    public PosterDialog(@NonNull Context context, List<ActivityPosterModel> list_poster, String title, String content, Bitmap share_banner_bitmap, String url, String imgUrl) {
        super(context);
        this.context = context;
        point = new Point();
        this.list_poster = list_poster;
        this.title = title;
        this.content = content;
        this.share_banner_bitmap = share_banner_bitmap;
        this.url = url;
        this.imgUrl = imgUrl;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_poster);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            //设置位置
            dialogWindow.setGravity(Gravity.BOTTOM);
            // The window background is made transparent so the layout draws its own background.
            // The width is then forced to the full display width, because a plain dialog window is
            // narrower than the screen.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            dialogWindow.setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            Display d = dialogWindow.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            d.getSize(point);
            p.width = point.x;
            dialogWindow.setAttributes(p);
        }
        switch_view = findViewById(R.id.switch_view);
        TextView CancelText = findViewById(R.id.CancelText);
        SaveText = findViewById(R.id.SaveText);
        PreviewImage = findViewById(R.id.PreviewImage);
        poster_list = findViewById(R.id.poster_list);
        CancelText.setOnClickListener(this);
        switch_view.setleftTxt("图片");
        switch_view.setrightTxt("链接");
        Glide.with(getContext()).load(imgUrl).into(PreviewImage);
        switch_view.setOnSwitchListener(this);
        findViewById(R.id.ShareQQ).setOnClickListener(this);
        findViewById(R.id.ShareWechat).setOnClickListener(this);
        SaveText.setOnClickListener(this);
        adapter = new ActivityPosterAdapter(list_poster);
        poster_list.setLayoutManager(new GridLayoutManager(context, 3));
        // A change duration of 0 removes the cross-fade when a poster item is rebound, so
        // selection changes show at once.
        poster_list.getItemAnimator().setChangeDuration(0);
        poster_list.setAdapter(adapter);
        adapter.setList(list_poster);
        adapter.setOnItemClickListener(new PosterSelectListener(this));

    }

    @Override
    public void onRightClick() {
        // Both switch callbacks do nothing until onCreate has built the adapter, which is also
        // when these views are looked up.
        if (adapter != null) {
            type = false;//链接模式
            PreviewImage.setVisibility(View.VISIBLE);
            poster_list.setVisibility(View.INVISIBLE);
            SaveText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLeftClick() {
        if (adapter != null) {
            type = true;//图片模式
            PreviewImage.setVisibility(View.GONE);
            poster_list.setVisibility(View.VISIBLE);
            SaveText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.CancelText:
                dismiss();
                break;
            case R.id.ShareWechat:
                if(!type) {
                    WXShareTool.shareUrl(context, title, content, url, false, share_banner_bitmap);
                }else{
                    // In image mode the poster at index is shared, so index must be inside
                    // list_poster; with an empty list get throws.
                    WXShareTool.sharePic(context, false, list_poster.get(index).getBitmap());
                }
                break;
            case R.id.ShareQQ:
                if(!type) {
                    WXShareTool.shareUrl(context, title, content, url, true, share_banner_bitmap);
                }else{
                    WXShareTool.sharePic(context, true, list_poster.get(index).getBitmap());
                }
                break;
            case R.id.SaveText: //保存图片
                // Saving always uses the selected poster; in link mode the save button is hidden,
                // so this case is reached only from image mode.
                ImageLoader.saveImage(context, list_poster.get(index).getBitmap());
                break;
        }
    }
}
