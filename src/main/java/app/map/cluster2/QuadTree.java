/*
 * Spatial index over points. Each node covers a rectangle and is either a leaf holding items or,
 * after it splits, an inner node with four quadrant children. insert walks down by comparing the
 * point with each node's center, and a leaf that grows too full splits and pushes its items down
 * again. query skips nodes that miss the range and adds matching items to a collection the caller
 * supplies.
 */
package app.map.cluster2;

import app.map.geometry.Bounds;
import app.map.geometry.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QuadTree<T extends QuadTree.ClusterItem> {
    public interface ClusterItem {
        Point getPoint();
    }

    /**
     * Depth limit: a leaf at depth 40 no longer splits and keeps growing past the per-leaf limit.
     * This stops endless splitting when many items share one point.
     */
    private static final int MAX_DEPTH = 40;
    private static final int MAX_ELEMENTS_PER_LEAF = 50;

    public final Bounds bounds;
    public final int depth;
    /**
     * Null while this node is a leaf. When the leaf splits it is set once to four children, in the
     * order that insert uses.
     */
    public List<QuadTree<T>> children = null;
    /**
     * Null until the first item arrives, and null again after a split, since the items then live
     * only in the children.
     */
    public List<T> items = null;

    public QuadTree(double minX, double maxX, double minY, double maxY) {
        this(minX, maxX, minY, maxY, 0);
    }

    public QuadTree(double minX, double maxX, double minY, double maxY, int depth) {

        this.bounds = new Bounds(minX, maxX, minY, maxY);
        this.depth = depth;
    }

    /**
     * Routing uses the given x and y, but a split reads positions again from getPoint. Callers
     * should pass the item's own point so it lands in the same quadrant both times.
     */
    public final void insert(double x, double y, T clusterItem) {
        if (this.children != null) {
            // child order: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right
            int i;
            // A point on a center line goes to the higher side. With bounds 0 to 100 on both axes
            // the center is 50, so (50, 20) has y below 50 and x not below 50, and goes to child
            // 1.
            if (y < this.bounds.centerY) {
                if (x < this.bounds.centerX) {
                    i = 0;
                } else {
                    i = 1;
                }
            } else if (x < this.bounds.centerX) {
                i = 2;
            } else {
                i = 3;
            }
            this.children.get(i).insert(x, y, clusterItem);
            return;
        }
        if (this.items == null) {
            items = new ArrayList<>();
        }
        this.items.add(clusterItem);
        // Size is checked after adding, so the split happens on the 51st item. Below depth 40 a
        // leaf holds at most 50 items.
        if (this.items.size() > MAX_ELEMENTS_PER_LEAF && this.depth < MAX_DEPTH) {
            this.children = new ArrayList<>(4);
            this.children.add(new QuadTree<>(this.bounds.minX, this.bounds.centerX, this.bounds.minY, this.bounds.centerY, this.depth + 1));
            this.children.add(new QuadTree<>(this.bounds.centerX, this.bounds.maxX, this.bounds.minY, this.bounds.centerY, this.depth + 1));
            this.children.add(new QuadTree<>(this.bounds.minX, this.bounds.centerX, this.bounds.centerY, this.bounds.maxY, this.depth + 1));
            this.children.add(new QuadTree<>(this.bounds.centerX, this.bounds.maxX, this.bounds.centerY, this.bounds.maxY, this.depth + 1));
            // items is cleared before reinserting, so insert sees the children and routes each old
            // item down instead of appending it here again. A child that gets all 51 items splits
            // in turn.
            List<T> oldValues = this.items;
            this.items = null;
            for (T nPoint : oldValues) {
                double px = nPoint.getPoint().x;
                double py = nPoint.getPoint().y;
                try {
                    insert(px, py, nPoint);
                } finally {
                }
            }
        }
    }

    /**
     * Adds matches to values without clearing it, so one collection can gather results from
     * several calls. The overlap test is strict: with range maxX 50, a node starting at x 50 is
     * not visited.
     */
    public final void query(Bounds range, Collection<T> values) {
        // skip this node when its bounds do not overlap the range
        if (!(range.minX < this.bounds.maxX && this.bounds.minX < range.maxX
                && range.minY < this.bounds.maxY && this.bounds.minY < range.maxY)) {
            return;
        }

        if (this.children != null) {
            for (QuadTree<T> child : this.children) {
                child.query(range, values);
            }
        } else if (this.items != null) {
            // the whole node lies inside the range
            if (this.bounds.minX >= range.minX && this.bounds.maxX <= range.maxX
                    && this.bounds.minY >= range.minY && this.bounds.maxY <= range.maxY) {
                values.addAll(this.items);
            } else {
                // A partly covered leaf tests each item on its own, counting points on the range's
                // edges as inside.
                for (T item : this.items) {
                    Point point = item.getPoint();
                    if (range.contains(point.x, point.y)) {
                        values.add(item);
                    }
                }
            }

        }
    }
}
