/*
 * Immutable x and y pair used as the planar position of map items; toString gives text such as
 * Point{x=1.0, y=2.0}.
 */
package app.map.geometry;

public class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "Point{" +
                "x=" + this.x +
                ", y=" + this.y +
                '}';
    }
}
