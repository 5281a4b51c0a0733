/*
 * Bundles many lists of database entity rows and a few strings into one object, with one getter
 * and one setter per field and no other logic. The lists come in two shapes: lists of full entity
 * rows such as NoteTb, NoteChildTb or LabelTb, and lists under del_ names, which hold plain
 * strings except del_alter_temp_ref, which holds NoteTempRefTb rows. Every field starts null, and
 * each setter keeps the reference it is given, so a list that was never set stays null rather than
 * empty, and callers must check before iterating.
 */
package com.rallarex.peltavik.model;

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

import java.util.List;

public class PullDatasModel {
    /**
     * Shares the element type NoteTempRefTb with del_alter_temp_ref, so only the field a row sits
     * in tells the two groups apart.
     */
    private List<NoteTempRefTb> alter_temp_ref;
    /**
     * A single string, not a list, stored and returned unchanged.
     */
    private String default_uuid;
    private List<NoteTempRefTb> del_alter_temp_ref;
    /**
     * Unlike labels, which holds full LabelTb rows, this list carries one string per entry.
     */
    private List<String> del_labels;
    private List<String> del_notebooks;
    private List<String> del_notes;
    private List<String> del_templates;
    private List<LabelTb> labels;
    /**
     * Kept as raw text; nothing here parses or compares it, so its format rests entirely with
     * whoever sets it.
     */
    private String last_time;
    private List<NoteAudioTb> note_audios;
    private List<NoteChildTb> note_childs;
    /**
     * Holds the same NoteImageTb type as template_images, so an image's role is known only from
     * which of the two lists holds it.
     */
    private List<NoteImageTb> note_images;
    private List<NoteBookTempTb> notebook_temps;
    private List<NoteBookTb> notebooks;
    private List<NoteTb> notes;
    /**
     * A plain string, stored without any parsing.
     */
    private String order_setting;
    private List<TemplateChildTb> template_childs;
    private List<NoteImageTb> template_images;
    private List<TemplateTb> templates;

    public List<NoteTempRefTb> getAlter_temp_ref() {
        return alter_temp_ref;
    }

    public String getDefault_uuid() {
        return default_uuid;
    }

    public List<NoteTempRefTb> getDel_alter_temp_ref() {
        return del_alter_temp_ref;
    }

    public List<String> getDel_labels() {
        return del_labels;
    }

    public List<String> getDel_notebooks() {
        return del_notebooks;
    }

    public List<String> getDel_notes() {
        return del_notes;
    }

    public List<String> getDel_templates() {
        return del_templates;
    }

    public List<LabelTb> getLabels() {
        return labels;
    }

    public String getLast_time() {
        return last_time;
    }

    public List<NoteAudioTb> getNote_audios() {
        return note_audios;
    }

    public List<NoteChildTb> getNote_childs() {
        return note_childs;
    }

    public List<NoteImageTb> getNote_images() {
        return note_images;
    }

    public List<NoteBookTempTb> getNotebook_temps() {
        return notebook_temps;
    }

    public List<NoteBookTb> getNotebooks() {
        return notebooks;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through the result change this object's
     * contents.
     */
    public List<NoteTb> getNotes() {
        return notes;
    }

    public String getOrder_setting() {
        return order_setting;
    }

    public List<TemplateChildTb> getTemplate_childs() {
        return template_childs;
    }

    public List<NoteImageTb> getTemplate_images() {
        return template_images;
    }

    public List<TemplateTb> getTemplates() {
        return templates;
    }

    /**
     * Like every setter here, this assigns the reference without a copy or a null check, so
     * passing null clears the field.
     */
    public void setAlter_temp_ref(List<NoteTempRefTb> alter_temp_ref) {
        this.alter_temp_ref = alter_temp_ref;
    }

    public void setDefault_uuid(String default_uuid) {
        this.default_uuid = default_uuid;
    }

    public void setDel_alter_temp_ref(List<NoteTempRefTb> del_alter_temp_ref) {
        this.del_alter_temp_ref = del_alter_temp_ref;
    }

    public void setDel_labels(List<String> del_labels) {
        this.del_labels = del_labels;
    }

    public void setDel_notebooks(List<String> del_notebooks) {
        this.del_notebooks = del_notebooks;
    }

    public void setDel_notes(List<String> del_notes) {
        this.del_notes = del_notes;
    }

    public void setDel_templates(List<String> del_templates) {
        this.del_templates = del_templates;
    }

    public void setLabels(List<LabelTb> labels) {
        this.labels = labels;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public void setNote_audios(List<NoteAudioTb> note_audios) {
        this.note_audios = note_audios;
    }

    public void setNote_childs(List<NoteChildTb> note_childs) {
        this.note_childs = note_childs;
    }

    public void setNote_images(List<NoteImageTb> note_images) {
        this.note_images = note_images;
    }

    public void setNotebook_temps(List<NoteBookTempTb> notebook_temps) {
        this.notebook_temps = notebook_temps;
    }

    public void setNotebooks(List<NoteBookTb> notebooks) {
        this.notebooks = notebooks;
    }

    public void setNotes(List<NoteTb> notes) {
        this.notes = notes;
    }

    public void setOrder_setting(String order_setting) {
        this.order_setting = order_setting;
    }

    public void setTemplate_childs(List<TemplateChildTb> template_childs) {
        this.template_childs = template_childs;
    }

    /**
     * Takes the same NoteImageTb type as setNote_images; nothing stops the same list object being
     * set into both fields.
     */
    public void setTemplate_images(List<NoteImageTb> template_images) {
        this.template_images = template_images;
    }

    /**
     * Stores the TemplateTb rows as given; their children are carried separately in
     * template_childs, and nothing here links the two lists.
     */
    public void setTemplates(List<TemplateTb> templates) {
        this.templates = templates;
    }
}
