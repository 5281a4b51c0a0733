/*
 * Downloads one PDF named by the "pdfUrl" and "pdfName" extras into the pdf directory, renders
 * every page to a bitmap as wide as the screen, and shows the pages in a vertical list with a
 * current/total page counter. initData sets up the status bar, works out the file path, sets up
 * the list and its scroll counter, then calls loadPdf. loadPdf both starts and cancels: with no
 * task under tag "xx" it builds a Retrofit and OkHttp download, and with one present it cancels
 * and removes it. onDestroy relies on that cancel path, and the share button opens a sheet that
 * shares the finished file.
 */
package com.rallarex.peltavik.ui.setting.batchexport;

import app.storage.StoragePaths;
import app.main.diary.core.download.DownloadApi;
import app.main.diary.core.download.DownloadListener;
import app.main.diary.core.download.DownloadManager;
import app.main.diary.core.download.DownloadSubscriber;
import app.main.diary.core.download.DownloadTask;
import app.main.diary.core.download.ListenerDispatcher;
import app.main.diary.core.download.ProgressInterceptor;
import app.ui.dialog.ActionSheetDialog;
import com.gyf.immersionbar.ImmersionBar;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.setting.adapter.PdfShowAdapter;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.AppTool;

public class PdfDownActivity extends BaseActivity {
    @BindView(R.id.mTopGroup)
    public LinearLayout mTopGroup;
    @BindView(R.id.mImgShare)
    public ImageView mImgShare;
    @BindView(R.id.mRecycler)
    public RecyclerView mRecycler;
    @BindView(R.id.mLinearLoading)
    public LinearLayout mLinearLoading;  //加载进度
    @BindView(R.id.mTxtLoading)
    public TextView mTxtLoading;
    @BindView(R.id.mProgressBar)
    public ProgressBar mProgressBar;
    @BindView(R.id.mTxtNum)
    public TextView mTxtNum;


    public String pdfUrl;
    public String pdfName;
    public ActionSheetDialog actionSheet;
    public PdfShowAdapter pdfAdapter;
    /**
     * Worked out once in initData. The download, the renderer and the share action all use this
     * same path.
     */
    public String pdfFilePath;

    @Override
    public void initData() {
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        statusBarHelper.titleBar(mTopGroup);
        statusBarHelper.statusBarDarkFont(true, 0.2f);
        statusBarHelper.init();
        // Share stays disabled until onFinish has rendered every page.
        mImgShare.setEnabled(false);

        pdfUrl = getIntent().getStringExtra("pdfUrl");
        pdfName = getIntent().getStringExtra("pdfName");
        // The page list stays hidden until rendering succeeds.
        mRecycler.setVisibility(View.GONE);
        String pdfDir = StoragePaths.PDF_DIR;
        File file = new File(pdfDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        pdfFilePath = resolvePdfPath(pdfDir, pdfName);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        pdfAdapter = new PdfShowAdapter();
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(pdfAdapter);
        // Example: with 10 pages and item 3 first visible, the counter reads "4/10". Once the list
        // cannot scroll further down it reads "10/10" even if an earlier page is first visible,
        // because the last pages can fit on screen together.
        mRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            public int visibleCount;
            public int totalCount;
            public int firstVisible;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleCount = layoutManager.getChildCount();
                totalCount = layoutManager.getItemCount();
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                mTxtNum.setText((firstVisible + 1) + "/" + totalCount);
                if (!recyclerView.canScrollVertically(1)) {
                    mTxtNum.setText(totalCount + "/" + totalCount);
                }
            }
        });
        loadPdf();
    }

    // keeps the pdf file directly inside the pdf directory
    private static String resolvePdfPath(String dir, String name) {
        // new File(base, null) would throw NullPointerException, so a null name returns before the
        // canonical check.
        if (name == null) {
            return dir + "/" + name;
        }
        File base = new File(dir);
        try {
            // The trailing separator keeps a sibling directory whose name merely starts with the
            // same text from passing the prefix test.
            String basePath = base.getCanonicalPath() + File.separator;
            // Example: "sub/a.pdf" resolves inside dir and is kept as given. "../a.pdf" resolves
            // outside, so only its last segment is used, giving dir + "/a.pdf".
            if (new File(base, name).getCanonicalPath().startsWith(basePath)) {
                return dir + "/" + name;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An IOException from canonicalisation also falls back to the last segment of the name.
        return dir + "/" + new File(name).getName();
    }

    // starts the download, or cancels it when one is already running under the same tag
    public final void loadPdf() {
        DownloadManager manager = DownloadManager.getInstance();
        // "xx" is the key for this screen's download in the manager's task map. The same key is
        // checked here, in onDestroy, and when the new task is registered.
        if (manager.tasks.get("xx") != null) {
            DownloadManager cancelManager = DownloadManager.getInstance();
            DownloadTask mTask = cancelManager.tasks.get("xx");
            if (mTask != null) {
                // Setting the flag, clearing the listeners and removing the map entry means no
                // more callbacks reach this activity, and the next loadPdf starts a fresh
                // download.
                mTask.cancelled = true;
                mTask.listeners.clear();
                cancelManager.tasks.remove("xx");
            }
            return;
        }
        String filePath = pdfFilePath;
        String url = pdfUrl;
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(long read, long count, boolean done) {
                // The view fields are nulled on unbind, so this check skips updates that arrive
                // after the screen is gone.
                if(mProgressBar != null) {
                    // Progress is kept in KiB so large byte counts fit in an int. For example,
                    // 5,242,880 bytes gives a max of 5120.
                    mProgressBar.setProgress((int) (read / 1024));
                    mProgressBar.setMax((int) (count / 1024));
                    mTxtLoading.setText(AppTool.formatSize(read) + "/" + AppTool.formatSize(count));
                }
            }

            @Override
            public void onFinish() {
                Log.i("tag", "========" + Thread.currentThread().getName());
                if(mRecycler != null) {
                    ArrayList<Bitmap> list = new ArrayList<>();
                    String descriptorPath = pdfFilePath;
                    ParcelFileDescriptor mFileDescriptor = null;
                    try {
                        // On FileNotFoundException the descriptor stays null. The PdfRenderer
                        // constructor then throws, the RuntimeException branch catches it, and the
                        // failure state below is shown.
                        mFileDescriptor = ParcelFileDescriptor.open(new File(descriptorPath), ParcelFileDescriptor.MODE_READ_ONLY);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    PdfRenderer mPdfRenderer = null;
                    try {
                        mPdfRenderer = new PdfRenderer(mFileDescriptor);
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                    }
                    // On failure the list stays hidden and share stays disabled.
                    if (mPdfRenderer == null) {
                        mProgressBar.setVisibility(View.GONE);
                        mTxtLoading.setText("加载失败");
                        return;
                    }
                    int count = mPdfRenderer.getPageCount();
                    PdfRenderer.Page mPage;
                    WindowManager wm = getWindowManager();

                    float width = wm.getDefaultDisplay().getWidth();
                    wm.getDefaultDisplay().getHeight();
                    for (int i = 0; i < count; i++) {
                        mPage = mPdfRenderer.openPage(i);
                        int mWidth = (int) (width);
                        // Each page is scaled to the screen width with its aspect ratio kept.
                        // Example: a 595 by 842 page on a 1080-wide screen gives 1080 by 1528,
                        // about 6.6 MB in ARGB_8888, and every page's bitmap stays in the list.
                        int mheight = (int) (mPage.getHeight() * width / mPage.getWidth());
                        Bitmap mBitmap = Bitmap.createBitmap(mWidth, mheight, Bitmap.Config.ARGB_8888);
                        mPage.render(mBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        list.add(mBitmap);
                        // PdfRenderer allows only one open page at a time, so each page is closed
                        // before the next is opened.
                        mPage.close();
                    }
                    mPdfRenderer.close();
                    pdfAdapter.setList(list);
                    mRecycler.setVisibility(View.VISIBLE);
                    mTxtNum.setVisibility(View.VISIBLE);
                    // The counter starts at the first page; the scroll listener updates it after
                    // that.
                    mTxtNum.setText("1/" + list.size());
                    mLinearLoading.setVisibility(View.GONE);
                    mImgShare.setEnabled(true);

                }
            }

            @Override
            public void onError(String msg) {
                Log.i("tag", "========失败" + msg);
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                    mTxtLoading.setText("下载失败");
                }
            }
        };
        DownloadTask task = new DownloadTask(null);
        task.connectTimeout = 10;
        // Both timeouts are in seconds, matching the TimeUnit used when the client is built.
        task.readTimeout = 20;
        task.savePath = filePath;
        task.tag = "xx";
        // split the url into the retrofit base url and the file part
        if (url != null) {
            // For a url ending in "/dir/a.pdf", fileName becomes "a.pdf" and baseUrl keeps
            // everything up to and including the last slash, which Retrofit requires a base URL to
            // end with.
            int lastIndexOf = url.lastIndexOf("/");
            if (lastIndexOf != -1) {
                int start = lastIndexOf + 1;
                task.fileName = url.substring(start);
                task.baseUrl = url.substring(0, start);
            }
        }
        task.listeners.add(listener);
        DownloadManager taskManager = task.manager;
        task.dispatcher = new ListenerDispatcher(taskManager, task);
        // The task is registered before the request starts, so a loadPdf call during the download
        // takes the cancel path.
        taskManager.tasks.put(task.tag, task);
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(task.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        ProgressInterceptor interceptor = new ProgressInterceptor();
        // Progress from the interceptor goes to the task's dispatcher, not straight to the
        // listener.
        interceptor.listener = task.dispatcher;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(interceptor);
        long connectTimeout = task.connectTimeout;
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(connectTimeout, unit);
        clientBuilder.readTimeout(task.readTimeout, unit);
        // Every download gets its own Retrofit instance and OkHttp client, which carry the task's
        // timeouts.
        task.api = (task.retrofit = builder.client(clientBuilder.build()).build()).create(DownloadApi.class);
        long currentTimeMillis = System.currentTimeMillis();
        Observable<ResponseBody> observable = task.api.download(task.fileName);
        Scheduler scheduler = Schedulers.io();
        // Both subscribeOn and observeOn use the io scheduler, so the request and
        // DownloadSubscriber's callbacks run off the main thread.
        observable.subscribeOn(scheduler).observeOn(scheduler).subscribe(new DownloadSubscriber(task, currentTimeMillis));
        DownloadListener dispatcher = task.dispatcher;
        if (dispatcher != null) {
            dispatcher.onStart();
        }
    }

    @OnClick({R.id.mImgShare, R.id.mImgClose})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mImgShare) {
            // The action sheet is created once and reused. Its confirm option is hidden and its
            // cancel label is reset each time it is shown.
            if (actionSheet == null) {
                actionSheet = new ActionSheetDialog(this);
                actionSheet.setOnListener(new ActionSheetDialog.ActionSheetListener() {
                    @Override
                    public void onOption() {
                    }

                    @Override
                    public void onCancel() {
                        // The sheet's cancel callback is the one that shares the file, using the
                        // same name and path as the download.
                        JumpActivityTool.startShareFileActivity(PdfDownActivity.this, pdfName,pdfFilePath);
                    }

                    @Override
                    public void onConfirm() {

                    }
                });

            }
            actionSheet.show();
            TextView confirmView = actionSheet.confirmView;
            if(confirmView != null) {
                confirmView.setVisibility(View.GONE);
            }
            // the sheet's other side shares the PDF file (its word in the layout is PTP's 朋友圈)
            ((TextView) actionSheet.findViewById(R.id.sheet_cancel_view)).setText("分享文件");
        } else if (id == R.id.mImgClose) {
            // When a download is still registered under "xx", this call cancels it before the
            // screen closes.
            loadPdf();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // drops a download still registered under the tag, together with its listener
        if (DownloadManager.getInstance().tasks.get("xx") != null) {
            loadPdf();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_down;
    }


}
