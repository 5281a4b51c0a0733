/*
 * Immutable axis-aligned rectangle that also stores its center, which QuadTree uses to choose and
 * build quadrants. The constructor takes minX, maxX, minY, maxY in that order, so Bounds(0, 100,
 * 20, 40) has center (50, 30).
 */
package app.map.geometry;

public class Bounds {

    public final double minX;
    public final double minY;
    public final double maxX;
    public final double maxY;

    public final double centerX;
    public final double centerY;

    public Bounds(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.centerX = (minX + maxX) / 2.0;
        this.centerY = (minY + maxY) / 2.0;
    }

    /**
     * Edges count as inside, so a point on maxX or maxY is contained.
     */
    public boolean contains(double x, double y) {
        return minX <= x && x <= maxX && minY <= y && y <= maxY;
    }
}
