/*
 * Holds a list of NoteRankModel entries together with a user_range string, each behind a plain
 * getter and setter with no checks.
 */
package com.rallarex.peltavik.model;

import java.util.List;

/**
 * @Description: 排名
 */

public class RankModel {
    private List<NoteRankModel> list;
    private String user_range;

    public List<NoteRankModel> getList() {
        return list;
    }

    public String getUser_range() {
        return user_range;
    }

    public void setList(List<NoteRankModel> list) {
        this.list = list;
    }

    public void setUser_range(String user_range) {
        this.user_range = user_range;
    }
}
