/*
 * Previews a note as HTML in a web view, lays it out as an A4 print document for a PDF file and
 * offers to share that file. initData builds the file name and path from the intent's book name,
 * day and time type, and ties full page loads to a two-second countdown. It also starts PdfLoader
 * on the thread pool and sets up a list whose scroll position drives a page label. When the
 * countdown finishes, onFinish creates the output file, runs the web view's print adapter layout
 * and routes the layout result to PrintAdapterHandler, which receives the activity and so can
 * reach pdfDescriptor and pageRanges. buildContentHtml turns note child models into the HTML body,
 * using the activity's two shared builders.
 */
package com.rallarex.peltavik.ui.setting;

import app.diary.core.DateHelper;
import app.diary.core.ThreadPoolManager;
import app.note.repo.NoteQueryRepository;
import app.storage.StoragePaths;
import app.ui.dialog.ActionSheetDialog;
import app.ui.flow.setting.PdfLoader;
import app.ui.flow.setting.PrintAdapterHandler;
import com.gyf.immersionbar.ImmersionBar;
import app.support.reflect.proxy.CallbackProxy;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.CountDownTimer;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.setting.adapter.PdfShowAdapter;
import com.rallarex.peltavik.widget.NoteShowWebView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import com.rallarex.peltavik.tool.JumpActivityTool;
import app.common.text.util.StringUtils;

//区域1 PDF预览活动类，继承于基础活动类
public class PdfReaderActivity extends BaseActivity {

    //区域2 声明一个适配器
    public PdfShowAdapter adapter;
    /**
     * These view fields are filled by the PdfReaderActivity_ViewBinding constructor and set to
     * null by its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.mTopGroup)
    public LinearLayout mTopGroup;
    @BindView(R.id.mImgShare)
    public ImageView mImgShare;

    @BindView(R.id.mShowView)
    public NoteShowWebView mShowView;

    @BindView(R.id.mViewLoadingBg)
    public View mViewLoadingBg;
    @BindView(R.id.mTxtLoading)
    public TextView mTxtLoading;
    @BindView(R.id.mTxtNum)
    public TextView mTxtNum;
    @BindView(R.id.mRecycler)
    public RecyclerView mRecycler;

    //区域3 声明一个计时器，倒计时结束后生成PDF
    public CountDownTimer printTimer = new CountDownTimer(2000L, 1000L) {
        // Ticks are ignored, and only onFinish does work, two seconds after the most recent start.
        @Override
        public void onTick(long millisUntilFinished) {
        }
        @Override
        public void onFinish() {
            PdfReaderActivity activity = PdfReaderActivity.this;
            //区域4 如果这个PDF读取器的延时打印的布尔值是真
            if (activity.pendingPrint) {
                //区域5 创建PDF文件并开始打印布局
                try {
                    // Any earlier file at the path is deleted and a new empty one is created, so
                    // each attempt starts from an empty file.
                    File file = new File(activity.pdfFilePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    // The descriptor is stored on the activity rather than kept locally, so
                    // PrintAdapterHandler, which holds the activity, can reach it after layout.
                    activity.pdfDescriptor = ParcelFileDescriptor.open(file, 805306368);
                    PrintAttributes.MediaSize size = PrintAttributes.MediaSize.ISO_A4;
                    // The same A4, no-margin attributes are passed below as both the old and the
                    // new layout attributes.
                    PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(size)
                            .setResolution(new PrintAttributes.Resolution("id", "print", 72, 72)).setColorMode(2)
                            .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                    //按网页内容高度估算页码范围
                    int lastPage = activity.mShowView.getContentHeight() * 500 / size.getHeightMils();
                    // ISO_A4 is 11690 mils high. A content height of 2338 gives 2338 * 500 / 11690
                    // = 100, so the range covers pages 0 to 100. Integer division drops any
                    // remainder, and a zero height gives the single range 0 to 0.
                    activity.pageRanges = new PageRange[]{new PageRange(0, lastPage)};
                    (activity.printAdapter = activity.mShowView.createPrintDocumentAdapter()).onStart();
                    PrintDocumentAdapter printAdapter = activity.printAdapter;
                    // Nothing in this activity cancels this signal.
                    CancellationSignal signal = new CancellationSignal();
                    PrintAdapterHandler handler = new PrintAdapterHandler(activity);
                    //用代理生成布局结果回调
                    CallbackProxy proxy = new CallbackProxy<>(PrintDocumentAdapter.LayoutResultCallback.class);
                    proxy.handler = handler;
                    // onStart was already called on the adapter just above, and the layout outcome
                    // goes to the proxied callback, not back to this method.
                    printAdapter.onLayout(attributes, attributes, signal, (PrintDocumentAdapter.LayoutResultCallback) proxy.build(),
                            new Bundle());
                } catch (FileNotFoundException e) {
                    // A failure is logged and shown. The print stays pending, so the next full
                    // load tries again.
                    e.printStackTrace();
                    Toast.makeText(activity, "PDF生成失败", Toast.LENGTH_SHORT).show();
                    return;
                } catch (IOException e) {
                    // IOException covers a failed createNewFile. FileNotFoundException, which open
                    // can throw, is a subclass of it and must be caught first or the code would
                    // not compile.
                    e.printStackTrace();
                    Toast.makeText(activity, "PDF生成失败", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // Cleared unless the output file could not be set up. Only the first countdown that finishes
            // tries to print, and later page loads do nothing.
            PdfReaderActivity.this.pendingPrint = false;
        }
    };
    //区域6 声明一个页码范围
    public PageRange[] pageRanges;
    //区域7 声明了一个是否延时打印？
    public boolean pendingPrint = true;
    //区域8 声明一个操作面板对话框
    public ActionSheetDialog shareDialog;
    //区域9 声明一个笔记数据仓库
    public NoteQueryRepository pdfHelper;
    //区域10 声明一个PDF文件路径
    public String pdfFilePath;
    //区域11 声明一个音频生成器
    public StringBuilder audioBuilder;
    //区域12 声明一个内容生成器
    public StringBuilder contentBuilder;
    //区域13 声明一个Pdf描述器
    public ParcelFileDescriptor pdfDescriptor;
    //区域14 声明一个笔记本名称
    public String noteBookName;
    //区域15 声明一个笔记id
    public String noteUuid;
    //区域16 声明一个PDF文件名
    public String pdfFileName;
    //区域17 声明一个笔记时间类型
    public int noteTimeType;
    //区域18 声明一个笔记日期
    public String noteDay;
    //区域19 声明一个打印适配器实例
    public PrintDocumentAdapter printAdapter;
    //区域20 声明一个整形常量
    public static final int DEFAULT_INT = 0;
    public Bitmap bitmap;
    public String text;




    //区域22 方法1
    @Override
    public int getLayoutId() {
        //区域23 让布局id显示为layout.activity_pdf_show
        return R.layout.activity_pdf_show;
    }



    //区域25 方法2_初始化数据
    @Override
    public void initData() {
        //区域26 定义pdf目录
        String dir = StoragePaths.PDF_DIR;
        //区域27 让这个文件路径指向pdf的路径
        File file = new File(dir);
        //区域28 如果目录不存在则创建
        if (!file.exists()) {
            // If the directory can't be created, the failure shows up later, when the countdown
            // tries to create the file and shows the failure toast.
            file.mkdirs();
        }
        //区域29 声明一个状态栏帮助类
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        //区域30 设置顶部视图mTopGroup
        statusBarHelper.titleBar(this.mTopGroup);
        //区域31 设置状态栏深色字体
        statusBarHelper.statusBarDarkFont(true, 0.2F);
        //区域32 初始状态栏帮手
        statusBarHelper.init();
        //区域33 让图像分享禁用
        this.mImgShare.setEnabled(false);
        //区域34 新建笔记数据仓库_参数此活动
        this.pdfHelper = new NoteQueryRepository(this);
        //区域35 新建音频生成器
        this.audioBuilder = new StringBuilder();
        //区域36 新建内容生成器
        this.contentBuilder = new StringBuilder();
        //区域37 取得笔记本名称
        String bookName = this.getIntent().getStringExtra("noteBookName");
        // A missing book name is stored as null, which StringBuilder.append below writes out as
        // the text null.
        this.noteBookName = bookName;
        //区域38 取得intent里面的笔记UUID
        this.noteUuid = this.getIntent().getStringExtra("noteUuid");
        //区域39 取得intent里面的笔记日期
        this.noteDay = this.getIntent().getStringExtra("noteDay");
        //区域40 取得intent里面的笔记时间类型
        this.noteTimeType = this.getIntent().getIntExtra("noteTimeType", -1);
        //声明一个文件名生成器
        StringBuilder sb = new StringBuilder();
        sb.append(noteBookName);
        //区域41 声明一个日期文本
        String dayTxt;
        //声明一个笔记日期
        String noteDay = this.noteDay;
        //根据笔记时间类型生成日期文本
        if (noteTimeType == 1) {
            //把日期转换成 yyyy年MM月dd日 格式
            dayTxt = DateHelper.getInstance().formatMillis(DateHelper.getInstance().parseMillis(noteDay, "yyyy-MM-dd"), "yyyy年MM月dd日");
        } else if (noteTimeType == 4) {
            // Type 4 keeps the day text whole and adds 年.
            dayTxt = StringUtils.builder(noteDay).append("年").toString();
        } else {
            // For every type other than 1 and 4, including the -1 default, the day text is split
            // before the type is checked. So it must be non-null and at least three characters
            // long. The prefix drops the last three characters and the suffix keeps the last two,
            // skipping the character between them; for example, AAAA-BB gives AAAA and BB.
            String prefix = noteDay.substring(0, noteDay.length() - 3);
            String suffix = noteDay.substring(noteDay.length() - 2);
            if (noteTimeType == 2) {
                // Type 2 turns the AAAA-BB example into AAAA BB周.
                dayTxt = StringUtils.builder(prefix, " ", suffix).append("周").toString();
            } else if (noteTimeType != 3) {
                // Unknown types add nothing after the book name.
                dayTxt = "";
            } else {
                dayTxt = StringUtils.builder(prefix, " ", suffix).append("月").toString();
            }
        }
        //区域42
        sb.append(dayTxt);
        //区域43 PDF文件名
        this.pdfFileName = sb.toString();
        //区域44 PDF文件路径
        String s = StringUtils.concat(StringUtils.concat(dir, "/"), this.pdfFileName, ".pdf");
        // The countdown uses this path to create the file, and the share action passes the path on
        // together with pdfFileName.
        this.pdfFilePath = s;
        //区域45 网页加载完成后重新开始计时
        this.mShowView.setWebChromeClient(new WebChromeClient() {
            // Each report of full progress cancels and restarts the countdown, so onFinish runs
            // only two seconds after the latest completed load.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //区域47 如果新进展值==100
                if (newProgress == 100) {
                    //区域48 计时器调用取消方法
                    printTimer.cancel();
                    //区域49 计时器调用开始方法
                    printTimer.start();
                }
            }
        });
        //区域51 在线程池中执行PdfLoader
        ThreadPoolManager.getInstance().executor.execute(new PdfLoader(this));
        //区域52 声明个线性布局管理器_参数为这个活动类
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //区域53 实例化PdfShowAdapter
        adapter = new PdfShowAdapter();
        //区域54 让布局管理器设置到recyclerView控件
        mRecycler.setLayoutManager(manager);
        //区域55 让适配器传递给这个recyclerView
        mRecycler.setAdapter(adapter);
        // The listener keeps the page label in step with scrolling; the three fields hold the
        // layout manager's latest readings.
        mRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            public int childCount;
            public int itemCount;
            public int firstVisible;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                childCount = manager.getChildCount();
                itemCount = manager.getItemCount();
                firstVisible = manager.findFirstVisibleItemPosition();
                // The label shows the first visible position, counted from 1, out of the total
                // item count.
                mTxtNum.setText((firstVisible + 1) + "/" + itemCount);
                // At the end of the list, the first visible item can stay short of the last, so
                // when the visible children plus the first position exceed the count, the label
                // jumps to the last page. For example, with 10 items, first visible 8 and 3
                // children, 11 > 10, so the label shows 10/10 instead of 9/10.
                if (childCount + firstVisible > itemCount) {
                    mTxtNum.setText(itemCount + "/" + itemCount);
                }
            }
        });
    }

    //区域56 方法3
    @OnClick({R.id.mImgShare})
    public void onClick(View view) {
        //区域57 点击了分享按钮
        if (view.getId() == R.id.mImgShare) {
            //区域58 如果操作面板对话框为空
            if (shareDialog == null) {
                //区域59 新建一份对话框
                shareDialog = new ActionSheetDialog(this);
                //区域60 为对话框添加点击监听事件
                shareDialog.setOnListener(new ActionSheetDialog.ActionSheetListener() {
                    // The sheet's cancel slot is the share action: after every show its text
                    // becomes 分享文件, and tapping it opens sharing with the name and path built in
                    // initData.
                    @Override
                    public void onCancel() {
                        //区域64 打开文件分享并传参数 PDF文件名和PDF文件路径
                        JumpActivityTool.startShareFileActivity(PdfReaderActivity.this, pdfFileName, pdfFilePath);
                    }

                    // Taps on confirm and option do nothing here, so sharing is the only action
                    // this sheet performs.
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onOption() {
                    }
                });
            }

            //区域66 列表对话框显示
            shareDialog.show();
            //区域67 隐藏确认文本
            TextView confirmView = shareDialog.confirmView;
            // The dialog is created only once, but the confirm view is hidden and the cancel label
            // replaced after every show.
            if (confirmView != null) {
                confirmView.setVisibility(View.GONE);
            }
            // the sheet's other side shares the PDF file (its word in the layout is PTP's 朋友圈)
            ((TextView) shareDialog.findViewById(R.id.sheet_cancel_view)).setText("分享文件");
        }
    }

    //区域69 方法4_把笔记子模型列表拼接成HTML 参数1_活动 参数2_子模型列表
    public static String buildContentHtml(PdfReaderActivity fragment, List list) {
        // The method is static and writes into the activity's contentBuilder and audioBuilder, so
        // two calls running at the same time would mix their output. contentBuilder is emptied at
        // the start, so each call returns only the HTML for this list.
        int index = 0;
        //区域68 内容生成器不为空时先清空
        if (fragment.contentBuilder.length() > 0) {
            //区域68.1 设置内容生成器长度为0
            fragment.contentBuilder.setLength(0);
        }
        //区域69 遍历子模型列表
        while (index < list.size()) {
            //区域70.1 音频生成器不为空时先清空
            if (fragment.audioBuilder.length() > 0) {
                //区域70.2 音频生成器长度设置成0
                fragment.audioBuilder.setLength(0);
            }
            //区域71 取出子模型
            NoteChildModel model = (NoteChildModel) list.get(index);
            //区域72 子模型标题段落
            String msg = StringUtils.builder("<p id=\"detail_title\">").append(model.getNote_child_title()).append("</p>").toString();
            //区域73 取得子模型的音频列表
            List<NoteAudioTb> audioTbList = model.getAudioList();
            // hasAudio starts true and is cleared only when the model's audio list is null or
            // empty. audioBuilder is emptied for each model, so one model's recording links never
            // carry over into the next.
            boolean hasAudio = true;
            //区域76 在audioTbList对象不等于空 并且 这个对象内部长度大于0
            if (audioTbList != null && audioTbList.size() > 0) {
                //区域78 遍历音频列表
                for (NoteAudioTb audioTb : audioTbList) {
                    //区域80 取得音频地址
                    String url = audioTb.getAudio_url();
                    //录音的网络地址
                    String netUrl = MyApplication.appContext.getString(R.string.net_url, url);
                    //区域81 录音链接
                    String str = "<div>" + "<a href=\"" + netUrl + "\">这是您的一条录音</a>" + "</div>";
                    //区域82 追加到音频生成器
                    fragment.audioBuilder.append(str);
                }

            } else {
                hasAudio = false;
            }
            //区域85 取得子模型的h5内容
            String contentH5 = model.getContent_h5();
            //区域86 内容非空或有录音时追加
            if (!TextUtils.isEmpty(contentH5) || hasAudio) {
                //拼接标题、录音、内容并添加换行
                StringBuilder lineBuilder = new StringBuilder();
                // A model is kept when it has content or at least one recording; a model with only
                // a title is dropped. For example, models A (content, no audio), B (no content,
                // two recordings) and C (neither) give A's title and content, then B's title and
                // its two links, each entry ending in <br>, and nothing for C.
                String line = lineBuilder.append(msg).append(fragment.audioBuilder.toString()).append(contentH5).append("<br>").toString();
                fragment.contentBuilder.append(line);
            }
            //区域88 让角标+1
            ++index;
        }
        //区域89 返回内容生成器的字符串
        return fragment.contentBuilder.toString();
    }

    //销毁时取消计时器
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending countdown, so onFinish cannot start a print after the
        // activity is destroyed.
        if (printTimer != null) {
            printTimer.cancel();
        }

    }
}
