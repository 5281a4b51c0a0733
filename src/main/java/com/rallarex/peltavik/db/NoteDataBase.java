package com.rallarex.peltavik.db;

import app.db.dao.LabelDao;
import app.db.dao.LabelDao2;
import app.db.dao.NoteBookDao;
import app.db.dao.NoteBookExtraDao;
import app.diary.core.db.dao.NoteBookTempDao;
import app.db.dao.NoteDao;
import app.db.dao.NoteDao2;
import app.db.dao.NoteTempRefDao;
import app.db.dao.TemplateDao;
import app.db.dao.TemplateDao2;
import app.diary.core.AppPrefs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.rallarex.peltavik.db.entity.LabelTb;
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.db.entity.NoteBookTb;
import com.rallarex.peltavik.db.entity.NoteBookTempTb;
import com.rallarex.peltavik.db.entity.NoteChildTb;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.db.entity.NoteTb;
import com.rallarex.peltavik.db.entity.NoteTempRefTb;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.db.entity.TemplateTb;

/**
 * Changing version needs a matching Migration below, added to the builder too. Room checks the
 * migrated tables against these entities, so column names, types, nullability and keys must agree
 * exactly.
 */
@Database(entities = {LabelTb.class, NoteBookTb.class, NoteBookTempTb.class, NoteChildTb.class, NoteImageTb.class,
        NoteTb.class, TemplateChildTb.class, TemplateTb.class,NoteTempRefTb.class, NoteAudioTb.class}, version = 5,exportSchema = false)
public abstract class NoteDataBase extends RoomDatabase {
    public abstract LabelDao getLabelDao();
    public abstract NoteBookDao getNoteChildDao();
    public abstract NoteBookExtraDao getNoteImageDao();
    public abstract NoteDao getNoteDao();
    public abstract NoteDao2 getNoteBookDao();
    public abstract TemplateDao2 getTemplateDao();
    public abstract NoteTempRefDao getNoteTempRefDao();
    public abstract TemplateDao getNoteAudioDao();
    public abstract LabelDao2 getLabelDao2();
    public abstract NoteBookTempDao getNoteBookTempDao();
    public static volatile NoteDataBase instance;

    // Returns one shared instance per process, or null while the user id is empty. The file is
    // named after the user id, so user "42" opens "42Note.db" and each user gets a separate
    // database.
    public static NoteDataBase getDatabase(Context context) {
        if (instance == null) {
            // The second null check inside the lock stops two threads from each building a
            // database. volatile makes the finished instance visible to threads that skip the
            // lock.
            synchronized (NoteDataBase.class) {
                if (instance == null && !AppPrefs.getUserId().equals("")){
                    // The application context keeps the database from holding on to an Activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            NoteDataBase.class, AppPrefs.getUserId()+"Note.db")
                            .addMigrations(migrate1To2)
                            .addMigrations(migrate2To3)
                            .addMigrations(migrate3To4)
                            .addMigrations(migrate4To5)
                            .build();
                }
            }
        }
        return instance;
    }

    // SQLite only allows ADD COLUMN with NOT NULL when a non-null default is given, so existing
    // notes get '' in all four columns.
    public static final Migration migrate1To2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //添加4个新字段
            database.execSQL("ALTER TABLE note ADD COLUMN sunrise TEXT  NOT NULL DEFAULT ''");
            database.execSQL("ALTER TABLE note ADD COLUMN sunset TEXT  NOT NULL DEFAULT ''");
            database.execSQL("ALTER TABLE note ADD COLUMN weather TEXT  NOT NULL DEFAULT ''");
            database.execSQL("ALTER TABLE note ADD COLUMN temperature TEXT  NOT NULL DEFAULT ''");
        }
    };
    // The new table's key (notebook_uuid, time_type, day) and its NOT NULL columns must match
    // NoteTempRefTb.
    public static final Migration migrate2To3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //添加2个新字段
            database.execSQL("ALTER TABLE template ADD COLUMN temp_description TEXT  NOT NULL DEFAULT ''");
            database.execSQL("ALTER TABLE template ADD COLUMN temp_image_url TEXT  NOT NULL DEFAULT ''");
            //新建笔记本模板关联表
            database.execSQL("CREATE TABLE note_temp_ref(" +
                    "notebook_uuid TEXT  NOT NULL," +
                    "time_type INTEGER  NOT NULL," +
                    "day TEXT  NOT NULL," +
                    "temp_uuid TEXT  NOT NULL " +
                    ",PRIMARY KEY(notebook_uuid,time_type,day)" +
                    ")");
        }
    };
    // note_audio must match NoteAudioTb: every column is NOT NULL except create_time and
    // update_time.
    public static final Migration migrate3To4 = new Migration(3,4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //添加1个新表
            database.execSQL("CREATE TABLE note_audio(" +
                    "id INTEGER  NOT NULL," +
                    "note_uuid TEXT  NOT NULL," +
                    "note_child_uuid TEXT  NOT NULL," +
                    "audio_url TEXT  NOT NULL," +
                    "audio_size TEXT  NOT NULL," +
                    "audio_length INTEGER  NOT NULL," +
                    "order_by INTEGER  NOT NULL," +
                    "create_time TEXT ," +
                    "update_time TEXT   " +
                    ",PRIMARY KEY(id)" +
                    ")");
        }
    };
    // Existing notebooks get note_layout 0.
    public static final Migration migrate4To5 = new Migration(4,5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //添加1个新字段
            database.execSQL("ALTER TABLE notebook ADD COLUMN note_layout  INTEGER  NOT NULL DEFAULT 0");
        }
    };
}
