/* Stand-in for the Baidu location SDK's fix (the SDK is native and served by no registry). */
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkException = 63;
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final String city;
    private final String adCode;

    public BDLocation(double latitude, double longitude, String city, String adCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.adCode = adCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return 30f;
    }

    public int getLocType() {
        return TypeNetWorkLocation;
    }

    public String getCountry() {
        return "中国";
    }

    /**
     * Province and address string both return the city here, where the Baidu SDK reports the fix's
     * real province and full address.
     */
    public String getProvince() {
        return city;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddrStr() {
        return city;
    }

    /** The stand-in knows no points of interest. */
    public PoiRegion getPoiRegion() {
        return null;
    }
}
