/*
 * Glide transformation that center-crops the source to the requested size and then redraws it
 * through a rounded-rectangle path. Only the corners chosen by a CornerType are rounded. The
 * constructors store one shared radius and, for CORNER_DIFFERENCE, four separate corner radii, all
 * passed through DensityTool.dip2px. transform builds an eight-value radii array for the type and
 * hands it to drawRoundedPath. updateDiskCacheKey, equals and hashCode all read the same three
 * fields, so instances with equal settings share cache entries.
 */
package app.ui.widget.helpers;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;


import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;
import com.rallarex.peltavik.tool.DensityTool;

public class RoundedCornersTransform extends CenterCrop {
   /**
    * Fixed identifier bytes in Glide's Key.CHARSET that open every disk cache key, so these
    * entries stay apart from those of other transformations.
    */
   public static final byte[] ID_BYTES = "com.rallarex.peltavikGlideRoundedCornersTransform.1".getBytes(Key.CHARSET);
   /**
    * Per-corner radii in the order top-left, top-right, bottom-right, bottom-left; they stay zero
    * unless the type is CORNER_DIFFERENCE.
    */
   public float[] cornerRadii;
   public float radius;
   /**
    * transform picks its branch from this field's ordinal, so it must not be null there, because
    * ordinal() on null throws NullPointerException.
    */
   public CornerType cornerType;

   /**
    * Passes -1 for all four corners; for any type except CORNER_DIFFERENCE those values are
    * discarded and cornerRadii stays zero.
    */
   public RoundedCornersTransform(Context context, float radius, RoundedCornersTransform.CornerType cornerType) {
      this(context, -1.0F, -1.0F, -1.0F, -1.0F, radius, cornerType);
   }

   /**
    * Corner arguments go clockwise from top-left and map to cornerRadii indexes 0 to 3.
    */
   public RoundedCornersTransform(Context context, float topLeft, float topRight, float bottomRight, float bottomLeft, float radius, RoundedCornersTransform.CornerType cornerType) {
      super();
      this.cornerRadii = new float[4];
      // per-corner radii are only used by CORNER_DIFFERENCE
      if (cornerType == RoundedCornersTransform.CornerType.CORNER_DIFFERENCE) {
         this.cornerRadii[0] = DensityTool.dip2px(context, topLeft);
         this.cornerRadii[1] = DensityTool.dip2px(context, topRight);
         this.cornerRadii[2] = DensityTool.dip2px(context, bottomRight);
         this.cornerRadii[3] = DensityTool.dip2px(context, bottomLeft);
      }

      // Converted for every type; under CORNER_DIFFERENCE it still counts in the cache key and in
      // equality but not in drawing.
      this.radius = DensityTool.dip2px(context, radius);
      this.cornerType = cornerType;
   }

   /**
    * Adds a rectangle covering the whole width by height to the path, with per-corner radii, and
    * fills it with the paint's bitmap shader, so only pixels inside the rounded outline are drawn.
    */
   public final void drawRoundedPath(final float[] radii, final Canvas canvas, final Paint paint, final Path path, final int width, final int height) {
      RectF rect = new RectF(0.0F, 0.0F, (float) width, (float) height);
      // radii must hold eight values, an x and a y radius per corner; equal pairs give circular
      // arcs.
      path.addRoundRect(rect, radii, Path.Direction.CW);
      canvas.drawPath(path, paint);
   }

   /**
    * Feeds the identifier to the digest, then a 24-byte buffer: 4 bytes of radius, 4 for the type
    * ordinal (-1 when null, as in hashCode) and 4 for each of the four corner radii.
    */
   @Override
   public void updateDiskCacheKey(MessageDigest messageDigest) {
      messageDigest.update(ID_BYTES);
      ByteBuffer buffer = ByteBuffer.allocate(8 + 4 * this.cornerRadii.length);
      buffer.putFloat(this.radius);
      buffer.putInt(this.cornerType == null ? -1 : this.cornerType.ordinal());
      for (float cornerRadius : this.cornerRadii) {
         buffer.putFloat(cornerRadius);
      }
      messageDigest.update(buffer.array());
   }

   /**
    * Returns a bitmap of the cropped size with the chosen corners cut round; for a 200x100 crop,
    * type TOP and radius 16, the top two corners get arcs of 16 and the bottom two stay square.
    */
   @Override
   public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
      // CenterCrop scales and crops to outWidth by outHeight first, so the width and height below
      // are the target size, not the source size.
      Bitmap transformed = super.transform(pool, toTransform, outWidth, outHeight);
      int width = transformed.getWidth();
      int height = transformed.getHeight();
      // A pooled bitmap is tried first, and a new one is created only when the pool returns null;
      // ARGB_8888 keeps an alpha channel for the cut-away corners.
      Bitmap pooled = pool.get(transformed.getWidth(), transformed.getHeight(), Bitmap.Config.ARGB_8888);
      Bitmap result = pooled;
      if (pooled == null) {
         result = Bitmap.createBitmap(transformed.getWidth(), transformed.getHeight(), Bitmap.Config.ARGB_8888);
      }

      Canvas canvas = new Canvas(result);
      Paint paint = new Paint();
      Shader.TileMode tileMode = Shader.TileMode.CLAMP;
      // The path never leaves the bitmap's bounds, so the shader maps the cropped image onto the
      // result one to one and CLAMP never repeats edge pixels.
      paint.setShader(new BitmapShader(transformed, tileMode, tileMode));
      paint.setAntiAlias(true);
      Path path = new Path();
      // radii pairs in order: top-left, top-right, bottom-right, bottom-left
      float[] radii;
      // Branches follow the CornerType declaration order, so reordering or inserting constants
      // changes which corners each type rounds.
      switch (this.cornerType.ordinal()) {
         case 0:
            // ALL: every pair takes radius.
            radii = new float[8];
            radii[0] = this.radius;
            radii[1] = this.radius;
            radii[2] = this.radius;
            radii[3] = this.radius;
            radii[4] = this.radius;
            radii[5] = this.radius;
            radii[6] = this.radius;
            radii[7] = this.radius;
            this.drawRoundedPath(radii, canvas, paint, path, width, height);
            break;
         case 1:
            // TOP_LEFT: only the first pair is set.
            radii = new float[8];
            radii[0] = this.radius;
            radii[1] = this.radius;
            radii[2] = 0.0F;
            radii[3] = 0.0F;
            radii[4] = 0.0F;
            radii[5] = 0.0F;
            radii[6] = 0.0F;
            radii[7] = 0.0F;
            this.drawRoundedPath(radii, canvas, paint, path, width, height);
            break;
         case 2:
            // TOP_RIGHT: only the second pair is set.
            radii = new float[8];
            radii[0] = 0.0F;
            radii[1] = 0.0F;
            radii[2] = this.radius;
            radii[3] = this.radius;
            radii[4] = 0.0F;
            radii[5] = 0.0F;
            radii[6] = 0.0F;
            radii[7] = 0.0F;
            this.drawRoundedPath(radii, canvas, paint, path, width, height);
            break;
         case 3:
            // BOTTOM_LEFT: the fourth pair, since bottom-left comes last in radii order.
            radii = new float[8];
            radii[0] = 0.0F;
            radii[1] = 0.0F;
            radii[2] = 0.0F;
            radii[3] = 0.0F;
            radii[4] = 0.0F;
            radii[5] = 0.0F;
            radii[6] = this.radius;
            radii[7] = this.radius;
            this.drawRoundedPath(radii, canvas, paint, path, width, height);
            break;
         case 4:
            // BOTTOM_RIGHT: the third pair.
            radii = new float[8];
            radii[0] = 0.0F;
            radii[1] = 0.0F;
            radii[2] = 0.0F;
            radii[3] = 0.0F;
            radii[4] = this.radius;
            radii[5] = this.radius;
            radii[6] = 0.0F;
            radii[7] = 0.0F;
            this.drawRoundedPath(radii, canvas, paint, path, width, height);
            break;
         case 5:
            // TOP: the first two pairs.
            radii = new float[8];
            radii[0] = this.radius;
            radii[1] = this.radius;
            radii[2] = this.radius;
            radii[3] = this.radius;
            radii[4] = 0.0F;
            radii[5] = 0.0F;
            radii[6] = 0.0F;
            radii[7] = 0.0F;
            this.drawRoundedPath(radii, canvas, paint, path, width, height);
            break;
         case 6:
            // BOTTOM: the last two pairs.
            radii = new float[8];
            radii[0] = 0.0F;
            radii[1] = 0.0F;
            radii[2] = 0.0F;
            radii[3] = 0.0F;
            radii[4] = this.radius;
            radii[5] = this.radius;
            radii[6] = this.radius;
            radii[7] = this.radius;
            this.drawRoundedPath(radii, canvas, paint, path, width, height);
            break;
         case 7:
            // LEFT: the first and fourth pairs.
            radii = new float[8];
            radii[0] = this.radius;
            radii[1] = this.radius;
            radii[2] = 0.0F;
            radii[3] = 0.0F;
            radii[4] = 0.0F;
            radii[5] = 0.0F;
            radii[6] = this.radius;
            radii[7] = this.radius;
            this.drawRoundedPath(radii, canvas, paint, path, width, height);
            break;
         case 8:
            // RIGHT: the second and third pairs.
            radii = new float[8];
            radii[0] = 0.0F;
            radii[1] = 0.0F;
            radii[2] = this.radius;
            radii[3] = this.radius;
            radii[4] = this.radius;
            radii[5] = this.radius;
            radii[6] = 0.0F;
            radii[7] = 0.0F;
            this.drawRoundedPath(radii, canvas, paint, path, width, height);
            break;
         case 9:
            // TOP_LEFT_BOTTOM_RIGHT: the first and third pairs, two diagonally opposite corners.
            radii = new float[8];
            radii[0] = this.radius;
            radii[1] = this.radius;
            radii[2] = 0.0F;
            radii[3] = 0.0F;
            radii[4] = this.radius;
            radii[5] = this.radius;
            radii[6] = 0.0F;
            radii[7] = 0.0F;
            this.drawRoundedPath(radii, canvas, paint, path, width, height);
            break;
         case 10:
            // TOP_RIGHT_BOTTOM_LEFT: the second and fourth pairs.
            radii = new float[8];
            radii[0] = 0.0F;
            radii[1] = 0.0F;
            radii[2] = this.radius;
            radii[3] = this.radius;
            radii[4] = 0.0F;
            radii[5] = 0.0F;
            radii[6] = this.radius;
            radii[7] = this.radius;
            this.drawRoundedPath(radii, canvas, paint, path, width, height);
            break;
         case 11:
            // Three corners rounded; bottom-left stays square.
            radii = new float[8];
            radii[0] = this.radius;
            radii[1] = this.radius;
            radii[2] = this.radius;
            radii[3] = this.radius;
            radii[4] = this.radius;
            radii[5] = this.radius;
            radii[6] = 0.0F;
            radii[7] = 0.0F;
            this.drawRoundedPath(radii, canvas, paint, path, width, height);
            break;
         case 12:
            // Three corners rounded; top-left stays square.
            radii = new float[8];
            radii[0] = 0.0F;
            radii[1] = 0.0F;
            radii[2] = this.radius;
            radii[3] = this.radius;
            radii[4] = this.radius;
            radii[5] = this.radius;
            radii[6] = this.radius;
            radii[7] = this.radius;
            this.drawRoundedPath(radii, canvas, paint, path, width, height);
            break;
         case 13:
            // CORNER_DIFFERENCE: each pair takes its own cornerRadii entry, so {8, 0, 8, 0} rounds
            // only top-left and bottom-right.
            radii = new float[8];
            radii[0] = this.cornerRadii[0];
            radii[1] = this.cornerRadii[0];
            radii[2] = this.cornerRadii[1];
            radii[3] = this.cornerRadii[1];
            radii[4] = this.cornerRadii[2];
            radii[5] = this.cornerRadii[2];
            radii[6] = this.cornerRadii[3];
            radii[7] = this.cornerRadii[3];
            this.drawRoundedPath(radii, canvas, paint, path, width, height);
            break;
         default:
            throw new RuntimeException("RoundedCorners type not belong to CornerType");
      }

      return result;
   }

   /**
    * Equal when radius, type and all four corner radii match, which keeps equality in step with
    * the cache key; Float.compare treats NaN as equal to itself and 0.0 as different from -0.0.
    */
   @Override
   public boolean equals(Object other) {
      boolean same;
      if (other instanceof RoundedCornersTransform) {
         RoundedCornersTransform that = (RoundedCornersTransform) other;
         same = Float.compare(this.radius, that.radius) == 0
               && this.cornerType == that.cornerType
               && Arrays.equals(this.cornerRadii, that.cornerRadii);
      } else {
         same = false;
      }

      return same;
   }

   /**
    * Combines the same three fields by repeated multiply-by-31, so instances that equals accepts
    * produce equal hashes.
    */
   @Override
   public int hashCode() {
      int hash = -503478680;
      hash = 31 * hash + Float.floatToIntBits(this.radius);
      hash = 31 * hash + (this.cornerType == null ? -1 : this.cornerType.ordinal());
      hash = 31 * hash + Arrays.hashCode(this.cornerRadii);
      return hash;
   }

   /**
    * Ordinals 0 to 13 select the switch branches in transform; only CORNER_DIFFERENCE reads
    * cornerRadii.
    */
   public static enum CornerType {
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
      CORNER_DIFFERENCE;
   }
}
