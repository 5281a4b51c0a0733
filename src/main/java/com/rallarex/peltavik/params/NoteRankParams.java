/*
 * Public-field holder for two string values, both null by default.
 */
package com.rallarex.peltavik.params;

public class NoteRankParams {
    public String u_id;
    public String type; // 查找标识
}
