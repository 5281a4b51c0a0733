package com.rallarex.peltavik.model;

import java.io.Serializable;
import java.util.List;

/**
 * One group of book covers from json/BookCover.json: its title and its image names.
 */
public class CoverModel implements Serializable {

    private String groupTitle;
    private List<String> imgLists;

    public String getGroupTitle() {
        return groupTitle;
    }

    public List<String> getImgLists() {
        return imgLists;
    }
}
