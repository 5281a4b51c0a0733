/* Stand-in for the Aliyun player factory (the SDK is native and served by no registry). */
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliListPlayer(Context context) {
        return new AliPlayer();
    }
}
