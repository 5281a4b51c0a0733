package com.rallarex.peltavik.tool;

import java.util.UUID;

public class UUIDTool {

    /**
     * Returns the 36-character hyphenated form of a random UUID.
     */
    public static String createUUID(){
        return UUID.randomUUID() + "";
    }

    /**
     * A file name (no extension) from the current time in milliseconds.
     */
    public static String createFileName(){
        return String.valueOf(System.currentTimeMillis());
    }


}
