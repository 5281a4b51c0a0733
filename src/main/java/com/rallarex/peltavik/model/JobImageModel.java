package com.rallarex.peltavik.model;

import java.io.Serializable;

/**
 * A queued media upload: the object name and the local file.
 */
public class JobImageModel implements Serializable {
    private String imgName;
    private String imgPath;

    public String getImgName() {
        return imgName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
