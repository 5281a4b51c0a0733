/*
 * Declares the fragment component contract: it depends on AppComponent, lists FragmentHolder as
 * its module, exposes the host Activity and Fragment, and offers one inject method per fragment
 * type to fill its members.
 */
package com.rallarex.basisframe.di.component;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.ui.holder.FragmentHolder;
import com.rallarex.peltavik.ui.home.fragment.DiaryFragment;
import com.rallarex.peltavik.ui.home.fragment.HomeFragment;
import com.rallarex.peltavik.ui.home.fragment.MineFragment;
import com.rallarex.peltavik.ui.home.fragment.StatisticalFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = FragmentHolder.class)
public interface FragmentComponent {

    Activity provideActivity();

    Fragment provideFragment();

    void inject(DiaryFragment DiaryFragment);
    void inject(StatisticalFragment StatisticalFragment);
    void inject(MineFragment MineFragment);
    void inject(HomeFragment HomeFragment);
}
