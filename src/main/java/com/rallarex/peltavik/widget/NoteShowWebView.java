/*
 * Displays a note as read-only HTML. loadHtml and loadDataWithBaseURL wrap the note body in a full
 * page with a bundled stylesheet and audio player script before WebView loads it. initSettings,
 * run by every constructor, installs the webViewClient. The client serves custom-scheme images and
 * local audio from app storage, blocks navigation to two callback schemes and sets isPageLoaded
 * when a page finishes. setHtml form-encodes markup and passes it to evaluateScript, which runs it
 * once isPageLoaded is true and then asks the page to send its html back through the java_obj
 * bridge; until then, evaluateScript reposts itself every 100 ms.
 */
package com.rallarex.peltavik.widget;

import app.net.ServerHost;
import app.ui.widget.helpers.JsSourceBridge;
import app.ui.widget.helpers.WebViewJsBridge;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.rallarex.basisframe.MyApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;

public class NoteShowWebView extends WebView {

    public NoteShowWebView(Context context) {
        super(context);
        initSettings();
    }

    public NoteShowWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public NoteShowWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    /**
     * Final, so constructors run this exact method. The webViewClient field initializer has
     * already run after super(...), so the field is non-null here.
     */
    public final void initSettings() {
        WebViewJsBridge.configure(this);
        WebSettings settings = getSettings();
        settings.setLoadWithOverviewMode(true);
        //设置是否允许JS访问file域的资源
        settings.setAllowUniversalAccessFromFileURLs(false);
        //是否允许webview访问文件
        settings.setAllowFileAccess(true);
        // File URLs may load, but their scripts get no cross-origin file or universal access.
        settings.setAllowFileAccessFromFileURLs(false);
        //是否显示垂直滚动栏
        this.setVerticalScrollBarEnabled(false);
        //是否显示水平滚动条
        this.setHorizontalScrollBarEnabled(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否支持JS(JavaScript)用(js)和显示语法代码来参加网页和java程序进行通话
        getSettings().setJavaScriptEnabled(true);
        // webview 排版方式 ,默认是NORMAL
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置是否能自动播放
        settings.setMediaPlaybackRequiresUserGesture(false);
        this.setWebViewClient(webViewClient);
        // JS Source Bridge
        addJavascriptInterface(new JsSourceBridge(), "java_obj");
        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String message = consoleMessage.message();
                return super.onConsoleMessage(consoleMessage);
            }
        });

    }

    /**
     * Loads text/html in UTF-8 with no base or history URL. The override below adds the page
     * wrapper.
     */
    public void loadHtml(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void loadDataWithBaseURL(@Nullable String baseUrl, String data, @Nullable String mimeType, @Nullable String encoding, @Nullable String historyUrl) {
        // Every load through this view is wrapped, so callers pass only the note body. The data
        // string is inserted as is, without escaping.
        StringBuilder html = new StringBuilder();
        html.append("<html>");
        html.append("<head>");
        // 设置viewport并且禁用缩放
        html.append("<meta name=\"viewport\" content=\"user-scalable=no\">");
        // 设置编码
        html.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">");
        // 添加css样式库
        html.append(
                "<link rel=\"stylesheet\" href=\"file:///android_asset/normalize_detail.css\" type=\"text/css\">");
        html.append("</head>");
        html.append("<body>");
        html.append("<div id=\"article_box\" style='display: block;'>");
        // Note content goes inside the article_box div, where the stylesheet and player script can
        // address it.
        html.append(data);
        html.append("</div>");
        // The player script comes after the content, so the body markup above it is already parsed
        // when it runs.
        html.append("<script type=\"text/javascript\" src=\"file:///android_asset/audio_player.js\"></script>");
        html.append("</body>");
        html.append("</html>");
        // mimeType and encoding pass through unchanged. The wrapper itself also declares UTF-8 in
        // a meta tag.
        super.loadDataWithBaseURL(baseUrl, html.toString(), mimeType, encoding, historyUrl);
    }

    public WebViewClient webViewClient = new WebViewClient() {
        /**
         * 网页加载完成后回调
         */
        @Override
        public void onPageFinished(WebView view, final String url) {
            // Sends the scaled touch slop, in pixels, to the page function initTouchSlop as a
            // quoted string.
            view.loadUrl(
                    "javascript:initTouchSlop('" + ViewConfiguration.get(getContext())
                            .getScaledTouchSlop() + "')");
            // True only when the finished URL is the bundled voice asset, compared
            // case-insensitively. Any other page sets it false, which keeps evaluateScript
            // retrying.
            isPageLoaded = url.equalsIgnoreCase("file:///android_asset/voice.html");
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Decoding comes first and one leading callback prefix is removed, so the checks below
            // match plain text.
            String uri = Uri.decode(request.getUrl()
                    .toString())
                    .replaceFirst("re-callback://", "");
            if (uri.contains("thinking://")) {
                // 本地图片目录
                String cacheImagePath = MyApplication.instance.getFilesDir() + "/imgs/";
                File file = new File(uri.replace("thinking://", cacheImagePath));
                BufferedInputStream is = null;
                try {
                    // A local file is served only if it exists and resolves inside the image
                    // directory. Otherwise the bare name is formatted into a string resource,
                    // expanded by ServerHost.url and streamed from the network.
                    if (file.isFile() && isInsideDir(cacheImagePath, file)) {
                        is = new BufferedInputStream(new FileInputStream(file));
                    } else {
                        uri = uri.replace("thinking://", "");
                        String path
                                = ServerHost.url(NoteShowWebView.this.getContext()
                                .getString(2131886399, uri));
                        URL imgUrl = new URL(path);
                        is = new BufferedInputStream(imgUrl.openStream());
                    }
                } catch (IOException e) {
                    // A failure is printed and leaves the stream null, and a response is still
                    // returned.
                    e.printStackTrace();
                }
                // Both branches report image/png.
                return new WebResourceResponse("image/png", "utf-8", is);
            } else if (uri.endsWith(".mp3")) {
                // MP3 URLs on this remote host are left to the WebView.
                if (uri.contains("https://kairusi.oss-cn-hangzhou.aliyuncs.com"))
                    return super.shouldInterceptRequest(view, request);

                // 本地音频目录
                String application = MyApplication.instance.getFilesDir() + "/audio/";
                File file = new File(uri.replace("audio://", application));
                BufferedInputStream is = null;
                try {
                    // Local audio is streamed as audio/x-mpeg only when the file exists inside the
                    // audio directory. Anything else gets default loading.
                    if (file.isFile() && isInsideDir(application, file)) {
                        is = new BufferedInputStream(new FileInputStream(file));
                    } else {
                        return super.shouldInterceptRequest(view, request);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return new WebResourceResponse("audio/x-mpeg", "utf-8", is);
            }
            return super.shouldInterceptRequest(view, request);
        }

        //证书错误时停止加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @TargetApi(21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String uri = request.getUrl()
                    .toString();
            Uri.decode(uri);
            if (TextUtils.indexOf(uri, "re-callback://") == 0) {
                return true;
            } else if (TextUtils.indexOf(uri, "re-state://") == 0) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        //所有版本适用
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String uri) {
            Uri.decode(uri);
            // Same filter for the string overload that older platforms call.
            if (TextUtils.indexOf(uri, "re-callback://") == 0) {
                return true;
            } else if (TextUtils.indexOf(uri, "re-state://") == 0) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, uri);
        }
    };

    /**
     * Gate for evaluateScript. Only onPageFinished sets it.
     */
    public boolean isPageLoaded = false;

    /**
     * Canonical paths resolve '..' segments and links before the prefix test. The added separator
     * keeps a sibling such as /f/imgs2 from matching /f/imgs. An IOException counts as outside.
     */
    private static boolean isInsideDir(String dir, File file) {
        try {
            String base = new File(dir).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    public void setHtml(String html) {
        try {
            // Null becomes an empty paragraph. Form encoding escapes quotes and tags and turns
            // spaces into '+', e.g. a'b c becomes a%27b+c, so the value fits inside the
            // single-quoted argument.
            html = URLEncoder.encode(html == null ? "<p><br/></p>" : html, "UTF-8");
            String script = "javascript:setHtml('" + html + "');";
            evaluateScript(script);
        } catch (UnsupportedEncodingException ignore) {
        }
    }

    // 页面未加载完成时每100毫秒重试一次
    public void evaluateScript(final String script) {
        // Runs the script first, then injects a call that passes '<head>' plus the html element's
        // innerHTML plus '</head>' to java_obj.getSource.
        if (isPageLoaded) {
            evaluateJavascript(script, null);
            loadUrl("javascript:window.java_obj.getSource('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
        } else {
            // Each attempt schedules at most one more. There is no retry limit, so the chain
            // continues until isPageLoaded is true.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    evaluateScript(script);
                }
            }, 100);
        }
    }
}
