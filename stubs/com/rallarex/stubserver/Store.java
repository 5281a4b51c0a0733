/*
 * Part of the stand-in for the app's own server (see StubServer): its store. Accounts with their
 * sessions, notebooks, notes, labels and templates, the CD-keys (it ships none: a key is bought, so
 * only test code puts one here), and the data it ships (quotes, events, other apps, starter
 * templates, agents). Kept in memory; saved to a JSON file when one is given.
 */
package com.rallarex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    /** One user. tables holds the synced rows by table name and key; each row carries _seq. */
    public static class Account {
        public String id;
        public String mobile;
        public String mobile_area = "86";
        public String password;
        public String nickname;
        public String headimgurl = "";
        public String wx_openid;
        /** 1 makes the user a (timed) VIP: user_type 1. Set only by test code: billing never pays. */
        public int is_vip;
        public int is_appointment;
        public String order_setting = "";
        public String default_uuid = "";
        public String share_token;
        public Map<String, Map<String, JsonObject>> tables = new LinkedHashMap<>();
        /** Deleted rows: table, key (uuid) and, for temp refs, the row itself. */
        public List<JsonObject> deleted = new ArrayList<>();
        /** Ids of the users whose leaderboard row this user praised. */
        public Set<String> praised = new HashSet<>();
        /** The campaign page (cac_data) the user info announces, or null; set only by test code. */
        public JsonObject campaign;
    }

    public static class Cdkey {
        public String code;
        public String type;
        public String type_name;
        public String owner = "";
        public String used_by = "";
        public int is_used;
        public String update_time = "";
    }

    public static class Order {
        public String order_no;
        public String user_id;
        public String type;
        public String status = "unpaid";
    }

    public Map<String, Account> accounts = new LinkedHashMap<>();
    /** session id to account id */
    public Map<String, String> sessions = new LinkedHashMap<>();
    /** mobile to the last code sent to it */
    public Map<String, String> codes = new LinkedHashMap<>();
    /** WeChat identity (wxinfo handed out by auth_new) to its openid */
    public Map<String, String> wxinfos = new LinkedHashMap<>();
    public List<Cdkey> cdkeys = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public long seq;
    public int nextUserId = 10000001;

    /** The shipped data, by section of data.txt; not saved. */
    public transient Map<String, List<String[]>> data;

    static Store load(File file) throws IOException {
        Store store;
        if (file != null && file.exists()) {
            store = new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Store.class);
        } else {
            store = new Store();
        }
        store.data = readData();
        return store;
    }

    synchronized void save(File file) throws IOException {
        if (file != null) {
            Files.write(file.toPath(), new Gson().toJson(this).getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, List<String[]>> readData() throws IOException {
        Map<String, List<String[]>> sections = new LinkedHashMap<>();
        InputStream in = Store.class.getResourceAsStream("data.txt");
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        List<String[]> current = null;
        for (String line; (line = reader.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("[")) {
                current = new ArrayList<>();
                sections.put(line.substring(1, line.length() - 1), current);
            } else {
                current.add(line.split("\\|", -1));
            }
        }
        reader.close();
        return sections;
    }

    synchronized long nextSeq() {
        seq = Math.max(seq + 1, System.currentTimeMillis());
        return seq;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    Account byMobile(String mobile) {
        for (Account a : accounts.values()) {
            if (mobile != null && mobile.equals(a.mobile)) {
                return a;
            }
        }
        return null;
    }

    Account byOpenid(String openid) {
        for (Account a : accounts.values()) {
            if (openid != null && openid.equals(a.wx_openid)) {
                return a;
            }
        }
        return null;
    }

    /** A new account with the starter notebook, templates and labels of the data file. */
    Account newAccount(String mobile, String area) {
        Account a = new Account();
        a.id = String.valueOf(nextUserId++);
        a.mobile = mobile;
        if (area != null && !area.isEmpty()) {
            a.mobile_area = area;
        }
        a.nickname = mobile == null ? "微信用户" : "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        a.share_token = "share-" + a.id;
        accounts.put(a.id, a);
        Notes notes = new Notes(this, a);
        String time = now();
        JsonObject notebook = new JsonObject();
        notebook.addProperty("notebook_uuid", "nb-" + a.id);
        notebook.addProperty("notebook_name", "我的日记本");
        notebook.addProperty("cover_url", "");
        notebook.addProperty("is_default", 1);
        notebook.addProperty("note_layout", 1);
        notebook.addProperty("create_time", time);
        notebook.addProperty("update_time", time);
        notes.put("notebooks", "nb-" + a.id, notebook);
        a.default_uuid = "nb-" + a.id;
        for (String[] t : data.get("templates")) {
            String tempUuid = "tp-" + a.id + "-" + t[0];
            JsonObject temp = new JsonObject();
            temp.addProperty("temp_uuid", tempUuid);
            temp.addProperty("label_uuid", "");
            temp.addProperty("temp_title", t[1]);
            temp.addProperty("is_sys", 1);
            temp.addProperty("is_default", 1);
            temp.addProperty("temp_expression", "");
            temp.addProperty("temp_description", t[1]);
            temp.addProperty("temp_image_url", "");
            temp.addProperty("create_time", time);
            temp.addProperty("update_time", time);
            notes.put("templates", tempUuid, temp);
            String[] titles = t[2].split(",");
            for (int i = 0; i < titles.length; i++) {
                JsonObject child = new JsonObject();
                child.addProperty("temp_child_uuid", tempUuid + "-" + i);
                child.addProperty("temp_uuid", tempUuid);
                child.addProperty("temp_child_title", titles[i]);
                child.addProperty("temp_child_content", "");
                child.addProperty("temp_child_content_h5", "");
                child.addProperty("temp_child_content_h5_noimg", "");
                child.addProperty("order_by", i);
                child.addProperty("create_time", time);
                child.addProperty("update_time", time);
                notes.put("template_childs", tempUuid + "-" + i, child);
            }
            JsonObject ref = new JsonObject();
            ref.addProperty("notebook_uuid", "nb-" + a.id);
            ref.addProperty("time_type", Integer.parseInt(t[0]));
            ref.addProperty("temp_uuid", tempUuid);
            ref.addProperty("create_time", time);
            ref.addProperty("update_time", time);
            notes.put("notebook_temps", "nb-" + a.id + "#" + t[0], ref);
        }
        List<String[]> labels = data.get("labels");
        for (int i = 0; i < labels.size(); i++) {
            JsonObject label = new JsonObject();
            label.addProperty("label_uuid", "lb-" + a.id + "-" + i);
            label.addProperty("label_title", labels.get(i)[0]);
            label.addProperty("create_time", time);
            label.addProperty("update_time", time);
            notes.put("labels", "lb-" + a.id + "-" + i, label);
        }
        return a;
    }
}
