/*
 * A Glide transformation that first center-crops the image to the requested size and then keeps
 * only a rounded-rectangle area of it, with the rounded corners chosen by CornerType. The
 * constructors store the radius or radii. transform chains the crop into roundCrop, and roundCrop
 * paints through drawRoundRect and drawPath. equals, hashCode and updateDiskCacheKey all read the
 * same three fields, so Glide treats transforms with the same settings as the same cache key.
 */
package com.rallarex.peltavik.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rallarex.peltavik.tool.DensityTool;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;

/*
    圆角图片
 */
public class GlideRoundedCornersTransform extends CenterCrop {
    /**
     * Radius used by every corner type except CORNER_DIFFERENCE, stored after DensityTool.dip2px.
     */
    private float mRadius;

    /**
     * This string starts the disk cache key; updateDiskCacheKey appends the radius, corner type and
     * corner radii. Changing it means earlier cached results are no longer found.
     */
    private static final String ID = "com.rallarex.peltavik" + "GlideRoundedCornersTransform.1";
    /**
     * The ID bytes are computed once with Glide's Key charset and go first into every disk cache
     * key.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    public enum CornerType {
        ALL,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        TOP_LEFT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_LEFT,
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT,
        CORNER_DIFFERENCE,
    }

    private CornerType mCornerType;
    /**
     * Per-corner radii in the order left-top, right-top, right-bottom, left-bottom. They are
     * filled only for CORNER_DIFFERENCE and otherwise stay 0.
     */
    private float[] radius = new float[4];

    public GlideRoundedCornersTransform(Context context, float radius, CornerType cornerType) {
        // Passes -1 for each corner, but those values are read only for CORNER_DIFFERENCE, so with
        // other types the radius array stays all zeros.
        this(context, -1, -1, -1, -1, radius, cornerType);
    }

    public GlideRoundedCornersTransform(Context context, float leftTop, float rightTop, float rightBottom, float leftBottom,
                                        float radius, CornerType cornerType) {
        if (cornerType == CornerType.CORNER_DIFFERENCE) {
            this.radius[0] = DensityTool.dip2px(context, leftTop);
            this.radius[1] = DensityTool.dip2px(context, rightTop);
            this.radius[2] = DensityTool.dip2px(context, rightBottom);
            this.radius[3] = DensityTool.dip2px(context, leftBottom);
        }

        mRadius = DensityTool.dip2px(context, radius);
        mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // CenterCrop scales and crops first, so roundCrop works on a bitmap that is already
        // outWidth by outHeight.
        return roundCrop(pool, super.transform(pool, toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        int width = source.getWidth();
        int height = source.getHeight();

        // The pooled bitmap is used when one is available, and a new ARGB_8888 bitmap of the same
        // size is made when it is not, so there is an alpha channel for the corners.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader has the same size as the canvas, so drawing the path copies source pixels one
        // to one, and CLAMP only affects points outside the bitmap.
        paint.setShader(
                new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        Path path = new Path();

        drawRoundRect(canvas, paint, path, width, height);

        return result;
    }

    private void drawRoundRect(Canvas canvas, Paint paint, Path path, int width, int height) {
        // Switching on a null mCornerType throws NullPointerException before any case is reached.
        switch (mCornerType) {
            case ALL:
                // Path.addRoundRect reads eight floats as (x, y) radius pairs for top-left,
                // top-right, bottom-right and bottom-left. With mRadius 24, every corner gets a 24
                // by 24 arc.
                float[] ALLradius = new float[]{mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius};
                drawPath(ALLradius, canvas, paint, path, width, height);
                break;

            case TOP_LEFT:
                // Only the first pair is set, so just the top-left corner is rounded and the other
                // three stay square.
                float[] TOP_LEFTradius = new float[]{mRadius, mRadius, 0, 0, 0, 0, 0, 0};
                drawPath(TOP_LEFTradius, canvas, paint, path, width, height);

                break;
            case TOP_RIGHT:
                float[] TOP_RIGHTradius = new float[]{0, 0, mRadius, mRadius, 0, 0, 0, 0};
                drawPath(TOP_RIGHTradius, canvas, paint, path, width, height);

                break;

            case BOTTOM_RIGHT:
                float[] BOTTOM_RIGHTradius = new float[]{0, 0, 0, 0, mRadius, mRadius, 0, 0};
                drawPath(BOTTOM_RIGHTradius, canvas, paint, path, width, height);

                break;
            case BOTTOM_LEFT:
                float[] BOTTOM_LEFTradius = new float[]{0, 0, 0, 0, 0, 0, mRadius, mRadius};
                drawPath(BOTTOM_LEFTradius, canvas, paint, path, width, height);

                break;
            case TOP:
                float[] TOPradius = new float[]{mRadius, mRadius, mRadius, mRadius, 0, 0, 0, 0};
                drawPath(TOPradius, canvas, paint, path, width, height);

                break;
            case BOTTOM:
                float[] BOTTOMradius = new float[]{0, 0, 0, 0, mRadius, mRadius, mRadius, mRadius};
                drawPath(BOTTOMradius, canvas, paint, path, width, height);

                break;
            case LEFT:
                float[] LEFTradius = new float[]{mRadius, mRadius, 0, 0, 0, 0, mRadius, mRadius};
                drawPath(LEFTradius, canvas, paint, path, width, height);

                break;
            case RIGHT:
                float[] RIGHTradius = new float[]{0, 0, mRadius, mRadius, mRadius, mRadius, 0, 0};
                drawPath(RIGHTradius, canvas, paint, path, width, height);

                break;
            case TOP_LEFT_BOTTOM_RIGHT:
                float[] TOP_LEFT_BOTTOM_RIGHTradius = new float[]{mRadius, mRadius, 0, 0, mRadius, mRadius, 0, 0};
                drawPath(TOP_LEFT_BOTTOM_RIGHTradius, canvas, paint, path, width, height);

                break;
            case TOP_RIGHT_BOTTOM_LEFT:
                float[] TOP_RIGHT_BOTTOM_LEFTradius = new float[]{0, 0, mRadius, mRadius, 0, 0, mRadius, mRadius};
                drawPath(TOP_RIGHT_BOTTOM_LEFTradius, canvas, paint, path, width, height);

                break;
            case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
                // Pairs one to three are rounded and the bottom-left pair is 0, so three corners
                // curve and one stays square.
                float[] TOP_LEFT_TOP_RIGHT_radius = new float[]{mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, 0, 0};
                drawPath(TOP_LEFT_TOP_RIGHT_radius, canvas, paint, path, width, height);
                break;

            case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
                float[] TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT_radius = new float[]{0, 0, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius};
                drawPath(TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT_radius, canvas, paint, path, width, height);
                 break;
            case CORNER_DIFFERENCE:
                // Each corner's single radius is used for both x and y, so every corner gets a
                // circular arc of its own size.
                float[] DifferenceRadius = new float[]{radius[0], radius[0], radius[1], radius[1], radius[2], radius[2],
                        radius[3], radius[3]};
                drawPath(DifferenceRadius, canvas, paint, path, width, height);
                 break;
            default:
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
        }
    }

    private void drawPath(float[] RoundRect, Canvas canvas, Paint paint, Path path, int width, int height) {

        // The shape covers the whole bitmap, and only pixels inside it are painted, which is why
        // the corners are cut off.
        path.addRoundRect(new RectF(0, 0, width, height), RoundRect, Path.Direction.CW);
        canvas.drawPath(path, paint);

    }

    @Override
    public boolean equals(Object o) {
        // Fails for null or any other class. Otherwise it compares the same fields that hashCode
        // and the disk key use, and compares the radius array by content.
        if (!(o instanceof GlideRoundedCornersTransform)) return false;
        GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
        return Float.compare(mRadius, other.mRadius) == 0
                && mCornerType == other.mCornerType
                && Arrays.equals(radius, other.radius);
    }

    @Override
    public int hashCode() {
        int result = -503478680;
        result = 31 * result + Float.floatToIntBits(mRadius);
        // A null corner type adds -1 to the hash, the same value updateDiskCacheKey writes for it.
        result = 31 * result + (mCornerType == null ? -1 : mCornerType.ordinal());
        result = 31 * result + Arrays.hashCode(radius);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // 24 bytes holds one float and one int at 4 bytes each, plus four floats at 16 bytes.
        // Adding a field means enlarging this buffer.
        messageDigest.update(ByteBuffer.allocate(24)
                .putFloat(mRadius)
                .putInt(mCornerType == null ? -1 : mCornerType.ordinal())
                .putFloat(radius[0])
                .putFloat(radius[1])
                .putFloat(radius[2])
                .putFloat(radius[3])
                .array());

    }
}
