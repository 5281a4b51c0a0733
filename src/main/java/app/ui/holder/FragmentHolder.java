/*
 * Wraps a Fragment in a public field for callers to read.
 */
package app.ui.holder;

import androidx.fragment.app.Fragment;

public class FragmentHolder {
    public Fragment fragment;
    public FragmentHolder(Fragment mFragment) {
        this.fragment = mFragment;
    }
}
