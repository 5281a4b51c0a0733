package com.rallarex.peltavik.widget;

import android.content.Context;
import android.util.AttributeSet;

import org.json.JSONObject;

import java.util.List;

/**
 * The note editor of WriteDiaryActivity: the detail editor's WebView and RE.* script bridge, plus
 * plain-text insertion and one listener type that serves both editor callbacks.
 */
public class RichEditor extends DiaryDetailRichEditor {

    public RichEditor(Context context) {
        super(context);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inserts text at the caret, after the same prepareInsert as the other inserts.
     */
    public void insertText(String text) {
        runScript("javascript:RE.prepareInsert();");
        runScript("javascript:RE.insertText(" + JSONObject.quote(text) + ");");
    }

    /**
     * Text and decoration changes in one listener; both do nothing unless overridden.
     */
    public interface EditorListener extends TextChangeListener, DecorationListener {
        @Override
        default void onTextChanged(String html) {
        }

        @Override
        default void onDecorationChanged(String html, List<StyleType> types) {
        }
    }
}
