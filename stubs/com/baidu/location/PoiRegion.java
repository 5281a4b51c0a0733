/* Stand-in for the Baidu location SDK's point-of-interest region (SDK served by no registry). */
package com.baidu.location;

public class PoiRegion {
    private final String name;

    public PoiRegion(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
