/* Stand-in for the Baidu map SDK's coordinate types (the SDK is served by no registry). */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
