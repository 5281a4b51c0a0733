/*
 * Stand-in for the browser under the app's editor page (src/main/assets: detail_editor.html or a
 * page of loadHtmlDocument, with note_detail_editor.js), which Robolectric cannot run: a WebView
 * that loads that page finishes loading, holds the html of each edited area (#editor, or each
 * .grid by its gridkey), runs the RE.* scripts the app sends on it (set, insert, the html without
 * pictures as an answer; a blur lowers the soft keyboard, as the browser does when its editable
 * loses the focus) and reports every change, and each finished recording, through re-callback://
 * as the page script does.
 * Formatting and layout scripts are taken without effect. Other WebViews keep Robolectric's
 * behaviour. Registered for every run in robolectric.properties.
 */
package com.rallarex.peltavik.host;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(WebView.class)
public class EditorPage extends ShadowWebView {
    private static final Pattern GRID = Pattern.compile("<div[^>]*class=\"grid\"[^>]*gridkey=\"?(\\d+)\"?[^>]*>");
    private static final Pattern CALL = Pattern.compile("(?:RE\\.)?(\\w+)\\((.*)\\);?\\s*$", Pattern.DOTALL);

    @RealObject
    private WebView web;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The html of each edited area by its gridkey; empty unless the editor page is loaded. */
    public final Map<String, String> areas = new LinkedHashMap<>();
    private String current;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        if (url.startsWith("javascript:") && !areas.isEmpty()) {
            run(url.substring("javascript:".length()));
            return;
        }
        super.loadUrl(url);
        if (url.endsWith("/detail_editor.html")) {
            open("");
            finish(url);
        }
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        if (data != null && data.contains("note_detail_editor.js")) {
            open(data);
            finish(baseUrl);
        }
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        if (areas.isEmpty()) {
            return;
        }
        String answer = run(script.startsWith("javascript:") ? script.substring("javascript:".length()) : script);
        if (callback != null) {
            main.post(() -> callback.onReceiveValue(answer));
        }
    }

    /** The editor page that view shows, or null. */
    public static EditorPage of(View view) {
        Object shadow = view instanceof WebView ? Shadow.extract(view) : null;
        return shadow instanceof EditorPage && !((EditorPage) shadow).areas.isEmpty() ? (EditorPage) shadow : null;
    }

    /** The user types at the caret (the end of the current area). */
    public void type(String text) {
        insert(escape(text));
    }

    /** The current area's html. */
    public String html() {
        return areas.get(current);
    }

    private void open(String page) {
        areas.clear();
        Matcher grid = GRID.matcher(page);
        while (grid.find()) {
            areas.put(grid.group(1), inner(page, grid.end()));
        }
        if (areas.isEmpty()) {
            areas.put("0", "");
        }
        current = areas.keySet().iterator().next();
    }

    /** The html up to the div that closes the one opened just before start. */
    private static String inner(String page, int start) {
        int depth = 1;
        int at = start;
        while (depth > 0) {
            int open = page.indexOf("<div", at);
            int close = page.indexOf("</div>", at);
            if (close < 0) {
                return page.substring(start);
            }
            if (open >= 0 && open < close) {
                depth++;
                at = open + 4;
            } else {
                depth--;
                at = close + 6;
            }
        }
        return page.substring(start, at - 6);
    }

    private void finish(String url) {
        main.post(() -> {
            getWebViewClient().onPageStarted(web, url, null);
            getWebViewClient().onPageFinished(web, url);
        });
    }

    /** Runs one RE.* call; returns its answer as evaluateJavascript gives it (JSON). */
    private String run(String script) {
        Matcher call = CALL.matcher(script.trim());
        if (!call.matches()) {
            return "null";
        }
        List<String> args = args(call.group(2));
        String arg = args.isEmpty() ? "" : args.get(0);
        switch (call.group(1)) {
            case "setHtml":
                areas.put(current, browserHtml(URLDecoder.decode(arg, StandardCharsets.UTF_8)));
                changed();
                break;
            case "setRootHtml":
                open(URLDecoder.decode(arg, StandardCharsets.UTF_8));
                break;
            case "insertText":
                insert(escape(arg));
                break;
            case "insertHTML":
                insert(browserHtml(arg));
                break;
            case "insertImage":
                insert("<img id=\"img_diary\" src=\"" + arg + "\" alt=\"" + (args.size() > 1 ? args.get(1) : "") + "\"><br>");
                break;
            case "insertCheckBox":
                insert("<div class=\"todo\"><input type=\"checkbox\">&nbsp;</div>");
                break;
            case "stopRecord":
                changed();
                break;
            case "blurFocus":
                web.getContext().getSystemService(InputMethodManager.class).hideSoftInputFromWindow(web.getWindowToken(), 0);
                break;
            case "getNoImgHtml":
                return "\"" + encode(html().replaceAll("<img[^>]*>", "")) + "\"";
            default:
                break;
        }
        return "null";
    }

    /** Inserts at the caret: the end of the area, inside its last paragraph (in place of an empty line's break). */
    private void insert(String html) {
        String area = html();
        if (area.endsWith("</p>")) {
            String line = area.substring(0, area.length() - 4);
            if (line.endsWith("<p><br>")) {
                line = line.substring(0, line.length() - 4);
            }
            area = line + html + "</p>";
        } else {
            area = area + html;
        }
        areas.put(current, area);
        changed();
    }

    private void changed() {
        String url = "re-callback://" + encode(html());
        main.post(() -> getWebViewClient().shouldOverrideUrlLoading(web, url));
    }

    /** The arguments of a call: JavaScript string literals (with their escapes) or bare words. */
    private static List<String> args(String text) {
        List<String> args = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\'' || c == '"') {
                StringBuilder arg = new StringBuilder();
                for (i++; i < text.length() && text.charAt(i) != c; i++) {
                    char d = text.charAt(i);
                    if (d == '\\' && i + 1 < text.length()) {
                        d = text.charAt(++i);
                        d = d == 'n' ? '\n' : d == 'r' ? '\r' : d == 't' ? '\t' : d;
                    }
                    arg.append(d);
                }
                args.add(arg.toString());
            } else if (Character.isLetterOrDigit(c)) {
                int end = i;
                while (end < text.length() && text.charAt(end) != ',' && text.charAt(end) != ')') {
                    end++;
                }
                args.add(text.substring(i, end).trim());
                i = end;
            }
        }
        return args;
    }

    /** A browser's innerHTML writes void elements without a closing slash. */
    private static String browserHtml(String html) {
        return html.replaceAll("<br\\s*/>", "<br>");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** JavaScript's encodeURIComponent. */
    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20").replace("%21", "!")
                .replace("%27", "'").replace("%28", "(").replace("%29", ")").replace("%7E", "~");
    }
}
