/*
 * Part of the stand-in for the app's own server (see StubServer): one account's synced rows. The
 * commit endpoints (note, label, notebook, template, note_temp, grid, move, change_template,
 * order) change them; note/pull_list hands back what changed since the caller's last_time.
 */
package com.rallarex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Notes {
    static final String[] TABLES = {"notebooks", "notebook_temps", "labels", "templates", "template_childs",
            "template_images", "notes", "note_childs", "note_images", "note_audios", "alter_temp_ref"};

    private final Store store;
    private final Store.Account account;

    Notes(Store store, Store.Account account) {
        this.store = store;
        this.account = account;
    }

    Map<String, JsonObject> table(String name) {
        Map<String, JsonObject> t = account.tables.get(name);
        if (t == null) {
            t = new LinkedHashMap<>();
            account.tables.put(name, t);
        }
        return t;
    }

    void put(String table, String key, JsonObject row) {
        row.addProperty("_seq", store.nextSeq());
        table(table).put(key, row);
    }

    /** Removes a row; uuid rows of the four main tables and temp refs are told to other devices. */
    void remove(String table, String key) {
        JsonObject row = table(table).remove(key);
        if (row == null) {
            return;
        }
        JsonObject gone = new JsonObject();
        gone.addProperty("table", table);
        gone.addProperty("key", key);
        gone.addProperty("_seq", store.nextSeq());
        if (table.equals("alter_temp_ref")) {
            gone.add("row", strip(row));
        }
        account.deleted.add(gone);
    }

    /** Removes the rows of a table whose field equals value. */
    void removeWhere(String table, String field, String value) {
        for (String key : new ArrayList<>(table(table).keySet())) {
            if (value.equals(str(table(table).get(key), field))) {
                remove(table, key);
            }
        }
    }

    List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : table(table).values()) {
            list.add(strip(row));
        }
        return list;
    }

    static JsonObject strip(JsonObject row) {
        JsonObject copy = row.deepCopy();
        copy.remove("_seq");
        return copy;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String field) {
        String s = str(o, field);
        return s == null || s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    /** A list sent as a JSON string inside the body (childs, images, audios, templates). */
    static JsonArray list(JsonObject body, String field) {
        String s = str(body, field);
        if (s == null || s.isEmpty() || s.equals("null")) {
            return new JsonArray();
        }
        return JsonParser.parseString(s).getAsJsonArray();
    }

    // ---------------------------------------------------------------- commits

    void commitNote(JsonObject body) {
        String uuid = str(body, "note_uuid");
        if ("del".equals(str(body, "op_type"))) {
            deleteNote(uuid);
            return;
        }
        JsonObject note = body.deepCopy();
        for (String f : new String[]{"op_type", "device", "value", "begin_date", "childs", "images", "audios"}) {
            note.remove(f);
        }
        note.addProperty("time_type", num(body, "time_type"));
        note.addProperty("update_device", str(body, "device"));
        if (str(note, "create_device") == null) {
            note.addProperty("create_device", str(body, "device"));
        }
        put("notes", uuid, note);
        removeWhere("note_childs", "note_uuid", uuid);
        for (JsonElement e : list(body, "childs")) {
            JsonObject child = e.getAsJsonObject();
            child.addProperty("note_uuid", uuid);
            put("note_childs", str(child, "note_child_uuid"), child);
        }
        replaceList("note_images", uuid, list(body, "images"));
        replaceList("note_audios", uuid, list(body, "audios"));
    }

    private void replaceList(String table, String uuid, JsonArray items) {
        for (String key : new ArrayList<>(table(table).keySet())) {
            if (key.startsWith(uuid + "#")) {
                table(table).remove(key);
            }
        }
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            item.remove("id");
            put(table, uuid + "#" + i, item);
        }
    }

    void deleteNote(String uuid) {
        removeWhere("note_childs", "note_uuid", uuid);
        replaceList("note_images", uuid, new JsonArray());
        replaceList("note_audios", uuid, new JsonArray());
        remove("notes", uuid);
    }

    /** note/modify_note: op_type label or expression, the new value in value. */
    void modifyNote(JsonObject body) {
        JsonObject note = table("notes").get(str(body, "note_uuid"));
        if (note != null) {
            String field = "label".equals(str(body, "op_type")) ? "label_uuid" : "expression";
            note.addProperty(field, str(body, "value"));
            note.addProperty("update_device", str(body, "device"));
            put("notes", str(body, "note_uuid"), note);
        }
    }

    void moveNote(JsonObject body) {
        JsonObject note = table("notes").get(str(body, "note_uuid"));
        if (note != null) {
            note.addProperty("day", str(body, "day"));
            note.addProperty("day_order", str(body, "day_order"));
            note.addProperty("datediff_days", num(body, "datediff_days"));
            note.addProperty("notebook_uuid", str(body, "notebook_uuid"));
            put("notes", str(body, "note_uuid"), note);
        }
    }

    void addGrid(JsonObject body) {
        JsonObject child = body.deepCopy();
        for (String f : new String[]{"device", "images", "default_uuid"}) {
            child.remove(f);
        }
        child.addProperty("content_length", num(body, "content_length"));
        child.addProperty("order_by", num(body, "order_by"));
        put("note_childs", str(body, "note_child_uuid"), child);
    }

    /** note/del_note_temp: deletes the notes of day periods from begin_date on. */
    void deleteNotesOfPeriods(JsonObject body) {
        List<String> days = periods(num(body, "time_type"), str(body, "begin_date"), num(body, "day"));
        for (JsonObject note : new ArrayList<>(table("notes").values())) {
            if (str(body, "notebook_uuid").equals(str(note, "notebook_uuid"))
                    && num(note, "time_type") == num(body, "time_type") && days.contains(str(note, "day"))) {
                deleteNote(str(note, "note_uuid"));
            }
        }
    }

    /** note/change_template: the periods from begin_date on use temp_uuid. */
    void changeTemplate(JsonObject body) {
        int type = num(body, "time_type");
        for (String day : periods(type, str(body, "begin_date"), num(body, "day"))) {
            JsonObject ref = new JsonObject();
            ref.addProperty("notebook_uuid", str(body, "notebook_uuid"));
            ref.addProperty("time_type", type);
            ref.addProperty("day", day);
            ref.addProperty("temp_uuid", str(body, "temp_uuid"));
            put("alter_temp_ref", str(body, "notebook_uuid") + "#" + type + "#" + day, ref);
        }
    }

    /** count consecutive periods (1 day, 2 week yyyyWww, 3 month yyyy-MM, 4 year) from begin. */
    static List<String> periods(int type, String begin, int count) {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            switch (type) {
                case 1:
                    days.add(LocalDate.parse(begin).plusDays(i).toString());
                    break;
                case 2:
                    int year = Integer.parseInt(begin.substring(0, 4));
                    int week = Integer.parseInt(begin.substring(5));
                    LocalDate d = LocalDate.of(year, 1, 4).with(IsoFields.WEEK_OF_WEEK_BASED_YEAR, week).plusWeeks(i);
                    days.add(String.format("%dW%02d", d.get(IsoFields.WEEK_BASED_YEAR), d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)));
                    break;
                case 3:
                    days.add(YearMonth.parse(begin).plusMonths(i).toString());
                    break;
                default:
                    days.add(String.valueOf(Integer.parseInt(begin) + i));
            }
        }
        return days;
    }

    void commitNotebook(JsonObject body) {
        String uuid = str(body, "notebook_uuid");
        if ("del".equals(str(body, "op_type"))) {
            for (JsonObject note : new ArrayList<>(table("notes").values())) {
                if (uuid.equals(str(note, "notebook_uuid"))) {
                    deleteNote(str(note, "note_uuid"));
                }
            }
            removeWhere("notebook_temps", "notebook_uuid", uuid);
            removeWhere("alter_temp_ref", "notebook_uuid", uuid);
            remove("notebooks", uuid);
            return;
        }
        JsonObject old = table("notebooks").get(uuid);
        JsonObject notebook = new JsonObject();
        notebook.addProperty("notebook_uuid", uuid);
        notebook.addProperty("notebook_name", str(body, "notebook_name"));
        notebook.addProperty("cover_url", str(body, "cover_url"));
        notebook.addProperty("is_default", old == null ? 0 : num(old, "is_default"));
        notebook.addProperty("note_layout", num(body, "note_layout"));
        notebook.addProperty("create_time", old == null ? Store.now() : str(old, "create_time"));
        notebook.addProperty("update_time", Store.now());
        put("notebooks", uuid, notebook);
        for (JsonElement e : list(body, "templates")) {
            JsonObject ref = e.getAsJsonObject();
            ref.addProperty("notebook_uuid", uuid);
            put("notebook_temps", uuid + "#" + num(ref, "time_type"), ref);
        }
    }

    void changeNotebookTemplate(JsonObject body) {
        String key = str(body, "notebook_uuid") + "#" + num(body, "time_type");
        JsonObject ref = table("notebook_temps").get(key);
        if (ref == null) {
            ref = new JsonObject();
            ref.addProperty("notebook_uuid", str(body, "notebook_uuid"));
            ref.addProperty("time_type", num(body, "time_type"));
            ref.addProperty("create_time", Store.now());
        }
        ref.addProperty("temp_uuid", str(body, "temp_uuid"));
        ref.addProperty("update_time", Store.now());
        put("notebook_temps", key, ref);
    }

    /** notebook/set_notebook_orderby: the list order and, when given, the default notebook. */
    void setNotebookOrder(JsonObject body) {
        account.order_setting = str(body, "order_by");
        String def = str(body, "default_uuid");
        if (def != null) {
            account.default_uuid = def;
            for (Map.Entry<String, JsonObject> e : table("notebooks").entrySet()) {
                int isDefault = e.getKey().equals(def) ? 1 : 0;
                if (num(e.getValue(), "is_default") != isDefault) {
                    e.getValue().addProperty("is_default", isDefault);
                    put("notebooks", e.getKey(), e.getValue());
                }
            }
        }
    }

    void commitLabel(JsonObject body) {
        String uuid = str(body, "label_uuid");
        if ("del".equals(str(body, "op_type"))) {
            remove("labels", uuid);
            return;
        }
        JsonObject old = table("labels").get(uuid);
        JsonObject label = new JsonObject();
        label.addProperty("label_uuid", uuid);
        label.addProperty("label_title", str(body, "label_title"));
        label.addProperty("create_time", old == null ? Store.now() : str(old, "create_time"));
        label.addProperty("update_time", Store.now());
        put("labels", uuid, label);
    }

    void commitTemplate(JsonObject body) {
        String uuid = str(body, "temp_uuid");
        removeWhere("template_childs", "temp_uuid", uuid);
        replaceList("template_images", uuid, new JsonArray());
        if ("del".equals(str(body, "op_type"))) {
            remove("templates", uuid);
            return;
        }
        JsonObject old = table("templates").get(uuid);
        JsonObject temp = new JsonObject();
        temp.addProperty("temp_uuid", uuid);
        temp.addProperty("temp_title", str(body, "temp_title"));
        temp.addProperty("label_uuid", str(body, "label_uuid"));
        temp.addProperty("is_sys", 0);
        temp.addProperty("is_default", num(body, "is_default"));
        temp.addProperty("temp_expression", str(body, "temp_expression"));
        temp.addProperty("create_time", old == null ? Store.now() : str(old, "create_time"));
        temp.addProperty("update_time", Store.now());
        put("templates", uuid, temp);
        for (JsonElement e : list(body, "childs")) {
            JsonObject child = e.getAsJsonObject();
            child.remove("imgList");
            put("template_childs", str(child, "temp_child_uuid"), child);
        }
        replaceList("template_images", uuid, list(body, "images"));
    }

    // ---------------------------------------------------------------- pull

    /** note/pull_list: every row changed and every deletion after last_time, and the new last_time. */
    JsonObject pull(long lastTime) {
        JsonObject out = new JsonObject();
        for (String table : TABLES) {
            JsonArray rows = new JsonArray();
            for (JsonObject row : table(table).values()) {
                if (row.get("_seq").getAsLong() > lastTime) {
                    rows.add(strip(row));
                }
            }
            out.add(table, rows);
        }
        JsonArray delNotes = new JsonArray(), delNotebooks = new JsonArray(), delLabels = new JsonArray(),
                delTemplates = new JsonArray(), delRefs = new JsonArray();
        for (JsonObject gone : account.deleted) {
            if (gone.get("_seq").getAsLong() <= lastTime) {
                continue;
            }
            String table = str(gone, "table");
            if (table.equals("notes")) {
                delNotes.add(str(gone, "key"));
            } else if (table.equals("notebooks")) {
                delNotebooks.add(str(gone, "key"));
            } else if (table.equals("labels")) {
                delLabels.add(str(gone, "key"));
            } else if (table.equals("templates")) {
                delTemplates.add(str(gone, "key"));
            } else if (table.equals("alter_temp_ref")) {
                delRefs.add(gone.get("row"));
            }
        }
        out.add("del_notes", delNotes);
        out.add("del_notebooks", delNotebooks);
        out.add("del_labels", delLabels);
        out.add("del_templates", delTemplates);
        out.add("del_alter_temp_ref", delRefs);
        out.addProperty("order_setting", account.order_setting);
        out.addProperty("default_uuid", account.default_uuid);
        out.addProperty("last_time", String.valueOf(store.seq));
        return out;
    }

    /** The notes that match every given filter (time type 0: any), oldest day first. */
    List<JsonObject> notes(String notebook, String label, String year, String expression, String timeType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject note : table("notes").values()) {
            if (matches(notebook, note, "notebook_uuid") && matches(label, note, "label_uuid")
                    && matches(expression, note, "expression") && matches("0".equals(timeType) ? null : timeType, note, "time_type")
                    && (year == null || year.isEmpty() || String.valueOf(str(note, "day")).startsWith(year))) {
                list.add(note);
            }
        }
        list.sort((a, b) -> String.valueOf(str(a, "day")).compareTo(String.valueOf(str(b, "day"))));
        return list;
    }

    private static boolean matches(String want, JsonObject row, String field) {
        return want == null || want.isEmpty() || want.equals(str(row, field));
    }

    List<JsonObject> childsOf(String noteUuid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject child : table("note_childs").values()) {
            if (noteUuid.equals(str(child, "note_uuid"))) {
                list.add(child);
            }
        }
        list.sort((a, b) -> num(a, "order_by") - num(b, "order_by"));
        return list;
    }
}
