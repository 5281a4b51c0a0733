/*
 * Holds the values for one statistics entry: a title, a number, two int codes (showType and
 * multiType) and three lists of audio, label and image items. It has only plain getters and
 * setters, so nothing here ties showType to which list is filled. The ints read 0, and the lists
 * and title read null, until set.
 */
package com.rallarex.peltavik.model;

import com.rallarex.peltavik.db.entity.NoteImageTb;

import java.util.List;

public class StatisticalModl {

    private List<NoteAudioModel> audioList;
    private List<LabelModel> labelList;
    private int multiType;
    /**
     * Image entries use the database entity NoteImageTb directly, while audio and label entries
     * use model classes.
     */
    private List<NoteImageTb> picList;
    private int showNum;
    private String showTitle;
    private int showType;

    public List<NoteAudioModel> getAudioList() {
        return audioList;
    }

    public List<LabelModel> getLabelList() {
        return labelList;
    }

    public int getMultiType() {
        return multiType;
    }

    public List<NoteImageTb> getPicList() {
        return picList;
    }

    public int getShowNum() {
        return showNum;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public int getShowType() {
        return showType;
    }

    public void setAudioList(List<NoteAudioModel> audioList) {
        this.audioList = audioList;
    }

    public void setLabelList(List<LabelModel> labelList) {
        this.labelList = labelList;
    }

    public void setMultiType(int multiType) {
        this.multiType = multiType;
    }

    public void setPicList(List<NoteImageTb> picList) {
        this.picList = picList;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
