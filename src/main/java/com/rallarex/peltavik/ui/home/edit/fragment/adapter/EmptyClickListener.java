/*
 * Click listener whose onClick does nothing, so every click it receives is ignored.
 */
package com.rallarex.peltavik.ui.home.edit.fragment.adapter;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
