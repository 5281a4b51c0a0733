/*
 * Data holder for one leaderboard row: a user id, a nickname, an avatar URL and four int values,
 * each with a getter and setter and no checks.
 */
package com.rallarex.peltavik.model;

/**
 * One row of the writing leaderboard (common/get_range_list).
 */
public class NoteRankModel {
    private String u_id;
    private String nickname;
    private String headimgurl;
    /**
     * Rank, time and praise count are primitive ints, whole numbers that read 0 when unset.
     */
    private int range;
    private int max_add_time;
    private int praise_count;
    /**
     * An int flag rather than a boolean; test it with a number, such as == 1, because an unset
     * value is also 0.
     */
    private int is_my_praise;

    public String getU_id() {
        return u_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getRange() {
        return range;
    }

    public int getMax_add_time() {
        return max_add_time;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public int getIs_my_praise() {
        return is_my_praise;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public void setMax_add_time(int max_add_time) {
        this.max_add_time = max_add_time;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public void setIs_my_praise(int is_my_praise) {
        this.is_my_praise = is_my_praise;
    }
}
