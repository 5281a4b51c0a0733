/*
 * Represents one child entry of a note: uuids, title, plain and HTML content, ordering and
 * timestamps. It also holds in-memory extras such as image and audio lists, label, expression, a
 * temporary id and panel and has-content flags. Room maps only the fields without @Ignore, so app
 * code fills the others after loading. clone() copies every field and then swaps a non-empty image
 * list for per-element clones, so editing the copy's images leaves the original's untouched.
 * toString renders most fields for logging.
 */
package com.rallarex.peltavik.model;

import androidx.annotation.NonNull;
import androidx.room.Ignore;

import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.db.entity.NoteImageTb;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Cloneable is what lets Object.clone in clone() copy the fields instead of throwing.
 */
public class NoteChildModel implements Cloneable {
    private String note_child_uuid;
    private String note_uuid;
    private String note_child_title;
    private String content;
    /**
     * setContent does not update this value, so the length and the content change independently.
     */
    private int content_length;
    /**
     * Two HTML forms of the content are kept, one without images, and each is set on its own.
     */
    private String content_h5;
    private String content_h5_noimg;
    private int order_by;
    private String create_time;
    private String update_time;
    @Ignore
    private String tempID;

    @NonNull
    @Override
    public NoteChildModel clone() {

        try {
            // super.clone copies every field by reference, so at this point both objects share the
            // same image and audio lists.
            NoteChildModel noteChildModel = (NoteChildModel) super.clone();

            // deep-copy the image list so the clone can be edited independently
            List<NoteImageTb> imgList = noteChildModel.getImgList();
            // A null or empty image list stays as the shared reference; only a non-empty one is
            // replaced by a fresh ArrayList of element clones.
            if (imgList != null && imgList.size() > 0) {
                ArrayList<NoteImageTb> clones = new ArrayList<>();
                for (NoteImageTb img : imgList) {
                    clones.add(img.clone());
                }
                // audioList is not replaced, so the clone and the original keep sharing that list
                // and its elements.
                noteChildModel.setImgList(clones);
            }

            return noteChildModel;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }


    @Ignore
    private List<NoteImageTb> imgList;

    public String getNote_child_uuid() {
        return note_child_uuid;
    }

    public String getNote_uuid() {
        return note_uuid;
    }

    public String getNote_child_title() {
        return note_child_title;
    }

    public String getContent() {
        return content;
    }

    public int getContent_length() {
        return content_length;
    }

    public String getContent_h5() {
        return content_h5;
    }

    public String getContent_h5_noimg() {
        return content_h5_noimg;
    }

    public int getOrder_by() {
        return order_by;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public List<NoteImageTb> getImgList() {
        return imgList;
    }

    public void setNote_child_uuid(String note_child_uuid) {
        this.note_child_uuid = note_child_uuid;
    }

    public void setNote_uuid(String note_uuid) {
        this.note_uuid = note_uuid;
    }

    public void setNote_child_title(String note_child_title) {
        this.note_child_title = note_child_title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_length(int content_length) {
        this.content_length = content_length;
    }

    public void setContent_h5(String content_h5) {
        this.content_h5 = content_h5;
    }

    public void setContent_h5_noimg(String content_h5_noimg) {
        this.content_h5_noimg = content_h5_noimg;
    }

    public void setOrder_by(int order_by) {
        this.order_by = order_by;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setImgList(List<NoteImageTb> imgList) {
        this.imgList = imgList;
    }

    public String getLabelID() {
        return labelID;
    }

    public String getExpression() {
        return expression;
    }

    public void setLabelID(String labelID) {
        this.labelID = labelID;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getLabelTitle() {
        return labelTitle;
    }

    public void setLabelTitle(String labelTitle) {
        this.labelTitle = labelTitle;
    }

    public String getTempID() {
        return tempID;
    }

    public void setTempID(String tempID) {
        this.tempID = tempID;
    }

    /**
     * Label id, expression and label title are not Room columns; code sets them after loading, and
     * toString includes them.
     */
    @Ignore
    private String labelID;

    @Ignore
    private String expression;

    @Ignore
    private String labelTitle;
    /**
     * isPanel and hasContent start false on every new or loaded instance because Room never sets
     * them.
     */
    @Ignore
    private boolean isPanel;

    public boolean isPanel() {
        return isPanel;
    }

    public void setPanel(boolean panel) {
        isPanel = panel;
    }

    public boolean isHasContent() {
        return hasContent;
    }

    public void setHasContent(boolean hasContent) {
        this.hasContent = hasContent;
    }

    @Ignore
    private boolean hasContent;

    public List<NoteAudioTb> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<NoteAudioTb> audioList) {
        this.audioList = audioList;
    }

    /**
     * Unlike imgList, the audio list is neither deep-copied by clone nor printed by toString.
     */
    @Ignore
    private List<NoteAudioTb> audioList;

    /**
     * Prints the Room-mapped fields, the image list through each element's own toString, and the
     * label, expression and tempID extras, leaving out audioList, isPanel and hasContent. A null
     * string shows as the text null between quotes, e.g. note_child_title='null'.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("NoteChildModel{");
        sb.append("note_child_uuid='").append(note_child_uuid).append('\'');
        sb.append(", note_uuid='").append(note_uuid).append('\'');
        sb.append(", note_child_title='").append(note_child_title).append('\'');
        sb.append(", content='").append(content).append('\'');
        sb.append(", content_length=").append(content_length);
        sb.append(", content_h5='").append(content_h5).append('\'');
        sb.append(", content_h5_noimg='").append(content_h5_noimg).append('\'');
        sb.append(", order_by=").append(order_by);
        sb.append(", create_time='").append(create_time).append('\'');
        sb.append(", update_time='").append(update_time).append('\'');
        sb.append(", imgList=").append(imgList);
        sb.append(", labelID='").append(labelID).append('\'');
        sb.append(", expression='").append(expression).append('\'');
        sb.append(", labelTitle='").append(labelTitle).append('\'');
        sb.append(", tempID='").append(tempID).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
