/*
 * Connects PdfReaderActivity's view fields to the laid-out views and sends taps on the share icon
 * to its onClick. The constructor must run before the activity uses those fields. unbind clears
 * all of them, detaches the share listener and then lets the base class unbind.
 */
package com.rallarex.peltavik.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.widget.NoteShowWebView;

//区域1 PDF读取器活动的视图绑定类_继承于基础活动视图绑定类
public class PdfReaderActivity_ViewBinding extends BaseActivity_ViewBinding {
  //区域2 声明一个pdf读取器活动
  public PdfReaderActivity target;

  /**
   * The share view is kept here as well as in target.mImgShare, so unbind can still detach its
   * listener after the target's fields are cleared.
   */
  public View shareView;

  //区域3 构造函数_参数:1.pdf读取器活动 2.根视图
  @UiThread
  public PdfReaderActivity_ViewBinding(PdfReaderActivity target, View source) {
    //区域4 调用超类构造函数
    super(target, source);
    //区域5 保存绑定的目标活动
    this.target = target;
    //声明一个视图
    View view;
    //区域6 查找顶部布局
    target.mTopGroup = Utils.findRequiredViewAsType(source, R.id.mTopGroup, "field 'mTopGroup'", LinearLayout.class);
    //区域7 查找分享按钮
    view = Utils.findRequiredView(source, R.id.mImgShare, "field 'mImgShare' and method 'onClick'");

    //区域8 转换成图像视图
    target.mImgShare = Utils.castView(view, R.id.mImgShare, "field 'mImgShare'", ImageView.class);

    //区域9 保存分享按钮视图
    shareView = view;
    //区域10 分享按钮被点击时调用目标的点击方法
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the target parameter captured by the constructor, not this.target, which
        // unbind later sets to null.
        target.onClick(p0);
      }
    });
    //区域11 查找滚动布局
    ScrollView scrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    //区域13 查找网页视图
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.mShowView, "field 'mShowView'", NoteShowWebView.class);
    //区域14 查找加载背景视图
    target.mViewLoadingBg = Utils.findRequiredView(source, R.id.mViewLoadingBg, "field 'mViewLoadingBg'");
    //区域15 查找加载文本
    target.mTxtLoading = Utils.findRequiredViewAsType(source, R.id.mTxtLoading, "field 'mTxtLoading'", TextView.class);
    //区域16 查找页码文本
    target.mTxtNum = Utils.findRequiredViewAsType(source, R.id.mTxtNum, "field 'mTxtNum'", TextView.class);
    //区域17 查找recycler视图
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);


  }

  //区域18 解绑
  @Override
  public void unbind() {
    //区域19 取出绑定的目标活动
    PdfReaderActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    //区域20 清空所有绑定
    this.target = null;
    target.mTopGroup = null;
    target.mImgShare = null;
    target.mShowView = null;
    target.mViewLoadingBg = null;
    target.mTxtLoading = null;
    target.mTxtNum = null;
    target.mRecycler = null;

    shareView.setOnClickListener(null);
    shareView = null;
    //区域21 最后调用超类解绑
    super.unbind();
  }
}
