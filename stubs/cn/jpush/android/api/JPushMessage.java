/* Stand-in for JPush's tag/alias operation result bean: see JPushInterface. */
package cn.jpush.android.api;

public class JPushMessage {
}
