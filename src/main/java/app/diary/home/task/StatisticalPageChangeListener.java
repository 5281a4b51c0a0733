/*
 * Keeps the media tab radio buttons and count text in step with the media ViewPager2. On each page
 * selection it checks the matching radio button, shows that page's count, and stores the page
 * index in mediaSelectedIndex, which StatisticalDataLoader reads when it refreshes the count.
 */
package app.diary.home.task;

import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.rallarex.peltavik.ui.home.fragment.StatisticalFragment;

public class StatisticalPageChangeListener extends ViewPager2.OnPageChangeCallback {
	public final StatisticalFragment fragment;
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}
	@Override
	public void onPageScrollStateChanged(int state) {
		super.onPageScrollStateChanged(state);
	}
	@Override
	public void onPageSelected(int position) {
		super.onPageSelected(position);
		RadioButton button;
		// Only pages 0 (pictures) and 1 (audio) have radio buttons; any other position leaves the
		// buttons unchanged.
		if(position == 0) {
			button = fragment.mRbPic;
			button.setChecked(true);
		} else if(position == 1) {
			button = fragment.mRbAudio;
			button.setChecked(true);
		}

		// The position indexes mediaModels directly, so the pager must have no more pages than
		// that list has entries.
		fragment.mTxtMediaNum.setText("" + fragment.mediaModels.get(position).getShowNum());

		fragment.mediaSelectedIndex = position;
	}

	public StatisticalPageChangeListener(StatisticalFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
