package com.rallarex.peltavik.model;

/**
 * Reply of the note/export_to_pdf endpoints: where the built PDF can be downloaded, and its name.
 */
public class BatchExportModel {
    private String url;
    private String filename;

    public String getUrl() {
        return url;
    }

    public String getFilename() {
        return filename;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
