package com.rallarex.peltavik.params;

/**
 * Request fields of the account, CD-key, order and pull endpoints; callers set the fields or use the
 * setters. Fields left null are left out of the JSON.
 */
public class PhoneParams {
    public String type; // 类型：发送验证码 5 登录, 1 微信注册, 3 重置密码, 2 换绑手机; 兑换码分组
    public String is_used;
    public String product;
    public String last_time; // 上次拉取时间
    public String timestamp;
    public String check;
    public String nickname;
    public String mobile_area;
    public String mobile;
    public String code;
    public String wx_code;
    public String password;
    public String new_password;
    public String target;
    public String accustom;
    public String cover;
    public String wxinfo;

    public void setType(String type) {
        this.type = type;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setMobile_area(String mobile_area) {
        this.mobile_area = mobile_area;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setWx_code(String wx_code) {
        this.wx_code = wx_code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setAccustom(String accustom) {
        this.accustom = accustom;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setWxinfo(String wxinfo) {
        this.wxinfo = wxinfo;
    }
}
