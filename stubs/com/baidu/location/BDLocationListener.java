/* Stand-in for the Baidu location SDK's listener interface (SDK served by no registry). */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
