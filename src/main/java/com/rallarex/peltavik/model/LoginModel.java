/*
 * Holds a login result: a UserInformationModel, a wxinfo string, integer has_wx and has_mobile
 * values and a project uuid, each read and written through plain accessors.
 */
package com.rallarex.peltavik.model;

public class LoginModel {

    private UserInformationModel userinfo;
    private String wxinfo;
    /**
     * has_wx and has_mobile are ints rather than booleans, so callers compare them as numbers;
     * both default to 0.
     */
    private int has_wx;
    private int has_mobile;
    private String project_uuid;

    public int getHas_mobile() {
        return has_mobile;
    }

    public int getHas_wx() {
        return has_wx;
    }

    public String getProject_uuid() {
        return project_uuid;
    }

    public UserInformationModel getUserinfo() {
        return userinfo;
    }

    public String getWxinfo() {
        return wxinfo;
    }

    public void setHas_mobile(int has_mobile) {
        this.has_mobile = has_mobile;
    }

    public void setHas_wx(int has_wx) {
        this.has_wx = has_wx;
    }

    public void setProject_uuid(String project_uuid) {
        this.project_uuid = project_uuid;
    }

    public void setUserinfo(UserInformationModel userinfo) {
        this.userinfo = userinfo;
    }

    public void setWxinfo(String wxinfo) {
        this.wxinfo = wxinfo;
    }
}
