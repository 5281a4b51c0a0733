/*
 * CoordinatorLayout behavior that keeps a RecyclerView child positioned just beneath a TextView
 * sibling. layoutDependsOn marks every TextView as a dependency. Each time one changes, the
 * coordinator calls onDependentViewChanged, which sets the list's Y to the dependency's height
 * plus its translation, clamped at zero.
 */
package com.rallarex.peltavik.tool.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBehavior extends CoordinatorLayout.Behavior {

    public RecyclerViewBehavior() {
        super();
    }

    public RecyclerViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isTextView(View view) {
        return view instanceof TextView;
    }

    // 将RecyclerView放在依赖View的下方
    public boolean updateTranslationY(RecyclerView child, View dependency) {
        // Example: a 120px header translated by -50 puts the list at y=70; translated by -150 it
        // gives -30, clamped to 0.
        float translationY = dependency.getHeight() + dependency.getTranslationY();
        if (translationY < 0.0F) {
            translationY = 0.0F;
        }
        child.setY(translationY);
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        final RecyclerView recyclerView = (RecyclerView) child;
        return isTextView(dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        final RecyclerView recyclerView = (RecyclerView) child;
        return updateTranslationY(recyclerView, dependency);
    }


}
