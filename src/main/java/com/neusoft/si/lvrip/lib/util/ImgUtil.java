/*
 * Decodes images downsampled to a size bound, scales bitmaps and turns them into Base64 JPEG text.
 * Each toBase64 overload gets a bitmap, either decoded from a content Uri or passed in, compresses
 * it through compressImage, Base64-encodes the bytes and re-enables the given button on the UI
 * thread. getDrawableInit loads a drawable resource with density and sample-size options.
 * calculateInSampleSize is the downsampling rule shared by the decode paths.
 */
package com.neusoft.si.lvrip.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neusoft.ls.base.core.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

@NBSInstrumented
public class ImgUtil {

    /**
     * Takes the smaller of the rounded height and width ratios, so one side stays at least the
     * requested size; odd results drop by one and the result is never below 1. Example: a
     * 3000×4000 image against 480×800 gives ratios 5 and 6, min 5, lowered to 4.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int requestWidth, int requestHeight) {
        int sampleSize = 1;
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        if(outHeight > requestHeight || outWidth > requestWidth) {
            int heightRatio = Math.round(outHeight * 1.0F / requestHeight);
            int widthRatio = Math.round(outWidth * 1.0F / requestWidth);
            sampleSize = heightRatio < widthRatio?heightRatio:widthRatio;
        }

        // An odd ratio drops to the even value below, so 3 becomes 2 and 1 becomes 0, which the
        // next check raises back to 1.
        if(sampleSize % 2 != 0) {
            --sampleSize;
        }

        if(sampleSize <= 1) {
            sampleSize = 1;
        }

        return sampleSize;
    }

    private static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode, with bounds only, fills outWidth and outHeight without allocating
        // pixels; the second decode uses the sample size computed from them.
        options.inJustDecodeBounds = true;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        NBSBitmapFactoryInstrumentation.decodeFile(path, options);
        // The bound is 480 wide by 800 high.
        int inSampleSize = calculateInSampleSize(options, 480, 800);
        BitmapFactory.Options option_bitmap = new BitmapFactory.Options();
        option_bitmap.inDither = true;
        option_bitmap.inSampleSize = inSampleSize;
        option_bitmap.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return NBSBitmapFactoryInstrumentation.decodeFile(path, option_bitmap);
    }

    /**
     * For landscape input the two targets swap. Example: 1000×500 with targets 480×800 scales by
     * 0.8 and 0.96 to give 800×480. The source bitmap is recycled, so callers must not use it
     * afterwards.
     */
    private static Bitmap getSmallBitmap(Bitmap bitmap, int newWidth, int newHeight){
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleWidth = 1;
        float scaleHeight = 1;
        if (width <= height) {
            scaleWidth = (float) newWidth/width;
            scaleHeight = (float) newHeight/height;
        } else {
            scaleWidth = (float) newHeight/width;
            scaleHeight = (float) newWidth/height;
        }
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        bitmap.recycle();
        return result;
    }

    private static Bitmap getSmallBitmap(Activity activity, Uri uri) throws IOException {
        // The stream is opened twice because the bounds-only decode consumes it, and the full
        // decode needs a fresh stream.
        InputStream inputStream = activity.getContentResolver().openInputStream(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        //此处，inJustDecodeBounds为true,所以返回的空值是有意义的
        NBSBitmapFactoryInstrumentation.decodeStream(inputStream, null, options);
        if (inputStream != null) {
            inputStream.close();
        }

        int inSampleSize = calculateInSampleSize(options, 480, 800);
        BitmapFactory.Options option_bitmap = new BitmapFactory.Options();
        option_bitmap.inDither = true;
        option_bitmap.inSampleSize = inSampleSize;
        option_bitmap.inJustDecodeBounds = false;
        option_bitmap.inPreferredConfig = Bitmap.Config.ARGB_8888;

        inputStream = activity.getContentResolver().openInputStream(uri);
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(inputStream, null, option_bitmap);
        if(inputStream != null){
            inputStream.close();
        }

        return bitmap;
    }

    private static String bitmapToString(final Context context, Uri uri, final View loginButton) throws IOException {
        // The context must be an Activity; the cast throws otherwise.
        final Bitmap compressBitmap = getSmallBitmap((Activity) context, uri);
        // Recompresses until the result is at most 100 KB, starting at quality 100 and going no
        // lower than quality 80.
        byte[] bytes = compressImage(compressBitmap, 80, true, 100);
        final String base64Str = Base64.encodeToString(bytes, Base64.DEFAULT);

        // The button is re-enabled only when encoding produced text, while the Bitmap overload
        // always re-enables it.
        if (!TextUtils.isEmpty(base64Str)) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loginButton.setEnabled(true);
                }
            });
        }
        return base64Str;
    }

    private static String bitmapToString(Context context, Bitmap bitmap, final View loginButton) {
        // Called with isFlag false, this is a single pass at quality 100 with no size limit.
        byte[] bytes = compressImage(bitmap, 100, false, 0);
        final String base64Str = Base64.encodeToString(bytes, Base64.DEFAULT);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginButton.setEnabled(true);
            }
        });
        return base64Str;
    }

    /**
     * Size is checked in whole KB by integer division, so anything under maxSize+1 KB passes.
     * Example: a 150 KB image with limited 80 and maxSize 100 is tried at qualities 100, 90 and
     * 80, then stops because options reaches 70. The result can still exceed maxSize.
     */
    private static byte[] compressImage(Bitmap bitmap, int limited, boolean isFlag, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        //质量压缩方法，把压缩后的数据存放到baos中
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

        //循环判断压缩后图片是否大于maxSize(kb),大于继续压缩
        if (isFlag) {
            while (baos.toByteArray().length / 1024 > maxSize && options >= limited) {        //单位是字节b
                //重置baos即让下一次的写入覆盖之前的内容
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 10;//每次都减少10
            }
        }

        return baos.toByteArray();
    }

    public static String toBase64(Context context, Uri uri, View loginButton) throws IOException {
        return bitmapToString(context, uri, loginButton);
    }

    public static String toBase64(Context context, Bitmap bmp, View loginButton) {
        return bitmapToString(context, bmp, loginButton);
    }

    public static Drawable getDrawableInit(Resources resources, int id) {
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inScaled = true;
        option.inPreferredConfig = Bitmap.Config.RGB_565;
        int screenWidth = resources.getDisplayMetrics().widthPixels;
        int screenHeight = resources.getDisplayMetrics().heightPixels;
        float densityScale = resources.getDisplayMetrics().density;
        int density = resources.getDisplayMetrics().densityDpi;
        // On dense screens the image decodes as if at 75% of the device dpi, for example 480 dpi
        // gives 360. Setting the target density equal to it avoids any further density scaling.
        if (density > 240 && densityScale > 1.5f) {
            option.inDensity = (int) (density * 0.75f);
            option.inTargetDensity = option.inDensity;
        }

        // Below Lollipop the raw stream is decoded as purgeable with no sample size; an exception
        // or OutOfMemoryError is logged and the method falls through to return null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                option.inPurgeable = true;
                option.inInputShareable = true;
                TypedValue iconRawValue = new TypedValue();
                InputStream rawIn = resources.openRawResource(id, iconRawValue);
                Bitmap temp = NBSBitmapFactoryInstrumentation.decodeStream(rawIn, null, option);
                rawIn.close();
                return new BitmapDrawable(resources, temp);
            } catch (Exception e) {
                LogUtil.e("getDrawableInit", e.getMessage());
            } catch (OutOfMemoryError error) {
                LogUtil.e("getDrawableInit", error.getMessage());
            }
        } else {
            // 获取图片的宽和高，并不把它加载到内存当中
            option.inJustDecodeBounds = true;
            NBSBitmapFactoryInstrumentation.decodeResource(resources, id, option);
            // 获取需要显示图片的缩放比例
            option.inSampleSize = calculateInSampleSize(option, (int) (screenWidth * 0.85), (int) (screenHeight * 0.85));

            option.inJustDecodeBounds = false;

            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(resources, id, option);
            return new BitmapDrawable(resources, bitmap);
        }
        // Reached only when the pre-Lollipop decode failed.
        return null;
    }

    /**
     * 通过Bitmap.Config判断每个像素占用的字节数
     */
    private static int getBytesPerPixel(Bitmap.Config config) {
        switch (config) {
            case ARGB_8888:
                return 4;
            case RGB_565:
            case ARGB_4444:
                return 2;
            default:
                return 1;
        }
    }
}
