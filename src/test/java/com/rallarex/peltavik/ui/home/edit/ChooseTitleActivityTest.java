package com.rallarex.peltavik.ui.home.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.TemplateModulesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A grid title picked from the preset lists comes back to the caller; an empty title is
 * refused. No screen of the program opens this one (only the unreached WebTestActivity), so the
 * test opens it directly.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseTitleActivityTest {

    @Test
    public void presetPickedInATabIsReturnedAndAnEmptyTitleIsRefused() {
        ChooseTitleActivity screen = Robolectric.buildActivity(ChooseTitleActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.img_title_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.rb_emotion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.fragmentThree.isVisible());
        RecyclerView list = screen.fragmentThree.mRecycler;
        // position 0 is the group's header row; the first preset follows it
        TemplateModulesModel preset = screen.fragmentThree.adapter.getData().get(1);
        assertEquals(3, preset.getTime_type());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(preset.getContent(), screen.mEditTitle.getText().toString());

        screen.findViewById(R.id.img_title_finish).performClick();
        // lets ButterKnife's click guard open again, as it does after every tap
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(4988, shadowOf(screen).getResultCode());
        assertEquals(preset.getContent(), shadowOf(screen).getResultIntent().getStringExtra("title"));
    }
}
