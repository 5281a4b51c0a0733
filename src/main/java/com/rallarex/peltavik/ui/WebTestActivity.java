package com.rallarex.peltavik.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.home.edit.ChooseTitleActivity;
import com.rallarex.peltavik.widget.NoteShowWebView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;

import org.xml.sax.XMLReader;

public class WebTestActivity extends BaseActivity {

    /**
     * Set in initData from mTxt and read by OffsetBitmapDrawable.draw; it stays zero until
     * initData runs.
     */
    public int lineHeight;
    @BindView(R.id.sdsdsdsd)
    public TextView mTxt;
    @BindView(R.id.title_toolbar_title)
    public TextView mTxttitle;
    @BindView(R.id.webshow)
    public NoteShowWebView mWeb;

    @Override
    public void initData() {
        // Read before the text is set, so the value is ready by the time the inner drawables draw.
        lineHeight=mTxt.getLineHeight();

        // This sample markup is only printed and is not rendered anywhere in this method.
        String dddd="<div><div>\u662f\u7684\u53d1\u901f</div></div><p style=\"text-decoration: line-through;\">123<p>\u7761\u89c9\u54e6 i</p><img src=\"thinking://IMG_158541217.jpg\" />\u53d1\u7684\u8fd8 u \u7761</p><br/><div>sdfsdf</div>sdfsdfsfdsf<p>ftyft</p>gjjgjgy";
        System.out.println("000000------"+dddd);

        // The image getter receives each img src, and the tag handler is called for tags fromHtml
        // does not recognise. COMPACT mode separates block elements with single line breaks.
        mTxt.setText(Html.fromHtml("<img data-copyright=\"0\" data-ratio=\"0.14074074074074075\" data-s=\"300,640\" data-type=\"jpeg\" data-w=\"1080\" data-src=\"https://mmbiz.qpic.cn/mmbiz_jpg/FHjVtRcMB7lho5cpIX75IyvVr6D0ZA4zXpicjONpjK3q4hMBpp8ZnSpibl0eQnD1RPPw1AtR",Html.FROM_HTML_MODE_COMPACT,new ResourceImageGetter(),new LoggingTagHandler()));
        System.out.println("000000------"+mTxt.getText().toString());
        // The client serves custom-scheme image requests from the app's files directory and falls
        // back to a fixed remote image when no such file exists.
        mWeb.setWebViewClient(new WebViewClient(){
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                System.out.println("urldddd----"+request.getUrl().toString());
                String urlStr=request.getUrl().toString();
                // Any URL containing the scheme text is handled here; every other request falls
                // through to the default behaviour at the end.
                if (urlStr.contains("thinking://")){
                    BufferedInputStream bufferedInputStream = null;
                    String imgUrlPath=MyApplication.appContext.getFilesDir()+"/imgs/";

                    File imgFile=new File(urlStr.replace("thinking://",imgUrlPath));
                    try {
                        // isFile is false both for a missing path and for a directory, and either
                        // case takes the remote branch.
                        if (imgFile.isFile()){
                            bufferedInputStream = new BufferedInputStream(new FileInputStream(imgFile));
                        }else {
                            URL url = new URL("https://x0.ifengimg.com/res/2021/006CC22C6B10B136AF0DE2D7D971527E5F11104E_size207_w600_h291.png");

                            bufferedInputStream = new BufferedInputStream(url.openStream());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // If opening failed, the stream stays null and is passed on unchanged. The
                    // response is labelled image/png whatever the file's actual format.
                    return new WebResourceResponse("image/png","utf-8",bufferedInputStream);
                }


                return super.shouldInterceptRequest(view, request);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_test;
    }

    @OnClick({R.id.title_toolbar_title})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.title_toolbar_title:
                // The target screen must give its view the same transition name for the animation
                // to connect the two views.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,mTxttitle,"notechild_edittitle");
                startActivity(new Intent(this,ChooseTitleActivity.class),options.toBundle());
                break;
        }
    }

    @Override
    public boolean shouldUpRecreateTask(Intent targetIntent) {

        return super.shouldUpRecreateTask(targetIntent);
    }

    /**
     * Only logs each callback: the opening flag, the tag name and the text built so far. It adds
     * no spans, so unrecognised tags leave their text unstyled.
     */
    public final class LoggingTagHandler implements Html.TagHandler {

        @Override
        public void handleTag(boolean b, String s, Editable editable, XMLReader xmlReader) {
            System.out.println("----ddd-b---"+b);
            System.out.println("----ddd-s---"+s);
            System.out.println("----ddd-n---"+editable.toString());
        }

    }

    /**
     * Performs the normal BitmapDrawable drawing first, then draws its own bitmap at the top-left.
     * It is built with the no-argument constructor, so the superclass holds no bitmap and the
     * public field carries the image.
     */
    public class OffsetBitmapDrawable extends BitmapDrawable {

        public Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {

            super.draw(canvas);

            if (bitmap != null)

            {

                canvas.getWidth();

                bitmap.getWidth();

                // Example: with a 48 px bitmap and a 40 px line height, y is 48 - 40 + 5 = 13; the
                // value is only printed.
                int y = bitmap.getHeight()-lineHeight+5;


                System.out.println("bc---"+canvas.getHeight());
                System.out.println("biut---"+bitmap.getHeight());
                System.out.println("h---"+y);


                // Drawn at 0,0 in canvas coordinates with the drawable's own Paint, so any alpha
                // or filter set on that paint applies.
                canvas.drawBitmap(bitmap, 0, 0, getPaint());

            }

        }

    }
    public final class ResourceImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String s) {
            System.out.println("sdsd---"+s);
            Bitmap source=null;
            // A src containing "noCheckMark" gets icon_add_todo_no; every other src, including
            // null, gets icon_add_todo_yes.
            if(s != null && s.contains("noCheckMark")){
                source = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_add_todo_no, null);
            }else {
                source = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_add_todo_yes, null);
            }
            OffsetBitmapDrawable drawable=new OffsetBitmapDrawable();
            // The bounds equal the bitmap's pixel size, which sets how much space the image takes
            // in the text layout.
            drawable.setBounds(0, 0, source.getWidth(), source.getHeight());
            drawable.bitmap=source;

            return drawable;
        }

    }

}
