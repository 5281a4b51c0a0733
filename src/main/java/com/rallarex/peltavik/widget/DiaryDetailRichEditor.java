/*
 * A WebView that shows a diary note from an HTML asset page and drives that page by sending
 * JavaScript calls through runScript, which waits until the page has finished loading. The page
 * reports back by navigating to custom URL schemes. EditorWebViewClient catches these and hands
 * them to the static handle* methods, which update html, the NoteChildModel for the current
 * selectedIndex in dataMap, and imgMap, then notify the registered listeners. The same client
 * serves image and audio requests from the app's files folder, and fetches a missing image over
 * the network. Tap detection keeps its state in static fields, so every instance shares that
 * state.
 */
package com.rallarex.peltavik.widget;

import app.net.ServerHost;
import app.ui.widget.helpers.EditorContentCallback;
import app.ui.widget.helpers.LocalImagePathTask;
import app.ui.widget.helpers.WebViewJsBridge;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.model.NoteChildModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import com.rallarex.peltavik.tool.ViewToBitmapTool;
import org.json.JSONObject;

public class DiaryDetailRichEditor extends WebView {
    /**
     * Written by handleTouch on down and move events and read on up. Because they are static, two
     * editors handling touches at the same time would overwrite each other's values.
     */
    public static long touchDownTime = 0;
    public static float lastTouchX = 0;
    public static float lastTouchY = 0;
    public static float totalMoveX = 0;
    public static float totalMoveY = 0;

    public DiaryDetailRichEditor(Context context) {
        this(context, null);
    }

    public DiaryDetailRichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    /**
     * Reused by loadHtmlDocument, which empties it before building each new document.
     */
    public final StringBuilder htmlBuilder = new StringBuilder();
    public final Map<String, String> imgMap = new HashMap<>();
    /**
     * Keyed by selectedIndex. handleContentCallback creates each model the first time content
     * arrives for that index.
     */
    public final Map<Integer, NoteChildModel> dataMap = new HashMap<>();
    public int selectedIndex = 0;
    /**
     * Set to true in onPageFinished and never set back to false by this class. runScript keeps
     * retrying while it is false.
     */
    public boolean pageLoaded = false;

    @SuppressLint("SetJavaScriptEnabled")
    public DiaryDetailRichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebViewJsBridge.configure(this);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        getSettings().setJavaScriptEnabled(true);
        // A process-wide switch: page contents can be inspected remotely only when the app is
        // built debuggable.
        WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                consoleMessage.lineNumber();
                consoleMessage.sourceId();
                consoleMessage.message();
                return super.onConsoleMessage(consoleMessage);
            }
        });
        setWebViewClient(new EditorWebViewClient());
        // Loads the base asset page. The gravity scripts below are queued by runScript until
        // onPageFinished sets pageLoaded.
        loadUrl("file:///android_asset/detail_editor.html");

        // Reads only android:gravity. An absent attribute gives -1, which matches no case, so no
        // alignment script is sent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.gravity});
        int val = typedArray.getInt(0, -1);
        // Compares the whole value, so combined flags such as TOP|START match no case. Only the
        // single constants listed apply, and CENTER sets both axes.
        switch (val) {
            case Gravity.TOP:
                runScript(("javascript:RE.setVerticalAlign(\"top\")"));
                break;

            case Gravity.BOTTOM:
                runScript(("javascript:RE.setVerticalAlign(\"bottom\")"));
                break;

            case Gravity.START:
                runScript(("javascript:RE.setTextAlign(\"left\")"));
                break;

            case Gravity.END:
                runScript(("javascript:RE.setTextAlign(\"right\")"));
                break;

            case Gravity.CENTER_VERTICAL:
                runScript(("javascript:RE.setVerticalAlign(\"middle\")"));
                break;

            case Gravity.CENTER_HORIZONTAL:
                runScript(("javascript:RE.setTextAlign(\"center\")"));
                break;

            case Gravity.CENTER:
                runScript(("javascript:RE.setVerticalAlign(\"middle\")"));
                runScript(("javascript:RE.setTextAlign(\"center\")"));
                break;
        }
        // The typed array must not be read after it is recycled.
        typedArray.recycle();
    }

    /**
     * An inner class so it can reach the editor's fields and listeners. It routes page messages
     * and serves local media.
     */
    public class EditorWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Sends the device's scaled touch slop to the page as a string argument. This call
            // goes through loadUrl directly, so it does not depend on pageLoaded. onPageFinished
            // also fires again after loadHtmlDocument, so the listener below can be called more
            // than once.
            view.loadUrl(("javascript:initTouchSlop('" + ViewConfiguration.get(getContext()).getScaledTouchSlop()) + "')");
            pageLoaded = true;
            if (initialLoadListener != null) {
                initialLoadListener.onLoaded(true);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String decode = Uri.decode(url);
            if ((TextUtils.indexOf(url, CALLBACK_SCHEME)) == 0) {
                handleContentCallback(DiaryDetailRichEditor.this, decode);
                return true;
            } else if ((TextUtils.indexOf(url, STATE_SCHEME)) == 0) {
                handleStateCallback(DiaryDetailRichEditor.this, decode);
                return true;
            } else if ((TextUtils.indexOf(url, IMG_DELETE_SCHEME)) == 0) {
                // replaceFirst can strip the scheme only if the decoded text still begins with it.
                if (decode.startsWith(IMG_DELETE_SCHEME)) {
                    String imgUrl = decode.replaceFirst(IMG_DELETE_SCHEME, "");
                    handleImageDelete(DiaryDetailRichEditor.this, imgUrl);
                }
                return true;
            } else if ((TextUtils.indexOf(url, STATE_INDEX_SCHEME)) == 0) {
                // A payload that is not a decimal integer makes parseInt throw.
                selectedIndex = Integer.parseInt(decode.replaceFirst(STATE_INDEX_SCHEME, ""));
                return true;
            }
            // URLs with none of the four schemes get the default handling.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String newUrl = Uri.decode(request.getUrl().toString()).replaceFirst(CALLBACK_SCHEME, "");
            if (newUrl.contains("thinking://")) {
                if (newUrl.endsWith(".mp3")) {
                    BufferedInputStream is = null;
                    String audioPath = MyApplication.instance.getFilesDir() + "/audio/";
                    File file = new File(newUrl.replace("audio://", audioPath));
                    try {
                        if (!file.isFile() || !isInsideFolder(file, audioPath)) {
                            return super.shouldInterceptRequest(view, request);
                        }
                        is = new BufferedInputStream(new FileInputStream(file));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // If opening the file throws, the stack trace is printed and the response is
                    // still returned, with a null stream.
                    return new WebResourceResponse("audio/x-mpeg", "utf-8", is);
                } else {
                    BufferedInputStream is = null;
                    String imgPath = MyApplication.instance.getFilesDir() + "/imgs/";
                    File file = new File(newUrl.replace("thinking://", imgPath));
                    if (!isInsideFolder(file, imgPath)) {
                        return super.shouldInterceptRequest(view, request);
                    }
                    try {
                        // When there is no local copy, the picture name is formatted into the
                        // oss_remote_thinking_img string and passed through ServerHost.url. The
                        // resulting address is opened with URL.openStream and becomes the response
                        // body.
                        if (!file.isFile()) {
                            String picName = newUrl.replace("thinking://", "");
                            newUrl = ServerHost.url(DiaryDetailRichEditor.this.getContext().getString(R.string.oss_remote_thinking_img, picName));
                            URL url = new URL(newUrl);
                            is = new BufferedInputStream(url.openStream());
                        } else {
                            is = new BufferedInputStream(new FileInputStream(file));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The response is labelled image/png whatever the actual file format is.
                    return new WebResourceResponse("image/png", "utf-8", is);
                }
            } else {
                if (newUrl.endsWith(".mp3")) {
                    // .mp3 URLs on the remote media host named here are left to normal network
                    // loading.
                    if (newUrl.contains("https://media-bucket.example")) {
                        return super.shouldInterceptRequest(view, request);
                    }
                    BufferedInputStream is = null;
                    String audioPath = MyApplication.instance.getFilesDir() + "/audio/";
                    File file = new File(newUrl.replace("audio://", audioPath));
                    try {
                        // The same existence and containment rule as the audio branch above.
                        if (!file.isFile() || !isInsideFolder(file, audioPath)) {
                            return super.shouldInterceptRequest(view, request);
                        }
                        is = new BufferedInputStream(new FileInputStream(file));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return new WebResourceResponse("audio/x-mpeg", "utf-8", is);
                }
            }
            // Everything not matched above loads normally.
            return super.shouldInterceptRequest(view, request);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            String decode = Uri.decode(url);
            if ((TextUtils.indexOf(url, CALLBACK_SCHEME)) == 0) {
                handleContentCallback(DiaryDetailRichEditor.this, decode);
                return true;
            } else if ((TextUtils.indexOf(url, STATE_SCHEME)) == 0) {
                handleStateCallback(DiaryDetailRichEditor.this, decode);
                return true;
            } else if ((TextUtils.indexOf(url, IMG_DELETE_SCHEME)) == 0) {
                if (decode.startsWith(IMG_DELETE_SCHEME)) {
                    String imgUrl = decode.replaceFirst(IMG_DELETE_SCHEME, "");
                    handleImageDelete(DiaryDetailRichEditor.this, imgUrl);
                }
                return true;
            } else if ((TextUtils.indexOf(url, STATE_INDEX_SCHEME)) == 0) {
                selectedIndex = Integer.parseInt(decode.replaceFirst(STATE_INDEX_SCHEME, ""));
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the resource fails instead of loading.
            handler.cancel();
        }
    }

    /**
     * Until the page has loaded, each call reposts itself every 100 ms. If the page never
     * finishes, the retries continue for as long as the view runs them. The script's result is
     * ignored because the callback is null.
     */
    public void runScript(String script) {
        if (pageLoaded) {
            evaluateJavascript(script, null);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    runScript(script);
                }
            }, 100);
        }
    }

    /**
     * Canonical paths resolve ".." and links. The trailing separator stops /files/imgs2/a.jpg from
     * counting as inside /files/imgs. Any IOException counts as outside.
     */
    private static boolean isInsideFolder(File file, String folder) {
        try {
            String base = new File(folder).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Invoked only from onPageFinished, and always with true.
     */
    public interface InitialLoadListener {
        void onLoaded(boolean initializationSucceeded);
    }

    public interface TextChangeListener {
        void onTextChanged(String html);
    }

    /**
     * handleStateCallback passes the upper-cased state text as the first argument.
     */
    public interface DecorationListener {
        void onDecorationChanged(String html, List<StyleType> types);
    }

    /**
     * The page navigates to these prefixes to send messages. shouldOverrideUrlLoading catches them
     * so no real navigation happens.
     */
    private static final String CALLBACK_SCHEME = "re-callback://";
    private static final String STATE_SCHEME = "re-state://";
    private static final String IMG_DELETE_SCHEME = "re-img-delete://";
    private static final String STATE_INDEX_SCHEME = "re-state-index://";

    /**
     * handleStateCallback reports a type whenever its name occurs anywhere in the upper-cased
     * state text.
     */
    public enum StyleType {
        BOLD,
        ITALIC,
        SUBSCRIPT,
        SUPERSCRIPT,
        STRIKETHROUGH,
        UNDERLINE,
        H1,
        H2,
        H3,
        H4,
        H5,
        H6,
        ORDEREDLIST,
        UNORDEREDLIST,
        JUSTIFYCENTER,
        JUSTIFYFULL,
        JUSTIFYLEFT,
        JUSTIFYRIGHT,
        TODO,
        BLOCKQUOTE,
        IMAGE
    }

    /**
     * Null means no listener. Each one is checked before it is called.
     */
    public TextChangeListener textChangeListener;
    public DecorationListener decorationListener;
    public InitialLoadListener initialLoadListener;

    public interface ImageClickListener {
        void onImageClick(String imgUrl);

        void onNonImageTap();
    }

    /**
     * setImageClickListener also installs the touch handler that uses it.
     */
    public ImageClickListener imageClickListener;

    public void setOnTextChangeListener(TextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setOnDecorationChangeListener(DecorationListener listener) {
        decorationListener = listener;
    }

    public void setOnInitialLoadListener(InitialLoadListener listener) {
        initialLoadListener = listener;
    }

    public void loadHtmlDocument(String html) {
        if (htmlBuilder.length() > 0) {
            htmlBuilder.setLength(0);
        }
        htmlBuilder.append("<html>")
                .append("<head>")
                .append("<meta name=\"viewport\" content=\"user-scalable=no\">")
                .append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">")
                .append("<link rel=\"stylesheet\" type=\"text/css\" href=\"normalize_detail.css\">")
                .append("</head><body>")
                .append("<div id=\"article_box\" style='display: block;'>")
                .append(html)
                .append("</div>")
                .append("<script type=\"text/javascript\" src=\"note_detail_editor.js\"></script>")
                .append("<script type=\"text/javascript\" src=\"audio_player_editor.js\"></script>")
                .append("</body></html>");
        // Loading this document fires onPageFinished again.
        loadDataWithBaseURL("file:///android_asset/", htmlBuilder.toString(), "text/html", "utf-8", null);
    }

    @Override
    public void setBackgroundResource(int resourceId) {
        // Sets the page's CSS background to a base64 data URL. The view's own background is not
        // changed, because super is not called.
        Bitmap drawable = BitmapFactory.decodeResource(getContext().getResources(), resourceId);
        String bs64 = ViewToBitmapTool.bitmapToBase64(drawable);
        drawable.recycle();
        runScript("javascript:RE.setBackgroundImage('url(data:image/png;base64," + bs64 + ")');");
    }

    @Override
    public void setBackground(Drawable drawable) {
        // Converts the drawable to a bitmap, encodes it, and recycles the bitmap once the text is
        // built.
        Bitmap bitmap = ViewToBitmapTool.drawableToBitmap(drawable);
        String bs64 = ViewToBitmapTool.bitmapToBase64(bitmap);
        bitmap.recycle();
        runScript("javascript:RE.setBackgroundImage('url(data:image/png;base64," + bs64 + ")');");
    }

    public void setBackground(String url) {
        // The url goes as is inside url(...) in a single-quoted script string.
        runScript("javascript:RE.setBackgroundImage('url(" + url + ")');");
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Applies the padding to the view and mirrors it on the page as CSS pixels. For example,
        // 16 becomes '16px'.
        super.setPadding(left, top, right, bottom);
        runScript("javascript:RE.setPadding('"
                + left
                + "px', '"
                + top
                + "px', '"
                + right
                + "px', '"
                + bottom
                + "px');"
        );
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        // still not support RTL.
        setPadding(start, top, end, bottom);
    }

    public void setEditorWidth(int px) {
        // Each size setter sends its integer with a "px" suffix.
        runScript("javascript:RE.setWidth('" + px + "px');");
    }

    public void setEditorHeight(int px) {
        runScript("javascript:RE.setHeight('" + px + "px');");
    }

    public void setEditorFontSize(int px) {
        runScript("javascript:RE.setBaseFontSize('" + px + "px');");
    }

    public void setEditorFontColor(int color) {
        // The alpha is dropped by toHexColor.
        String hex = toHexColor(color);
        runScript("javascript:RE.setBaseTextColor('" + hex + "');");
    }

    @Override
    public void setBackgroundColor(int color) {
        // Affects only the WebView itself, not the page. setEditorBackgroundColor goes through
        // here.
        super.setBackgroundColor(color);
    }

    public void setEditorBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setFontSize(int fontSize) {
        // Values outside 1 to 7 are only logged and are still sent to the page.
        if (fontSize > 7 || fontSize < 1) {
            Log.e("RichEditor", "Font size should have a value between 1-7");
        }
        runScript("javascript:RE.setFontSize('" + fontSize + "');");
    }

    public void setHeading(int heading) {
        runScript("javascript:RE.setHeading('" + heading + "');");
    }

    public void setPlaceholder(String placeholder) {
        // The text is placed as is between single quotes.
        runScript("javascript:RE.setPlaceholder('" + placeholder + "');");
    }

    public void setHtml(String contents) {
        // Null becomes an empty paragraph. URLEncoder uses form encoding, so spaces arrive as '+',
        // and the page has to decode the text. UTF-8 is always supported, so the catch is never
        // reached.
        if (contents == null) {
            contents = "<p><br/></p>";
        }
        try {
            runScript("javascript:RE.setHtml('" + URLEncoder.encode(contents, "UTF-8") + "');");
        } catch (UnsupportedEncodingException ignore) {
        }
        // Cached immediately. The next content callback from the page overwrites it.
        html = contents;
    }

    public void setRootHtml(String contents) {
        try {
            // Uses the same null default and encoding as setHtml, but leaves the html field
            // unchanged.
            runScript("javascript:RE.setRootHtml('" + URLEncoder.encode(contents == null ? "<p><br/></p>" : contents, "UTF-8") + "');");
        } catch (UnsupportedEncodingException ignore) {
        }

    }


    public String getHtml() {
        // Null until setHtml runs or the page sends content.
        return html;
    }

    public void setDiaryTitle(String value) {
        // JSONObject.quote produces a quoted, escaped string literal, so quotes in the title
        // cannot end the argument early.
        runScript("javascript:RE.setDiaryTitle(" + JSONObject.quote(value) + ");");
    }

    public String html;

    public String noImgHtml;

    public String getNoImgHtml() {
        return noImgHtml;
    }

    public Map<String, String> getImgMap() {
        // Returns the live map, so a caller's changes alter the editor's state.
        return imgMap;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public Map<Integer, NoteChildModel> getDataMap() {
        return dataMap;
    }

    public static void handleContentCallback(DiaryDetailRichEditor editor, String contents) {
        // html becomes the decoded page content without the scheme prefix.
        editor.html = contents.replaceFirst(CALLBACK_SCHEME, "");
        // Content always lands in the model for the current selectedIndex, which is created if
        // missing.
        NoteChildModel model = editor.dataMap.get(editor.selectedIndex);
        if (model == null) {
            model = new NoteChildModel();
            editor.dataMap.put(editor.selectedIndex, model);
        }
        model.setContent_h5(editor.html);
        // The listener runs before the images are parsed, so imgMap still reflects the previous
        // content during that call.
        if (editor.textChangeListener != null) {
            editor.textChangeListener.onTextChanged(editor.html);
        }
        // 获取不带图片的文本信息
        editor.evaluateJavascript("javascript:RE.getNoImgHtml()", new EditorContentCallback(editor, model));
        // evaluateJavascript returns at once and its callback arrives later on the UI thread, so
        // the image list below is rebuilt before EditorContentCallback runs.
        List<NoteImageTb> images = model.getImgList();
        if (images == null) {
            images = new ArrayList<>();
            model.setImgList(images);
        }
        if (editor.html.contains("<img id=\"img_diary\" src=\"thinking://")) {
            String[] arr = editor.html.split("<img id=\"img_diary\" src=\"thinking://");
            if (editor.imgMap.size() > 0) {
                editor.imgMap.clear();
            }
            if (images.size() > 0) {
                images.clear();
            }
            for (String img : arr) {
                // Only pieces containing ".jpg" are recorded.
                if (img != arr[0] && img.contains(".jpg")) {
                    // For the example above, name is "a.jpg".
                    String name = img.substring(0, img.indexOf("\" alt="));
                    String desc;
                    try {
                        int start;
                        int end;
                        // When the fixed style attribute follows alt, the description ends there.
                        // Otherwise it ends at `">`. In both cases the +7 skips the 7 characters
                        // of `" alt="`, giving "cap" in the example.
                        if (img.contains("\" style=\"width:100%;")) {
                            start = img.indexOf("\" alt=\"") + 7;
                            end = img.indexOf("\" style=\"width:100%;");
                        } else {
                            start = img.indexOf("\" alt=\"") + 7;
                            end = img.indexOf("\">");
                        }
                        desc = img.substring(start, end);
                    } catch (Exception e) {
                        e.printStackTrace();
                        desc = "";
                    }
                    // A repeated name keeps its last description in imgMap but adds one list entry
                    // per occurrence.
                    editor.imgMap.put(name, desc);
                    NoteImageTb tb = new NoteImageTb();
                    tb.setImage_type(0);
                    // image_url holds the file name, and image_size holds the alt text.
                    tb.setImage_url(name);
                    tb.setImage_size(desc);
                    images.add(tb);
                }
            }
        } else {
            // Content without such images clears both collections.
            if (editor.imgMap.size() > 0) {
                editor.imgMap.clear();
            }
            if (images.size() > 0) {
                images.clear();
            }
        }
    }

    public static void handleStateCallback(DiaryDetailRichEditor editor, String text) {
        // The ENGLISH locale keeps upper-casing independent of the device language, so "italic"
        // always becomes "ITALIC".
        String state = text.replaceFirst(STATE_SCHEME, "").toUpperCase(Locale.ENGLISH);
        List<StyleType> types = new ArrayList<>();
        StyleType[] all = StyleType.values();
        for (StyleType type : all) {
            if (TextUtils.indexOf(state, type.name()) != -1) {
                types.add(type);
            }
        }
        if (editor.decorationListener != null) {
            editor.decorationListener.onDecorationChanged(state, types);
        }
    }

    public static void handleImageDelete(DiaryDetailRichEditor editor, String imgPath) {
        if (editor.imgMap.size() > 0) {
            if (imgPath.contains("thinking://")) {
                imgPath = imgPath.replace("thinking://", "");
            }
            editor.imgMap.remove(imgPath);
        }
        if (editor.imgDeleteCallback != null) {
            editor.imgDeleteCallback.onImgDelete(imgPath);
        }
    }

    public interface ImgDeleteCallback {
        void onImgDelete(String imgPath);
    }

    public ImgDeleteCallback imgDeleteCallback;

    public void setOnImgDelCallback(ImgDeleteCallback callback) {
        imgDeleteCallback = callback;
    }

    public void insertImage(String url, String alt) {
        // Every insertion and colour change first sends prepareInsert.
        runScript("javascript:RE.prepareInsert();");
        // url and alt go as is between single quotes, unlike insertHtml, which escapes its
        // argument with JSONObject.quote.
        runScript("javascript:RE.insertImage('" + url + "','" + alt + "');");
    }

    public void insertHtml(String html) {
        runScript("javascript:RE.prepareInsert();");
        runScript("javascript:RE.insertHTML(" + JSONObject.quote(html) + ");");
    }

    public void insertParagraph(String paragraph) {
        runScript("javascript:RE.prepareInsert();");
        // Example: "hi" becomes `<p>hi</p><br/>`.
        String html = "<p>" + paragraph + "</p><br/>";
        runScript("javascript:RE.insertHTML(" + JSONObject.quote(html) + ");");
    }

    public void setTextColor(int color) {
        runScript("javascript:RE.prepareInsert();");
        String hex = toHexColor(color);
        runScript("javascript:RE.setTextColor('" + hex + "');");
    }

    public void setTextBackgroundColor(int color) {
        runScript("javascript:RE.prepareInsert();");
        String hex = toHexColor(color);
        runScript("javascript:RE.setTextBackgroundColor('" + hex + "');");
    }

    public final String toHexColor(int color) {
        // Keeps the low 24 bits. For example, 0x80FF0000 becomes "#FF0000", and 0xFF336699 becomes
        // "#336699".
        return String.format("#%06X", (0xFFFFFF & color));
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setImageClickListener(ImageClickListener listener) {
        imageClickListener = listener;
        // Only a non-null listener installs the touch handler, which holds on to that listener
        // object.
        if (listener != null) {
            setOnTouchListener((v, event) -> handleTouch(listener, v, event));
        }
    }

    // A short tap without much movement counts as a click: on an image it opens the image, else reports a plain tap
    public boolean handleTouch(ImageClickListener listener, View view, MotionEvent event) {
        // Uses getAction without masking, so secondary-pointer events fall to the default case.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down coordinates are cut to whole numbers, while move coordinates keep their
                // fractions.
                lastTouchX = (int) event.getX();
                lastTouchY = (int) event.getY();
                totalMoveX = 0;
                totalMoveY = 0;
                touchDownTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_MOVE:
                // Movement adds up as absolute distance per axis, so jitter counts too. Moving 10
                // px right and then 10 px left gives totalMoveX 20.
                totalMoveX += Math.abs(event.getX() - lastTouchX);
                totalMoveY += Math.abs(event.getY() - lastTouchY);
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                // A tap means under 400 ms and under 25 px on each axis. For example, 300 ms with
                // totals of 12 and 30 is not a tap.
                if ((System.currentTimeMillis() - touchDownTime) < 400 && totalMoveX < 25 && totalMoveY < 25) {
                    HitTestResult result = getHitTestResult();
                    if (result != null) {
                        if (result.getType() == HitTestResult.IMAGE_TYPE) {
                            String path = result.getExtra();
                            // Turns page input off first. After 200 ms, LocalImagePathTask is run
                            // with the image path and the listener.
                            setInputEnabled(false);
                            postDelayed(new LocalImagePathTask(path, listener), 200);
                        } else {
                            listener.onNonImageTap();
                        }
                    }
                }
                break;

            default:
                break;
        }
        // Passes the event to WebView's own handling and returns its result. When that result is
        // true, the view's dispatch skips onTouchEvent, so the event is not handled twice.
        return super.onTouchEvent(event);
    }

    public void stopAudioRecord(String audioPath, int duration) {
        runScript("javascript:RE.prepareInsert();");
        // The path is sent prefixed by two spaces, and the duration as a string.
        runScript("javascript:RE.stopRecord('" + "  " + audioPath + "', '" + duration + "');");
    }

    public void setInputEnabled(Boolean inputEnabled) {
        // The Boolean is written into the script as true or false.
        runScript("javascript:RE.setInputEnabled(" + inputEnabled + ")");
    }

}
