/* Stand-in for the Baidu location SDK's options (SDK served by no registry): keeps what is set. */
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    public LocationMode locationMode = LocationMode.Hight_Accuracy;
    public String coorType = "gcj02";
    public int scanSpan;
    public boolean openGps;
    public boolean isNeedAddress;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    public void setScanSpan(int span) {
        scanSpan = span;
    }

    public void setIsNeedAddress(boolean need) {
        isNeedAddress = need;
    }

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    /**
     * This setter and each one below it discard their argument, where the SDK's options keep every
     * setting.
     */
    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setNeedDeviceDirect(boolean need) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setIsNeedAltitude(boolean need) {
    }
}
