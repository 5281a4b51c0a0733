/* Stand-in for the Aliyun player's info codes (the SDK is native and served by no registry). */
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition, BufferedPosition
}
