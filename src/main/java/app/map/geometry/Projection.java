/*
 * Converts between LatLng and planar points with the spherical Mercator formulas, scaled so each
 * axis runs from 0 to worldSize. toPoint and toLatLng invert each other.
 */
package app.map.geometry;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    public final double worldSize;

    public Projection(double worldSize) {
        this.worldSize = worldSize;
    }

    public LatLng toLatLng(Point point) {
        double latitude = 90.0D - Math.toDegrees(2.0D * Math.atan(Math.exp(-2.0D * (0.5D - point.y / this.worldSize) * Math.PI)));
        // Longitude maps linearly: with worldSize 256, x 128 gives longitude 0 and x 256 gives
        // 180.
        double longitude = 360.0D * (point.x / this.worldSize - 0.5D);
        return new LatLng(latitude, longitude);
    }

    public Point toPoint(LatLng latLng) {
        double siny = Math.sin(Math.toRadians(latLng.latitude));
        double x = this.worldSize * (latLng.longitude / 360.0D + 0.5D);
        // y grows southward. Latitude 0 gives siny 0, the log of 1 is 0, so y is worldSize/2; the
        // constant is minus two pi. Latitude ±90 makes y infinite.
        double y = this.worldSize * (0.5D * Math.log((1.0D + siny) / (1.0D - siny)) / -6.283185307179586D + 0.5D);
        return new Point(x, y);
    }
}
