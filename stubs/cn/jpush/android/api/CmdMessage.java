/* Stand-in for JPush's command result bean: see JPushInterface. */
package cn.jpush.android.api;

public class CmdMessage {
}
