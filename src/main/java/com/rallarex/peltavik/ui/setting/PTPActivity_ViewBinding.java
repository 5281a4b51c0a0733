package com.rallarex.peltavik.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

//PTPActivity 的视图绑定类
public class PTPActivity_ViewBinding extends BaseActivity_ViewBinding {
  //绑定的目标活动
  public PTPActivity target;
  public View rcIconView;
  public View secIconView;
  public View totalMoneyIconView;
  public View countIconView;
  //构造函数
  @UiThread
  public PTPActivity_ViewBinding(final PTPActivity target, View source) {
    // The base binding runs first, then this class fills in the target's own fields.
    super(target, source);
    //区域1
    this.target = target;//域1 保存外界传递进来的活动
    View view;
    target.mTxtRebate = Utils.findRequiredViewAsType(source, R.id.txt_rebate, "field 'mTxtRebate'", TextView.class);//域2 查返佣文本控件
    target.mTxtTotalMoneyNum = Utils.findRequiredViewAsType(source, R.id.txt_total_money_num, "field 'mTxtTotalMoneyNum'", TextView.class);//域3 查总金额文本控件
    target.mTxtTodayContent = Utils.findRequiredViewAsType(source, R.id.txt_today_content, "field 'mTxtTodayContent'", TextView.class);//域4 查今日内容文本控件
    target.mTxtTgyqDesc = Utils.findRequiredViewAsType(source, R.id.txt_tgyq_desc, "field 'mTxtTgyqDesc'", TextView.class);//域5 查说明文本控件
    target.mGroupBottom = Utils.findRequiredViewAsType(source, R.id.group_bottom, "field 'mGroupBottom'", ConstraintLayout.class);//域6 查底部控件组
    //区域2
    view = Utils.findRequiredView(source, R.id.img_rc_icon, "method 'onClick'");//域7 查第一个可点击控件
    // Kept so unbind() can remove the click listener from this view.
    rcIconView = view;//域8 保存该控件
    //区域3
    view.setOnClickListener(new DebouncingOnClickListener() {//域9 设置点击监听
      @Override
      public void doClick(View p0) {
        // All four icons forward to the same target.onClick and pass the view that was clicked.
        // The debouncing base ignores rapid repeat taps.
        target.onClick(p0);
      }
    });//域9结束
    //区域4
    view = Utils.findRequiredView(source, R.id.img_sec_icon, "method 'onClick'");//域10 查第二个可点击控件
    // Kept so unbind() can remove the click listener from this view.
    secIconView = view;//域11 保存该控件
    //区域5
    view.setOnClickListener(new DebouncingOnClickListener() {//域12 设置点击监听
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });//域12结束
    //区域6
    view = Utils.findRequiredView(source, R.id.img_total_money_icon, "method 'onClick'");//域13 查第三个可点击控件
    // Kept so unbind() can remove the click listener from this view.
    totalMoneyIconView = view;//域14 保存该控件
    //区域7
    view.setOnClickListener(new DebouncingOnClickListener() {//域15 设置点击监听
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });//域15结束
    //区域8
    view = Utils.findRequiredView(source, R.id.img_count_icon, "method 'onClick'");//域16 查第四个可点击控件
    // Kept so unbind() can remove the click listener from this view.
    countIconView = view;//域17 保存该控件
    //区域9
    view.setOnClickListener(new DebouncingOnClickListener() {//域18 设置点击监听
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });//域18结束
  }
  //解绑
  @Override
  public void unbind() {
    //区域10
    PTPActivity target = this.target;//域19 取出绑定的目标活动
    // A second unbind() fails here, before any view field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");//如果已经解绑过，抛出异常
    // Cleared first so that any later unbind() call hits the check above.
    this.target = null;//清空目标活动
    //区域11
    target.mTxtRebate = null;//域20 返佣文本控件置空
    target.mTxtTotalMoneyNum = null;//域21 总金额文本控件置空
    target.mTxtTodayContent = null;//域22 今日内容文本控件置空
    target.mTxtTgyqDesc = null;//域23 说明文本控件置空
    target.mGroupBottom = null;//域24 底部控件组置空
    //区域12
    rcIconView.setOnClickListener(null);//域25 清除点击监听
    rcIconView = null;//域26 控件置空
    //区域13
    secIconView.setOnClickListener(null);//域27 清除点击监听
    secIconView = null;//域28 控件置空
    //区域14
    totalMoneyIconView.setOnClickListener(null);//域29 清除点击监听
    totalMoneyIconView = null;//域30 控件置空
    //区域15
    countIconView.setOnClickListener(null);//域31 清除点击监听
    countIconView = null;//域32 控件置空
    //区域16
    super.unbind();//超类解绑
  }
}//结束
