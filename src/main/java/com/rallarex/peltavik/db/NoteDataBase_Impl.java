/*
 * Defines the schema of ten SQLite tables holding notes, their child sections, images, audio,
 * notebooks, labels and templates, and provides the DAO objects that read and write them. Room
 * calls createOpenHelper first. The RoomOpenHelper delegate built there creates the tables in a
 * new file, drops them on a destructive migration, checks the file's schema against the expected
 * one, and sets up the invalidation tracker when the file opens. The same ten table names appear
 * in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so a change to any table must be made in all five places. Each DAO getter
 * creates its implementation lazily under a lock on this object and caches it in a volatile field.
 */
package com.rallarex.peltavik.db;

import app.db.dao.NoteImageDaoImpl;
import app.db.dao.LabelDao;
import app.db.dao.NoteTempRefDao;
import app.db.dao.LabelDaoImpl;
import app.db.dao.NoteTempRefDaoImpl;
import app.db.dao.TemplateChildDao;
import app.db.dao.TemplateChildDaoImpl;
import app.db.dao.TemplateDao;
import app.db.dao.TemplateDaoImpl;
import app.db.dao.NoteAudioDao;
import app.db.dao.NoteAudioDaoImpl;
import app.db.dao.NotebookDao;
import app.db.dao.NotebookDaoImpl;
import app.db.dao.NoteBookTempDao;
import app.db.dao.NoteBookTempDaoImpl;
import app.db.dao.NoteChildDao;
import app.db.dao.NoteChildDaoImpl;
import app.db.dao.NoteDao;
import app.db.dao.NoteDaoImpl;
import app.db.dao.NoteImageDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database that fills in NoteDataBase's abstract DAO getters and Room hooks. Every DAO it
 * creates receives this same object in its constructor.
 */
public final class NoteDataBase_Impl extends NoteDataBase {
  /**
   * Cached DAO instances, each null until its getter first runs. They are volatile so that the
   * unlocked null check in a getter sees a fully built DAO that another thread stored inside the
   * synchronized block.
   */
  public volatile LabelDao labelDao;

  public volatile NoteAudioDao noteAudioDao;

  public volatile NoteBookTempDao notebookTempDao;

  public volatile TemplateDao templateDao;

  public volatile NoteTempRefDao noteTempRefDao;

  public volatile NoteImageDao noteImageDao;

  public volatile NoteChildDao noteChildDao;

  public volatile NoteDao noteDao;

  public volatile TemplateChildDao templateChildDao;

  public volatile NotebookDao notebookDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper runs the create, upgrade and open steps for the SQLite file, and this
    // delegate supplies the schema work for each step. The 5 is the schema version a file must
    // reach, so a change to any table shape needs this number raised together with a migration
    // path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only for a file that has no schema yet. The column types, NOT NULL flags, DEFAULT
        // values and key positions here must agree with onValidateSchema, because validation
        // compares them against this schema as SQLite reports it back.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `label` (`label_uuid` TEXT NOT NULL, `label_title` TEXT, `create_time` TEXT, `update_time` TEXT, PRIMARY KEY(`label_uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notebook` (`notebook_uuid` TEXT NOT NULL, `notebook_name` TEXT, `cover_url` TEXT, `is_default` INTEGER NOT NULL, `note_layout` INTEGER NOT NULL, `create_time` TEXT, `update_time` TEXT, PRIMARY KEY(`notebook_uuid`))");
        // Composite key: only one row may exist for each pair of notebook_uuid and time_type, and
        // a second insert with the same pair violates the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notebook_temp` (`notebook_uuid` TEXT NOT NULL, `time_type` INTEGER NOT NULL, `temp_uuid` TEXT, `create_time` TEXT, `update_time` TEXT, PRIMARY KEY(`notebook_uuid`, `time_type`))");
        // The DEFAULT '' clauses apply only when an insert leaves the column out. These content
        // columns are not NOT NULL, so an explicit NULL can still be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `note_child` (`note_child_uuid` TEXT NOT NULL, `note_uuid` TEXT, `note_child_title` TEXT NOT NULL, `content` TEXT DEFAULT '', `content_length` INTEGER NOT NULL, `content_h5` TEXT DEFAULT '', `content_h5_noimg` TEXT DEFAULT '', `order_by` INTEGER NOT NULL, `create_time` TEXT, `update_time` TEXT, PRIMARY KEY(`note_child_uuid`))");
        // SQLite assigns id values itself. With AUTOINCREMENT it does not reuse the ids of deleted
        // rows, so ids keep increasing even after rows are removed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `note_image` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note_uuid` TEXT, `note_child_uuid` TEXT, `image_type` INTEGER NOT NULL, `image_url` TEXT, `image_size` TEXT, `order_by` INTEGER NOT NULL, `create_time` TEXT, `update_time` TEXT)");
        // Widest table, with 23 columns, the same count the validation map for note is sized to.
        // Expression, label_uuid, sunrise, sunset, weather and temperature are NOT NULL with an
        // empty-string default, while the place fields and coordinates are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `note` (`note_uuid` TEXT NOT NULL, `notebook_uuid` TEXT, `temp_uuid` TEXT, `day` TEXT, `day_order` TEXT, `time_type` INTEGER NOT NULL, `datediff_days` INTEGER NOT NULL, `expression` TEXT NOT NULL DEFAULT '', `label_uuid` TEXT NOT NULL DEFAULT '', `create_device` TEXT, `update_device` TEXT, `country` TEXT, `province` TEXT, `city` TEXT, `localtion_detail` TEXT, `latitude` TEXT, `longitude` TEXT, `sunrise` TEXT NOT NULL DEFAULT '', `sunset` TEXT NOT NULL DEFAULT '', `weather` TEXT NOT NULL DEFAULT '', `temperature` TEXT NOT NULL DEFAULT '', `create_time` TEXT, `update_time` TEXT, PRIMARY KEY(`note_uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `template_child` (`temp_child_uuid` TEXT NOT NULL, `temp_uuid` TEXT, `temp_child_title` TEXT NOT NULL, `temp_child_content` TEXT DEFAULT '', `temp_child_content_h5` TEXT DEFAULT '', `temp_child_content_h5_noimg` TEXT DEFAULT '', `order_by` INTEGER NOT NULL, `create_time` TEXT, `update_time` TEXT, PRIMARY KEY(`temp_child_uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `template` (`temp_uuid` TEXT NOT NULL, `temp_title` TEXT, `temp_expression` TEXT NOT NULL DEFAULT '', `label_uuid` TEXT NOT NULL DEFAULT '', `is_default` INTEGER NOT NULL, `is_sys` INTEGER NOT NULL, `create_time` TEXT, `update_time` TEXT, `temp_description` TEXT NOT NULL DEFAULT '', `temp_image_url` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`temp_uuid`))");
        // Three-part key on notebook_uuid, time_type and day, so each such combination maps to
        // exactly one temp_uuid, and that value cannot be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `note_temp_ref` (`notebook_uuid` TEXT NOT NULL, `time_type` INTEGER NOT NULL, `day` TEXT NOT NULL, `temp_uuid` TEXT NOT NULL, PRIMARY KEY(`notebook_uuid`, `time_type`, `day`))");
        // Unlike note_image, every descriptive column here is NOT NULL, so an audio row cannot be
        // stored without its note ids, url, size and length.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `note_audio` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note_uuid` TEXT NOT NULL, `note_child_uuid` TEXT NOT NULL, `audio_url` TEXT NOT NULL, `audio_size` TEXT NOT NULL, `audio_length` INTEGER NOT NULL, `order_by` INTEGER NOT NULL, `create_time` TEXT, `update_time` TEXT)");
        // Room's own bookkeeping table. It is created here but left out of the drop, clear and
        // invalidation-tracker lists, so its row survives those operations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at id 42, so running createAllTables again after a
        // destructive drop overwrites that row rather than failing on it. The stored string must
        // equal the first hash passed to RoomOpenHelper below, which checks it on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd62b6d6155db47664911c690ca3a2522')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this on a destructive migration, before createAllTables builds the
        // schema again. IF EXISTS lets the call succeed on a file where some tables were never
        // created.
        _db.execSQL("DROP TABLE IF EXISTS `label`");
        _db.execSQL("DROP TABLE IF EXISTS `notebook`");
        _db.execSQL("DROP TABLE IF EXISTS `notebook_temp`");
        _db.execSQL("DROP TABLE IF EXISTS `note_child`");
        _db.execSQL("DROP TABLE IF EXISTS `note_image`");
        _db.execSQL("DROP TABLE IF EXISTS `note`");
        _db.execSQL("DROP TABLE IF EXISTS `template_child`");
        _db.execSQL("DROP TABLE IF EXISTS `template`");
        _db.execSQL("DROP TABLE IF EXISTS `note_temp_ref`");
        _db.execSQL("DROP TABLE IF EXISTS `note_audio`");
        // mCallbacks holds the callbacks added through the database builder and can be null when
        // none were added. After the drops, each callback is told in registration order that all
        // data was discarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a new file, so registered callbacks can seed rows into
        // tables that already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection for the RoomDatabase base class and then lets the
        // invalidation tracker set itself up on that connection. Both steps finish before any
        // callback's onOpen runs, so callbacks receive an initialized database object.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before migrations run, so that migrations can
        // alter tables. This schema declares no FTS shadow tables in createInvalidationTracker.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs restoring after a migration. The migrated schema is checked by
      // onValidateSchema, not here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each block below builds the expected TableInfo for one table and compares it with what
        // TableInfo.read finds in the file. The first mismatch returns a failed result that names
        // the table and entity class and prints both schemas, and RoomOpenHelper then refuses the
        // file. Tables are checked in creation order, so any tables after the failing one go
        // unchecked. Column arguments are name, SQL type, not-null flag, primary-key position (0
        // when outside the key) and default value as SQL text.
        final HashMap<String, TableInfo.Column> _columnsLabel = new HashMap<String, TableInfo.Column>(4);
        // label_uuid has key position 1 and is the only key column, matching PRIMARY
        // KEY(`label_uuid`). Each map's initial capacity equals the number of columns put into it,
        // 4 here.
        _columnsLabel.put("label_uuid", new TableInfo.Column("label_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("label_title", new TableInfo.Column("label_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table declares foreign keys or indices, so both expected sets are empty. An extra
        // index or foreign key in the file would therefore differ from these sets.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLabel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLabel = new TableInfo("label", _columnsLabel, _foreignKeysLabel, _indicesLabel);
        final TableInfo _existingLabel = TableInfo.read(_db, "label");
        if (! _infoLabel.equals(_existingLabel)) {
          return new RoomOpenHelper.ValidationResult(false, "label(com.rallarex.peltavik.db.entity.LabelTb).\n"
                  + " Expected:\n" + _infoLabel + "\n"
                  + " Found:\n" + _existingLabel);
        }
        // Besides the key, is_default and note_layout are the only NOT NULL columns, the same as
        // in the notebook DDL.
        final HashMap<String, TableInfo.Column> _columnsNotebook = new HashMap<String, TableInfo.Column>(7);
        _columnsNotebook.put("notebook_uuid", new TableInfo.Column("notebook_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotebook.put("notebook_name", new TableInfo.Column("notebook_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotebook.put("cover_url", new TableInfo.Column("cover_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotebook.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotebook.put("note_layout", new TableInfo.Column("note_layout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotebook.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotebook.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotebook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotebook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotebook = new TableInfo("notebook", _columnsNotebook, _foreignKeysNotebook, _indicesNotebook);
        final TableInfo _existingNotebook = TableInfo.read(_db, "notebook");
        if (! _infoNotebook.equals(_existingNotebook)) {
          return new RoomOpenHelper.ValidationResult(false, "notebook(com.rallarex.peltavik.db.entity.NoteBookTb).\n"
                  + " Expected:\n" + _infoNotebook + "\n"
                  + " Found:\n" + _existingNotebook);
        }
        final HashMap<String, TableInfo.Column> _columnsNotebookTemp = new HashMap<String, TableInfo.Column>(5);
        _columnsNotebookTemp.put("notebook_uuid", new TableInfo.Column("notebook_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // time_type takes key position 2, so the composite key is ordered notebook_uuid then
        // time_type, matching PRIMARY KEY(`notebook_uuid`, `time_type`).
        _columnsNotebookTemp.put("time_type", new TableInfo.Column("time_type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotebookTemp.put("temp_uuid", new TableInfo.Column("temp_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotebookTemp.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotebookTemp.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotebookTemp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotebookTemp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotebookTemp = new TableInfo("notebook_temp", _columnsNotebookTemp, _foreignKeysNotebookTemp, _indicesNotebookTemp);
        final TableInfo _existingNotebookTemp = TableInfo.read(_db, "notebook_temp");
        if (! _infoNotebookTemp.equals(_existingNotebookTemp)) {
          return new RoomOpenHelper.ValidationResult(false, "notebook_temp(com.rallarex.peltavik.db.entity.NoteBookTempTb).\n"
                  + " Expected:\n" + _infoNotebookTemp + "\n"
                  + " Found:\n" + _existingNotebookTemp);
        }
        final HashMap<String, TableInfo.Column> _columnsNoteChild = new HashMap<String, TableInfo.Column>(10);
        _columnsNoteChild.put("note_child_uuid", new TableInfo.Column("note_child_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteChild.put("note_uuid", new TableInfo.Column("note_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteChild.put("note_child_title", new TableInfo.Column("note_child_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is given as the SQL literal '' with its quotes, the same text as DEFAULT ''
        // in the DDL. Columns with no DEFAULT clause carry null in this argument instead.
        _columnsNoteChild.put("content", new TableInfo.Column("content", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteChild.put("content_length", new TableInfo.Column("content_length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteChild.put("content_h5", new TableInfo.Column("content_h5", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteChild.put("content_h5_noimg", new TableInfo.Column("content_h5_noimg", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteChild.put("order_by", new TableInfo.Column("order_by", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteChild.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteChild.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteChild = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteChild = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteChild = new TableInfo("note_child", _columnsNoteChild, _foreignKeysNoteChild, _indicesNoteChild);
        final TableInfo _existingNoteChild = TableInfo.read(_db, "note_child");
        if (! _infoNoteChild.equals(_existingNoteChild)) {
          return new RoomOpenHelper.ValidationResult(false, "note_child(com.rallarex.peltavik.db.entity.NoteChildTb).\n"
                  + " Expected:\n" + _infoNoteChild + "\n"
                  + " Found:\n" + _existingNoteChild);
        }
        // id is checked as a NOT NULL INTEGER at key position 1. The column description has no
        // field for AUTOINCREMENT, so that keyword is not part of this comparison.
        final HashMap<String, TableInfo.Column> _columnsNoteImage = new HashMap<String, TableInfo.Column>(9);
        _columnsNoteImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteImage.put("note_uuid", new TableInfo.Column("note_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteImage.put("note_child_uuid", new TableInfo.Column("note_child_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteImage.put("image_type", new TableInfo.Column("image_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteImage.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteImage.put("image_size", new TableInfo.Column("image_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteImage.put("order_by", new TableInfo.Column("order_by", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteImage.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteImage.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteImage = new TableInfo("note_image", _columnsNoteImage, _foreignKeysNoteImage, _indicesNoteImage);
        final TableInfo _existingNoteImage = TableInfo.read(_db, "note_image");
        if (! _infoNoteImage.equals(_existingNoteImage)) {
          return new RoomOpenHelper.ValidationResult(false, "note_image(com.rallarex.peltavik.db.entity.NoteImageTb).\n"
                  + " Expected:\n" + _infoNoteImage + "\n"
                  + " Found:\n" + _existingNoteImage);
        }
        // Capacity 23 equals the number of note columns put below, one for each column in the note
        // DDL.
        final HashMap<String, TableInfo.Column> _columnsNote = new HashMap<String, TableInfo.Column>(23);
        _columnsNote.put("note_uuid", new TableInfo.Column("note_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("notebook_uuid", new TableInfo.Column("notebook_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("temp_uuid", new TableInfo.Column("temp_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("day_order", new TableInfo.Column("day_order", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("time_type", new TableInfo.Column("time_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("datediff_days", new TableInfo.Column("datediff_days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("expression", new TableInfo.Column("expression", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("label_uuid", new TableInfo.Column("label_uuid", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("create_device", new TableInfo.Column("create_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("update_device", new TableInfo.Column("update_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key localtion_detail is spelled as it is in the DDL. Both spellings must stay
        // identical, or validation fails on this column.
        _columnsNote.put("localtion_detail", new TableInfo.Column("localtion_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("sunrise", new TableInfo.Column("sunrise", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("sunset", new TableInfo.Column("sunset", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("weather", new TableInfo.Column("weather", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("temperature", new TableInfo.Column("temperature", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNote = new TableInfo("note", _columnsNote, _foreignKeysNote, _indicesNote);
        final TableInfo _existingNote = TableInfo.read(_db, "note");
        if (! _infoNote.equals(_existingNote)) {
          return new RoomOpenHelper.ValidationResult(false, "note(com.rallarex.peltavik.db.entity.NoteTb).\n"
                  + " Expected:\n" + _infoNote + "\n"
                  + " Found:\n" + _existingNote);
        }
        // template_child has the same layout as note_child minus the content_length column, and
        // temp_child_title is NOT NULL like note_child_title.
        final HashMap<String, TableInfo.Column> _columnsTemplateChild = new HashMap<String, TableInfo.Column>(9);
        _columnsTemplateChild.put("temp_child_uuid", new TableInfo.Column("temp_child_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateChild.put("temp_uuid", new TableInfo.Column("temp_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateChild.put("temp_child_title", new TableInfo.Column("temp_child_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateChild.put("temp_child_content", new TableInfo.Column("temp_child_content", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateChild.put("temp_child_content_h5", new TableInfo.Column("temp_child_content_h5", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateChild.put("temp_child_content_h5_noimg", new TableInfo.Column("temp_child_content_h5_noimg", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateChild.put("order_by", new TableInfo.Column("order_by", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateChild.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateChild.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateChild = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplateChild = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplateChild = new TableInfo("template_child", _columnsTemplateChild, _foreignKeysTemplateChild, _indicesTemplateChild);
        final TableInfo _existingTemplateChild = TableInfo.read(_db, "template_child");
        if (! _infoTemplateChild.equals(_existingTemplateChild)) {
          return new RoomOpenHelper.ValidationResult(false, "template_child(com.rallarex.peltavik.db.entity.TemplateChildTb).\n"
                  + " Expected:\n" + _infoTemplateChild + "\n"
                  + " Found:\n" + _existingTemplateChild);
        }
        // In the DDL, temp_description and temp_image_url come after update_time. Column order
        // does not affect this check, because columns are compared as a map keyed by name.
        final HashMap<String, TableInfo.Column> _columnsTemplate = new HashMap<String, TableInfo.Column>(10);
        _columnsTemplate.put("temp_uuid", new TableInfo.Column("temp_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put("temp_title", new TableInfo.Column("temp_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put("temp_expression", new TableInfo.Column("temp_expression", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put("label_uuid", new TableInfo.Column("label_uuid", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put("is_sys", new TableInfo.Column("is_sys", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put("temp_description", new TableInfo.Column("temp_description", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put("temp_image_url", new TableInfo.Column("temp_image_url", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplate = new TableInfo("template", _columnsTemplate, _foreignKeysTemplate, _indicesTemplate);
        final TableInfo _existingTemplate = TableInfo.read(_db, "template");
        if (! _infoTemplate.equals(_existingTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "template(com.rallarex.peltavik.db.entity.TemplateTb).\n"
                  + " Expected:\n" + _infoTemplate + "\n"
                  + " Found:\n" + _existingTemplate);
        }
        // Every note_temp_ref column is NOT NULL. The three key columns take positions 1 to 3, and
        // temp_uuid, outside the key, has 0.
        final HashMap<String, TableInfo.Column> _columnsNoteTempRef = new HashMap<String, TableInfo.Column>(4);
        _columnsNoteTempRef.put("notebook_uuid", new TableInfo.Column("notebook_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteTempRef.put("time_type", new TableInfo.Column("time_type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteTempRef.put("day", new TableInfo.Column("day", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteTempRef.put("temp_uuid", new TableInfo.Column("temp_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteTempRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteTempRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteTempRef = new TableInfo("note_temp_ref", _columnsNoteTempRef, _foreignKeysNoteTempRef, _indicesNoteTempRef);
        final TableInfo _existingNoteTempRef = TableInfo.read(_db, "note_temp_ref");
        if (! _infoNoteTempRef.equals(_existingNoteTempRef)) {
          return new RoomOpenHelper.ValidationResult(false, "note_temp_ref(com.rallarex.peltavik.db.entity.NoteTempRefTb).\n"
                  + " Expected:\n" + _infoNoteTempRef + "\n"
                  + " Found:\n" + _existingNoteTempRef);
        }
        // All columns except the two timestamps are validated as not-null here, matching the NOT
        // NULL clauses in the note_audio DDL.
        final HashMap<String, TableInfo.Column> _columnsNoteAudio = new HashMap<String, TableInfo.Column>(9);
        _columnsNoteAudio.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteAudio.put("note_uuid", new TableInfo.Column("note_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteAudio.put("note_child_uuid", new TableInfo.Column("note_child_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteAudio.put("audio_url", new TableInfo.Column("audio_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteAudio.put("audio_size", new TableInfo.Column("audio_size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteAudio.put("audio_length", new TableInfo.Column("audio_length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteAudio.put("order_by", new TableInfo.Column("order_by", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteAudio.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteAudio.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteAudio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteAudio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteAudio = new TableInfo("note_audio", _columnsNoteAudio, _foreignKeysNoteAudio, _indicesNoteAudio);
        final TableInfo _existingNoteAudio = TableInfo.read(_db, "note_audio");
        if (! _infoNoteAudio.equals(_existingNoteAudio)) {
          return new RoomOpenHelper.ValidationResult(false, "note_audio(com.rallarex.peltavik.db.entity.NoteAudioTb).\n"
                  + " Expected:\n" + _infoNoteAudio + "\n"
                  + " Found:\n" + _existingNoteAudio);
        }
        // Reached only when all ten tables matched. A true result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d62b6d6155db47664911c690ca3a2522", "a829f7d6e8234b7cd7a1463deb5d8579");
    // Passes the app context and file name from Room's configuration. The callback is how the
    // SQLite helper reaches the delegate above when the file is created, upgraded or opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory held in the configuration chooses the helper implementation. The file is opened
    // later, when a readable or writable database is first requested from this helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. The ten names
    // listed must match the created tables, because the tracker reports changes by table name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "label","notebook","notebook_temp","note_child","note_image","note","template_child","template","note_temp_ref","note_audio");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, since the
    // deletes, checkpoint and VACUUM can all take time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All ten DELETEs share one transaction, so a failure partway through rolls every one of them
    // back. The order of the deletes does not matter because no foreign keys are declared.
    try {
      super.beginTransaction();
      // room_master_table is not in this list, so the stored identity hash survives a clear.
      _db.execSQL("DELETE FROM `label`");
      _db.execSQL("DELETE FROM `notebook`");
      _db.execSQL("DELETE FROM `notebook_temp`");
      _db.execSQL("DELETE FROM `note_child`");
      _db.execSQL("DELETE FROM `note_image`");
      _db.execSQL("DELETE FROM `note`");
      _db.execSQL("DELETE FROM `template_child`");
      _db.execSQL("DELETE FROM `template`");
      _db.execSQL("DELETE FROM `note_temp_ref`");
      _db.execSQL("DELETE FROM `note_audio`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits, or rolls back if setTransactionSuccessful was never reached. It
      // runs in finally so that the transaction is closed even when a DELETE throws.
      super.endTransaction();
      // A full WAL checkpoint copies the logged pages into the main database file before the file
      // is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction. If the caller still holds an outer
      // transaction, for example by calling this from runInTransaction, the file is left
      // uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the first, unlocked read returns the cached DAO on the fast
   * path. Otherwise the check is repeated under the lock, so two threads racing here build only
   * one LabelDaoImpl. Every getter locks the same object, so first calls to different getters also
   * wait on each other.
   */
  @Override
  public LabelDao getLabelDao() {
    if (labelDao != null) {
      return labelDao;
    } else {
      synchronized(this) {
        // Second check inside the lock: another thread may have stored the DAO between the first
        // read and taking the lock.
        if(labelDao == null) {
          labelDao = new LabelDaoImpl(this);
        }
        return labelDao;
      }
    }
  }

  /**
   * Same lazy pattern. The result is cached in noteAudioDao, and later calls return that
   * instance.
   */
  @Override
  public NoteAudioDao getNoteAudioDao() {
    if (noteAudioDao != null) {
      return noteAudioDao;
    } else {
      synchronized(this) {
        if(noteAudioDao == null) {
          // As with every getter, the DAO receives this database object as its only constructor
          // argument.
          noteAudioDao = new NoteAudioDaoImpl(this);
        }
        return noteAudioDao;
      }
    }
  }

  /**
   * Same lazy pattern. The result is cached in notebookTempDao, so a DAO is built at most once per
   * database object.
   */
  @Override
  public NoteBookTempDao getNotebookTempDao() {
    if (notebookTempDao != null) {
      return notebookTempDao;
    } else {
      synchronized(this) {
        if(notebookTempDao == null) {
          notebookTempDao = new NoteBookTempDaoImpl(this);
        }
        return notebookTempDao;
      }
    }
  }

  /**
   * Same lazy pattern, cached in templateDao. The lock is the database object itself, shared with
   * every other getter.
   */
  @Override
  public TemplateDao getTemplateDao() {
    if (templateDao != null) {
      return templateDao;
    } else {
      synchronized(this) {
        if(templateDao == null) {
          templateDao = new TemplateDaoImpl(this);
        }
        return templateDao;
      }
    }
  }

  /**
   * Same lazy pattern, cached in noteTempRefDao. A call that loses the race returns the instance
   * the other thread stored.
   */
  @Override
  public NoteTempRefDao getNoteTempRefDao() {
    if (noteTempRefDao != null) {
      return noteTempRefDao;
    } else {
      synchronized(this) {
        if(noteTempRefDao == null) {
          noteTempRefDao = new NoteTempRefDaoImpl(this);
        }
        return noteTempRefDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation as getLabelDao, cached in noteImageDao. After the first
   * call, later calls skip the lock entirely.
   */
  @Override
  public NoteImageDao getNoteImageDao() {
    if (noteImageDao != null) {
      return noteImageDao;
    } else {
      synchronized(this) {
        if(noteImageDao == null) {
          noteImageDao = new NoteImageDaoImpl(this);
        }
        return noteImageDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation as getLabelDao, cached in noteChildDao. The volatile field
   * makes the stored instance visible to threads that read it without the lock.
   */
  @Override
  public NoteChildDao getNoteChildDao() {
    if (noteChildDao != null) {
      return noteChildDao;
    } else {
      synchronized(this) {
        if(noteChildDao == null) {
          noteChildDao = new NoteChildDaoImpl(this);
        }
        return noteChildDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation as getLabelDao, cached in noteDao. The return inside the
   * synchronized block hands back whichever instance ended up in the field, which may be the one
   * another thread stored.
   */
  @Override
  public NoteDao getNoteDao() {
    if (noteDao != null) {
      return noteDao;
    } else {
      synchronized(this) {
        if(noteDao == null) {
          noteDao = new NoteDaoImpl(this);
        }
        return noteDao;
      }
    }
  }

  /**
   * Same lazy pattern, cached in templateChildDao.
   */
  @Override
  public TemplateChildDao getTemplateChildDao() {
    if (templateChildDao != null) {
      return templateChildDao;
    } else {
      synchronized(this) {
        if(templateChildDao == null) {
          // Built only when the field is still null under the lock, so at most one
          // TemplateChildDaoImpl exists per database object.
          templateChildDao = new TemplateChildDaoImpl(this);
        }
        return templateChildDao;
      }
    }
  }

  /**
   * Same lazy pattern, cached in notebookDao.
   */
  @Override
  public NotebookDao getNotebookDao() {
    if (notebookDao != null) {
      return notebookDao;
    } else {
      synchronized(this) {
        if(notebookDao == null) {
          // Built only when the field is still null under the lock, so at most one NotebookDaoImpl
          // exists per database object.
          notebookDao = new NotebookDaoImpl(this);
        }
        return notebookDao;
      }
    }
  }
}
