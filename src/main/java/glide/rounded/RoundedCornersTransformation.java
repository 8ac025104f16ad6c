/*
 * Crops a bitmap to the aspect ratio of the requested output, centered on the source, and draws it
 * into a pooled bitmap. The drawing is clipped to a rounded rectangle with its own radius per
 * corner. The constructor stores the four radii, and transform scales them from output size to
 * crop size before drawing. The disk-cache key combines the class name with the four unscaled
 * radii.
 */
package glide.rounded;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

import glide.options.Transformation;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * 负责对图片进行圆角处理的类
 */
public class RoundedCornersTransformation implements Transformation<Bitmap> {

    /**
     * Taken from the Glide instance for the given context; it supplies the result bitmap and gets
     * it back through the returned resource.
     */
    public BitmapPool bitmapPool;

    public float topLeftRadius;

    public boolean hasTopLeft;

    public float topRightRadius;

    public boolean hasTopRight;

    public float bottomLeftRadius;

    public boolean hasBottomLeft;

    public float bottomRightRadius;

    public boolean hasBottomRight;

    /**
     *
     * @param context
     * @param topLeftRadius 左上角弧度半径
     * @param bottomLeftRadius  左下角弧度半径
     * @param topRightRadius 右上角弧度半径
     * @param bottomRightRadius 右下角弧度半径
     */
    public RoundedCornersTransformation(Context context, float topLeftRadius, float bottomLeftRadius, float topRightRadius, float bottomRightRadius) {
        bitmapPool = Glide.get(context)
            .getBitmapPool();

        this.topLeftRadius = topLeftRadius;
        // Each has-flag is set only for a nonzero radius and stays false otherwise.
        if(this.topLeftRadius!=0){
            this.hasTopLeft = true;
        }
        this.bottomLeftRadius = bottomLeftRadius;
        if(this.bottomLeftRadius!=0){
            this.hasBottomLeft = true;
        }
        this.topRightRadius = topRightRadius;
        if(this.topRightRadius!=0){
            this.hasTopRight = true;
        }
        this.bottomRightRadius = bottomRightRadius;
        if(this.bottomRightRadius!=0){
            this.hasBottomRight = true;
        }
    }


    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Results with other corner radii must not share a disk-cache entry.
        messageDigest.update((getClass().getName() + topLeftRadius + topRightRadius + bottomLeftRadius
            + bottomRightRadius).getBytes(CHARSET));
    }

    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        final Bitmap source = resource.get();
        int width;
        int height;
        int x = 0;
        int y = 0;
        // The crop keeps the output aspect ratio at the source's scale. For example, a 200x100
        // output on a 400x300 source gives width 400 and height 400*0.5 = 200, so the crop is
        // 400x200.
        if(outWidth > outHeight){
            //说明长度>高度
            width = source.getWidth();
            height = (int)(source.getWidth() * ((float)outHeight / (float)outWidth));
            // If the matching height would overflow the source, height is capped instead: a
            // 200x100 output on a 400x150 source gives height 150 and width 150*2 = 300.
            if (height > source.getHeight()) {
                height = source.getHeight();
                width = (int)(source.getHeight() * ((float)outWidth / (float)outHeight));
            }
        }else if(outWidth < outHeight){
            //说明长度<高度
            height = source.getHeight();
            width = (int)(source.getHeight() * ((float)outWidth / (float)outHeight));
            if (width > source.getWidth()) {
                width = source.getWidth();
                height = (int)(source.getWidth() * ((float)outHeight / (float)outWidth));
            }
        }else{
            //一样长
            width = Math.min(source.getWidth(), source.getHeight());
            height = width;
        }

        //按裁剪高度缩放各角半径，字段本身不变
        final float scaledTopLeftRadius = topLeftRadius * ((float)height/outHeight);
        final float scaledTopRightRadius = topRightRadius * ((float)height/outHeight);
        final float scaledBottomLeftRadius = bottomLeftRadius * ((float)height/outHeight);
        final float scaledBottomRightRadius = bottomRightRadius * ((float)height/outHeight);

        Bitmap result = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        // Falls back to a new ARGB_8888 bitmap of the crop size when the pool yields none.
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader =
            new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        // These offsets center the crop; for the 400x200 crop of a 400x300 source, x = 0 and y =
        // 50.
        x = (source.getWidth() - width) / 2;
        y = (source.getHeight() - height) / 2;
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            // Shifting the shader by the negative offset maps source pixel (x, y) to the canvas
            // origin, so only the centered region is drawn.
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The rectangle covers the whole result bitmap, so the path fills everything except the
        // rounded corners.
        RectF rectF = new RectF(0f, 0f, (float) canvas.getWidth(), (float) canvas.getHeight());
        //每个角的x、y半径，依次为左上、右上、右下、左下
        float[] outerRadii = new float[8];
        outerRadii[0] = outerRadii[1] = scaledTopLeftRadius;
        outerRadii[2] = outerRadii[3] = scaledTopRightRadius;
        outerRadii[4] = outerRadii[5] = scaledBottomRightRadius;
        outerRadii[6] = outerRadii[7] = scaledBottomLeftRadius;

        Path path = new Path();
        //按各角半径添加圆角矩形路径
        path.addRoundRect(rectF, outerRadii, Path.Direction.CW);
        canvas.drawPath(path, paint);

        // Wrapping the result with the pool lets the bitmap go back to the pool when the resource
        // is recycled; the input resource is left to the caller.
        return BitmapResource.obtain(result, bitmapPool);
    }
}
