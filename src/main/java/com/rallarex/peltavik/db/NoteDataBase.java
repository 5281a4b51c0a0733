/*
 * Opens one Room database per logged-in user and hands out the DAOs that read and write its ten
 * tables. getDatabase builds the shared static instance on first use, under a class lock, from a
 * file named after AppPrefs.getUserId(). While that id is empty it leaves the instance null, so
 * callers get null before a user is known. Each instance offers two sets of DAOs: abstract
 * app.db.dao getters that Room implements, and db.dao *_Impl objects built lazily and cached per
 * instance. clearToDoDataBase closes and drops the shared instance, and four migrations carry
 * older files up to version 5.
 */
package com.rallarex.peltavik.db;

import app.diary.core.AppPrefs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.rallarex.peltavik.db.dao.LabelDao;
import com.rallarex.peltavik.db.dao.LabelDao_Impl;
import com.rallarex.peltavik.db.dao.NoteAudioDao;
import com.rallarex.peltavik.db.dao.NoteAudioDao_Impl;
import com.rallarex.peltavik.db.dao.NoteBookDao;
import com.rallarex.peltavik.db.dao.NoteBookDao_Impl;
import com.rallarex.peltavik.db.dao.NoteBookTempDao;
import com.rallarex.peltavik.db.dao.NoteBookTempDao_Impl;
import com.rallarex.peltavik.db.dao.NoteChildDao;
import com.rallarex.peltavik.db.dao.NoteChildDao_Impl;
import com.rallarex.peltavik.db.dao.NoteDao;
import com.rallarex.peltavik.db.dao.NoteDao_Impl;
import com.rallarex.peltavik.db.dao.NoteImageDao;
import com.rallarex.peltavik.db.dao.NoteImageDao_Impl;
import com.rallarex.peltavik.db.dao.NoteTempRefDao;
import com.rallarex.peltavik.db.dao.NoteTempRefDao_Impl;
import com.rallarex.peltavik.db.dao.TemplateChildDao;
import com.rallarex.peltavik.db.dao.TemplateChildDao_Impl;
import com.rallarex.peltavik.db.dao.TemplateDao;
import com.rallarex.peltavik.db.dao.TemplateDao_Impl;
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
 * Version 5 is where the migrations below end. The builder sets no destructive fallback, so Room
 * needs a migration path from a file's stored version to this one. Raising the version therefore
 * needs one more Migration added to the chain in getDatabase. With exportSchema false, Room writes
 * no schema file at build time.
 */
@Database(entities = {LabelTb.class, NoteBookTb.class, NoteBookTempTb.class, NoteChildTb.class, NoteImageTb.class,
        NoteTb.class, TemplateChildTb.class, TemplateTb.class,NoteTempRefTb.class, NoteAudioTb.class}, version = 5,exportSchema = false)
public abstract class NoteDataBase extends RoomDatabase {
    // The app.db.dao DAOs that NoteDataBase_Impl builds: each getter's comment names the class it
    // returns, which is the class callers cast its value to.
    public abstract app.db.dao.LabelDao getLabelDao(); // LabelDaoImpl
    public abstract app.db.dao.NoteAudioDao getNoteAudioDao(); // NoteAudioDaoImpl
    public abstract app.db.dao.NoteBookTempDao getNotebookTempDao(); // NoteBookTempDaoImpl
    public abstract app.db.dao.TemplateDao getTemplateDao(); // TemplateDaoImpl
    public abstract app.db.dao.NoteTempRefDao getNoteTempRefDao(); // NoteTempRefDaoImpl
    public abstract app.db.dao.NoteImageDao getNoteImageDao(); // NoteImageDaoImpl
    public abstract app.db.dao.NoteChildDao getNoteChildDao(); // NoteChildDaoImpl
    public abstract app.db.dao.NoteDao getNoteDao(); // NoteDaoImpl
    public abstract app.db.dao.TemplateChildDao getTemplateChildDao(); // TemplateChildDaoImpl
    public abstract app.db.dao.NotebookDao getNotebookDao(); // NotebookDaoImpl

    // The db.dao DAOs (with their *_Impl) that the db.tool classes use, each built once per
    // instance.
    private LabelDao _labelDao;
    private NoteAudioDao _noteAudioDao;
    private NoteBookDao _noteBookDao;
    private NoteBookTempDao _noteBookTempDao;
    private NoteChildDao _noteChildDao;
    private NoteDao _noteDao;
    private NoteImageDao _noteImageDao;
    private NoteTempRefDao _noteTempRefDao;
    private TemplateChildDao _templateChildDao;
    private TemplateDao _templateDao;

    // Every db.dao getter below follows this pattern. It is synchronized on this instance, so two
    // threads cannot both see null and build two *_Impl objects. The first call wraps this
    // database, and every later call returns that same object.
    public synchronized LabelDao labelDao() {
        if (_labelDao == null) _labelDao = new LabelDao_Impl(this);
        return _labelDao;
    }

    public synchronized NoteAudioDao noteAudioDao() {
        if (_noteAudioDao == null) _noteAudioDao = new NoteAudioDao_Impl(this);
        return _noteAudioDao;
    }

    public synchronized NoteBookDao noteBookDao() {
        if (_noteBookDao == null) _noteBookDao = new NoteBookDao_Impl(this);
        return _noteBookDao;
    }

    public synchronized NoteBookTempDao noteBookTempDao() {
        if (_noteBookTempDao == null) _noteBookTempDao = new NoteBookTempDao_Impl(this);
        return _noteBookTempDao;
    }

    public synchronized NoteChildDao noteChildDao() {
        if (_noteChildDao == null) _noteChildDao = new NoteChildDao_Impl(this);
        return _noteChildDao;
    }

    public synchronized NoteDao noteDao() {
        if (_noteDao == null) _noteDao = new NoteDao_Impl(this);
        return _noteDao;
    }

    public synchronized NoteImageDao noteImageDao() {
        if (_noteImageDao == null) _noteImageDao = new NoteImageDao_Impl(this);
        return _noteImageDao;
    }

    public synchronized NoteTempRefDao noteTempRefDao() {
        if (_noteTempRefDao == null) _noteTempRefDao = new NoteTempRefDao_Impl(this);
        return _noteTempRefDao;
    }

    public synchronized TemplateChildDao templateChildDao() {
        if (_templateChildDao == null) _templateChildDao = new TemplateChildDao_Impl(this);
        return _templateChildDao;
    }

    public synchronized TemplateDao templateDao() {
        if (_templateDao == null) _templateDao = new TemplateDao_Impl(this);
        return _templateDao;
    }

    // Volatile so that the unlocked null check in getDatabase sees a fully built database once
    // another thread has published it.
    public static volatile NoteDataBase instance;

    public static NoteDataBase getDatabase(Context context) {
        if (instance == null) {
            synchronized (NoteDataBase.class) {
                // Checked again under the lock because another thread may have built the instance
                // between the first check and taking the lock. With an empty user id nothing is
                // built and null comes back. For example, a call before the id is set returns
                // null, and a call after it is set opens the file.
                if (instance == null && !AppPrefs.getUserId().equals("")){
                    // The application context keeps the database from holding a short-lived
                    // context. The file name is the user id followed by Note.db, so user id "42"
                    // opens 42Note.db and each user gets a separate file.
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

    // Gives the same result as getDatabase, including null while no user id is set.
    public static NoteDataBase getInstance(Context context) {
        return getDatabase(context);
    }

    // Drops the shared instance, so the next user to log in opens their own file.
    public void clearToDoDataBase() {
        synchronized (NoteDataBase.class) {
            // Works on the static field rather than on this, so calling it on any instance closes
            // the shared one. Anyone still holding the old reference or its cached DAOs is left
            // with a closed database.
            if (instance != null) instance.close();
            instance = null;
        }
    }

    // Upgrades a version 1 file to version 2. SQLite can only add a NOT NULL column with a
    // non-null default, so each new text column gets '' and existing note rows read back empty
    // strings.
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
    // Upgrades 2 to 3. The two template columns default to '', the same default TemplateTb
    // declares for them. The new table's three-column key allows one template per notebook, time
    // type and day, as in NoteTempRefTb.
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
    // Upgrades 3 to 4 by creating note_audio with the columns of NoteAudioTb. Only the two time
    // columns may hold null, matching the only String fields there without @NonNull.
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
    // Upgrades 4 to 5, giving every existing notebook note_layout 0.
    public static final Migration migrate4To5 = new Migration(4,5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //添加1个新字段
            database.execSQL("ALTER TABLE notebook ADD COLUMN note_layout  INTEGER  NOT NULL DEFAULT 0");
        }
    };
}
