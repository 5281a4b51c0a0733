/*
 * Builds a RecyclerView list of notebooks in which each row shows the cover twice, once blurred
 * and once corner-rounded, along with the name, note count, a default badge and
 * day/week/month/year markers. Models without a notebook uuid become add rows. getItemViewType
 * picks the row kind, createItemViewHolder inflates the matching holder, and bindItem fills diary
 * rows. The marker lookup runs on a shared thread pool and posts back to the row's view, using the
 * view tag to drop results for a row that has been rebound since. Both Glide option sets are built
 * once in the constructor from the corner preference.
 */
package com.rallarex.peltavik.ui.home.fragment.adapter;

import app.db.dao.NoteBookTempDaoImpl;
import app.note.repo.NoteQueryRepository;
import app.ui.widget.helpers.RoundedCornersTransform;
import app.diary.core.AppPrefs;
import app.diary.core.ThreadPoolManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.model.NoteNumByTimeTypeModel;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.GlideTool;

public final class DiaryV2Adapter extends BaseAdapter<NoteBookModel, RecyclerView.ViewHolder> {
   /**
    * Set to 1 in the constructor and returned by getItemViewType for models whose notebook uuid is
    * null or empty.
    */
   public final int addViewType;
   /**
    * Set to 2 and returned for every model that has a non-empty notebook uuid.
    */
   public final int diaryViewType;
   public final Activity activity;
   /**
    * The background task uses this only for its context, which it hands to
    * NoteDataBase.getInstance.
    */
   public final NoteQueryRepository cacheHelper;
   /**
    * Blur plus rounded-corner options, applied to the image loaded into sideLightView.
    */
   public RequestOptions coverOptions;
   /**
    * Corner options chosen by viewStyle and applied to coverView; the constructor assigns them
    * only when viewStyle is 0 or 1.
    */
   public RequestOptions sideOptions;
   /**
    * The corner preference is read once at construction, and changing this field later does not
    * rebuild sideOptions.
    */
   public int viewStyle;

   /**
    * Only DiaryV2Holder rows are filled; add rows get no bound content.
    */
   @Override
   public void bindItem(final RecyclerView.ViewHolder holder, int position) {
      // The item is captured as final so the async tasks and the tag check refer to this exact
      // model even if positions shift later.
      final NoteBookModel item = this.items.get(position);
      if(holder instanceof DiaryV2Holder) {
         final String coverUrl = item.getCover_url();
         // Both image views load the same cover url and differ only in the request options passed.
         GlideTool.loadCover(this.context, coverUrl, ((DiaryV2Holder)holder).sideLightView, this.coverOptions);
         GlideTool.loadCover(this.activity, coverUrl, ((DiaryV2Holder)holder).coverView, this.sideOptions);
         // The badge is set to visible or gone on every bind, so a recycled row never keeps the
         // previous notebook's state.
         if(TextUtils.equals(item.getNotebook_uuid(), AppPrefs.getDefaultNoteBookUuid())) {
            ((DiaryV2Holder)holder).defaultDiaryView.setVisibility(View.VISIBLE);
         } else {
            ((DiaryV2Holder)holder).defaultDiaryView.setVisibility(View.GONE);
         }

         ((DiaryV2Holder)holder).nameView.setText(item.getNotebook_name());
         ((DiaryV2Holder)holder).countView.setText(this.activity.getString(2131886158, new Object[]{Integer.valueOf(item.getNoteNum())}));
         // 在后台查询该日记本各时间类型的笔记，再回到界面显示日/周/月/年标记
         ((DiaryV2Holder)holder).dayCountView.setTag(item);
         // The database query runs on the pool thread, and only the posted Runnable touches views,
         // because Android views must be changed on the main thread.
         ThreadPoolManager.getInstance().executor.execute(new Runnable() {
            public final void run() {
               NoteQueryRepository cacheHelper = DiaryV2Adapter.this.cacheHelper;
               String notebookUuid = item.getNotebook_uuid();
               // If the database instance is null, an empty list is used, so the posted step just
               // hides all four markers.
               final List noteNums = NoteDataBase.getInstance(cacheHelper.context) == null ? new ArrayList<>()
                       : ((NoteBookTempDaoImpl) NoteDataBase.getInstance(cacheHelper.context).getNotebookTempDao()).countNotesByTimeType(notebookUuid);
               ((DiaryV2Holder)holder).dayCountView.post(new Runnable() {
                  public final void run() {
                     // The tag was set to this item before the query started. If the holder has
                     // been rebound meanwhile, the tag differs and the result is dropped. For
                     // example, if the row rebinds from notebook A to B, A's late result sees tag
                     // B and returns.
                     if(((DiaryV2Holder)holder).dayCountView.getTag() != item) {
                        return;
                     }
                     ((DiaryV2Holder)holder).dayCountView.setVisibility(View.GONE);
                     ((DiaryV2Holder)holder).weekCountView.setVisibility(View.GONE);
                     ((DiaryV2Holder)holder).monthCountView.setVisibility(View.GONE);
                     ((DiaryV2Holder)holder).yearCountView.setVisibility(View.GONE);
                     // All markers are hidden first, and each returned time type then turns its
                     // own marker back on. A notebook with types 1 and 3 therefore shows only 日
                     // and 月.
                     Iterator iterator = noteNums.iterator();

                     while(iterator.hasNext()) {
                        NoteNumByTimeTypeModel noteBookNumAndType = (NoteNumByTimeTypeModel)iterator.next();
                        // Types outside 1 to 4 match no case and are ignored; a repeated type sets
                        // the same marker again.
                        switch(noteBookNumAndType.getTime_type()) {
                        case 1:
                           ((DiaryV2Holder)holder).dayCountView.setVisibility(View.VISIBLE);
                           ((DiaryV2Holder)holder).dayCountView.setText("日");
                           break;
                        case 2:
                           ((DiaryV2Holder)holder).weekCountView.setVisibility(View.VISIBLE);
                           ((DiaryV2Holder)holder).weekCountView.setText("周");
                           break;
                        case 3:
                           ((DiaryV2Holder)holder).monthCountView.setVisibility(View.VISIBLE);
                           ((DiaryV2Holder)holder).monthCountView.setText("月");
                           break;
                        case 4:
                           ((DiaryV2Holder)holder).yearCountView.setVisibility(View.VISIBLE);
                           ((DiaryV2Holder)holder).yearCountView.setText("年");
                        }
                     }

                  }
               });
            }
         });
         ((DiaryV2Holder)holder).settingView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
               // The position is read at click time rather than captured at bind, because rows may
               // have moved since. NO_POSITION means the holder is no longer laid out, so the
               // click is ignored.
               int pos = holder.getLayoutPosition();
               if(pos == RecyclerView.NO_POSITION) {
                  return;
               }
               JumpActivityTool.startCreateNoteBookActivity(DiaryV2Adapter.this.activity, DiaryV2Adapter.this.items.get(pos).getNotebook_uuid());
            }
         });
      }

   }

   @Override
   public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
      Object holder;
      // addViewType gets the add layout; every other type, including diaryViewType, gets a
      // DiaryV2Holder.
      if(viewType == this.addViewType) {
         View view = this.generateView(2131558616, parent);
         holder = new DiaryV2Adapter.DiaryV2AddHolder(view);
      } else {
         View v = this.generateView(2131558620, parent);
         holder = new DiaryV2Adapter.DiaryV2Holder(v);
      }

      return ((RecyclerView.ViewHolder)holder);
   }

   @Override
   public int getItemViewType(int position) {
      // TextUtils.isEmpty is true for both null and an empty uuid, so both yield addViewType (1);
      // any other uuid yields diaryViewType (2).
      return TextUtils.isEmpty(this.items.get(position).getNotebook_uuid())?this.addViewType:this.diaryViewType;
   }

   public DiaryV2Adapter(Activity context, List<? extends NoteBookModel> datas) {
      // The cast is unchecked and compiles because generic types are erased at runtime.
      super(context, (List<NoteBookModel>) datas);
      this.activity = context;
      // The repository is built with the activity so the background query has a context.
      this.cacheHelper = new NoteQueryRepository(this.activity);
      this.viewStyle = AppPrefs.getCornerType();
      // BlurTransformation with radius 25 and sampling 1 runs first, then RoundedCorners with a
      // 12-pixel radius, in the order MultiTransformation lists them.
      RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(25, 1), new RoundedCorners(12)));
      this.coverOptions = options;
      if(this.viewStyle == 0) {
         // Style 0 rounds all four corners with the same radius of 6.
         options = RequestOptions.bitmapTransform(new RoundedCornersTransform(context, 6.0F, RoundedCornersTransform.CornerType.ALL));
         this.sideOptions = options;
      } else if(this.viewStyle == 1) {
         // Style 1 gives the corners differing radii through CORNER_DIFFERENCE.
         options = RequestOptions.bitmapTransform(new RoundedCornersTransform(context, 4.0F, 12.0F, 12.0F, 4.0F, -1.0F, RoundedCornersTransform.CornerType.CORNER_DIFFERENCE));
         this.sideOptions = options;
      }

      // The view type ids are final fields assigned at the end of the constructor; nothing earlier
      // in the constructor reads them.
      this.addViewType = 1;
      this.diaryViewType = 2;
   }

   /**
    * Holder for the add row; it keeps no view references because bindItem does nothing for it.
    */
   public final class DiaryV2AddHolder extends RecyclerView.ViewHolder {
      public DiaryV2AddHolder(View view) {
         super(view);
      }
   }

   /**
    * Looks up the row's child views once per inflation so bindItem doesn't search the layout on
    * every bind.
    */
   public final class DiaryV2Holder extends RecyclerView.ViewHolder {
      public final TextView countView;
      /**
       * This view also carries the bound NoteBookModel as its tag, which the async marker update
       * checks before writing.
       */
      public final TextView dayCountView;
      public final TextView defaultDiaryView;
      public final ImageView coverView;
      public final TextView monthCountView;
      public final TextView nameView;
      public final TextView weekCountView;
      public final TextView yearCountView;
      public final ImageView sideLightView;
      public final ImageView settingView;

      public DiaryV2Holder(View view) {
         super(view);
         this.sideLightView = (ImageView)view.findViewById(2131362629);
         this.coverView = (ImageView)view.findViewById(2131362704);
         this.dayCountView = (TextView)view.findViewById(2131363463);
         this.weekCountView = (TextView)view.findViewById(2131363471);
         this.monthCountView = (TextView)view.findViewById(2131363465);
         this.yearCountView = (TextView)view.findViewById(2131363472);
         this.defaultDiaryView = (TextView)view.findViewById(2131363443);
         this.nameView = (TextView)view.findViewById(2131363590);
         this.countView = (TextView)view.findViewById(2131363589);
         this.settingView = (ImageView)view.findViewById(2131362627);
      }
   }
}
