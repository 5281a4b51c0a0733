/*
 * Holds one user's account record as plain fields with getters and setters: identity and session
 * values, VIP and binding flags, lists of labels, notebooks, notebook templates and templates, and
 * activity and sharing switches. There is no logic here. No setter checks its input, and each
 * getter returns the stored reference, so a caller that changes a returned list changes the list
 * held by this object. Int flags read 0, booleans false and references null until they are set.
 */
package com.rallarex.peltavik.model;

import com.rallarex.peltavik.db.entity.LabelTb;
import com.rallarex.peltavik.db.entity.NoteBookTb;
import com.rallarex.peltavik.db.entity.NoteBookTempTb;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.db.entity.TemplateTb;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization works only if the objects held in these fields are serializable too,
 * including the list elements and H5ActivityModel. No serialVersionUID is declared, so the JVM
 * derives one from the class shape. Adding, removing or retyping a field therefore changes it, and
 * earlier serialized instances can no longer be read back.
 */
public class UserInformationModel implements Serializable {
    private String id;
    private String nickname;
    private String headimgurl;
    private String status;
    private String session_id;
    private String mobile;
    private String mobile_area;
    /**
     * The VIP state is spread over is_vip, permanent_vip, has_expired and vip_end_date. No method
     * here combines or reconciles them, so a caller must read whichever of them it needs.
     */
    private int is_vip;
    private int permanent_vip;
    private boolean ac_pro;
    private int has_expired; //会员已过期
    /**
     * Kept as a String, so comparing it with the current time needs the caller to parse it first.
     */
    private String vip_end_date; //vip过期时间
    private int user_type; //用户状态
    private String default_uuid; //默认日记本id
    private int has_mobile; //是否绑定手机
    private int has_wx; //是否绑定微信
    private int check_gift; //是否需要领取赠品
    private int agency_type; //经销商类型
    private int wxwork; //用户是否绑定企业微信
    private int wxwork_re;
    /**
     * Lists start as null, not empty. Code that reads labels, notebook_temps, notebooks, templates
     * or template_childs must check for null before iterating.
     */
    private List<LabelTb> labels;

    private List<NoteBookTempTb> notebook_temps;
    private List<NoteBookTb> notebooks;
    private List<TemplateTb> templates;
    private List<TemplateChildTb> template_childs;

    private String share_token;
    private String order_setting;

    private boolean cac_status;//是否有活动
    /**
     * Stored independently of cac_status. Nothing here keeps the two consistent, so a caller can
     * find cac_status true while cac_data is still null.
     */
    private H5ActivityModel cac_data;
    private boolean share_status;//显示分享icon

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getStatus() {
        return status;
    }

    public String getSession_id() {
        return session_id;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public boolean isAc_pro() {
        return ac_pro;
    }

    public void setAc_pro(boolean ac_pro) {
        this.ac_pro = ac_pro;
    }

    public int getUser_type() {
        return user_type;
    }

    public String getDefault_uuid() {
        return default_uuid;
    }

    public int getHas_mobile() {
        return has_mobile;
    }

    public int getHas_wx() {
        return has_wx;
    }

    public int getCheck_gift() {
        return check_gift;
    }

    /**
     * Returns the live list, not a copy. Adding or removing entries through it changes this
     * object's state.
     */
    public List<LabelTb> getLabels() {
        return labels;
    }
    public List<NoteBookTb> getNotebooks() {
        return notebooks;
    }

    public String getShare_token() {
        return share_token;
    }

    public void setHas_mobile(int has_mobile) {
        this.has_mobile = has_mobile;
    }

    public void setHas_wx(int has_wx) {
        this.has_wx = has_wx;
    }

    public void setCheck_gift(int check_gift) {
        this.check_gift = check_gift;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setDefault_uuid(String default_uuid) {
        this.default_uuid = default_uuid;
    }

    public void setLabels(List<LabelTb> labels) {
        this.labels = labels;
    }

    public void setShare_token(String share_token) {
        this.share_token = share_token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVip_end_date() {
        return vip_end_date;
    }

    public void setVip_end_date(String vip_end_date) {
        this.vip_end_date = vip_end_date;
    }

    /**
     * Stores the given list by reference. Later changes the caller makes to that list are seen
     * through getNotebooks.
     */
    public void setNotebooks(List<NoteBookTb> notebooks) {
        this.notebooks = notebooks;
    }

    public List<NoteBookTempTb> getNotebook_temps() {
        return notebook_temps;
    }

    public void setNotebook_temps(List<NoteBookTempTb> notebook_temps) {
        this.notebook_temps = notebook_temps;
    }

    public List<TemplateTb> getTemplates() {
        return templates;
    }

    public void setTemplates(List<TemplateTb> templates) {
        this.templates = templates;
    }

    public int getHas_expired() {
        return has_expired;
    }

    public void setHas_expired(int has_expired) {
        this.has_expired = has_expired;
    }

    public List<TemplateChildTb> getTemplate_childs() {
        return template_childs;
    }

    public void setTemplate_childs(List<TemplateChildTb> template_childs) {
        this.template_childs = template_childs;
    }

    public String getMobile_area() {
        return mobile_area;
    }

    public void setMobile_area(String mobile_area) {
        this.mobile_area = mobile_area;
    }

    public int getAgency_type() {
        return agency_type;
    }

    public void setAgency_type(int agency_type) {
        this.agency_type = agency_type;
    }
    public String getOrder_setting() {
        return order_setting;
    }

    public void setOrder_setting(String order_setting) {
        this.order_setting = order_setting;
    }

    public int getWxwork() {
        return wxwork;
    }

    public void setWxwork(int wxwork) {
        this.wxwork = wxwork;
    }

    public int getWxwork_re() {
        return wxwork_re;
    }

    public void setWxwork_re(int wxwork_re) {
        this.wxwork_re = wxwork_re;
    }

    public int getPermanent_vip() {
        return permanent_vip;
    }

    public void setPermanent_vip(int permanent_vip) {
        this.permanent_vip = permanent_vip;
    }
    public boolean isCac_status() {
        return cac_status;
    }
    /**
     * Unlike the other boolean accessors, this one uses a get prefix. Renaming it changes the
     * method name that callers look up.
     */
    public boolean getPf_status() {
        return pf_status;
    }

    public void setPf_status(boolean pf_status) {
        this.pf_status = pf_status;
    }

    /**
     * The field is declared below its accessors. Field order in the class has no effect on
     * behaviour.
     */
    private boolean pf_status;

    private boolean pm_status;

    public boolean isPm_status() {
        return pm_status;
    }

    public void setPm_status(boolean pm_status) {
        this.pm_status = pm_status;
    }

    public void setCac_status(boolean cac_status) {
        this.cac_status = cac_status;
    }

    public H5ActivityModel getCac_data() {
        return cac_data;
    }

    public void setCac_data(H5ActivityModel cac_data) {
        this.cac_data = cac_data;
    }

    public boolean isShare_status() {
        return share_status;
    }

    public void setShare_status(boolean share_status) {
        this.share_status = share_status;
    }
}
