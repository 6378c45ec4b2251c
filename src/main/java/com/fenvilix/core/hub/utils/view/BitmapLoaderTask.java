/*
 * AsyncTask that decodes a drawable resource on a background thread, downsampled by a power of
 * two, and sets the result on an ImageView. execute must be given the resource id as an Integer.
 * decodeBitmap first decodes only the bounds, calculateSampleSize picks the sampling factor from
 * them, and a second decode loads the pixels. onPostExecute runs on the UI thread and sets the
 * bitmap only if both the bitmap and the view still exist.
 */
package com.fenvilix.core.hub.utils.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class BitmapLoaderTask extends AsyncTask
{
    /**
     * A weak reference, so a pending task does not keep a discarded view in memory.
     */
    private final WeakReference<ImageView> imageRef;
    private int resourceId = 0;
    private Bitmap bitmap = null;

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return decodeBitmap((Integer[]) params);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        Bitmap b = (Bitmap) result;
        if (imageRef != null && b != null)
        {
            ImageView imageView = imageRef.get();
            if (imageView != null) imageView.setImageBitmap(b);
        }
    }

    public BitmapLoaderTask(ImageView imageView)
    {
        imageRef = new WeakReference<ImageView>(imageView);
    }

    private Bitmap decodeBitmap(Integer... params)
    {
        resourceId = params[0];
        ImageView imageView = imageRef.get();
        if (imageView != null)
        {
            try
            {
                Resources res = imageView.getResources();
                int rid = resourceId;
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating any pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(res, rid, options);
                options.inSampleSize = calculateSampleSize(options);
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeResource(res, rid, options);
            }
            catch (Exception e)
            {
                // decoding failures are ignored
            }
        }

        // Returns null if the view was collected or decoding threw.
        return bitmap;
    }

    /**
     * The factor keeps doubling while both halved dimensions, divided by it, still exceed 256. For
     * example, 1024x768 has halves 512x384, which gives 2 (since 512/2 is not above 256), so the
     * image decodes at 512x384.
     */
    private static int calculateSampleSize(BitmapFactory.Options options)
    {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int sampleSize = 1;

        if (height > 256 || width > 256)
        {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / sampleSize) > 256 && (halfWidth / sampleSize) > 256)
            {
                sampleSize *= 2;
            }
        }

        return sampleSize;
    }
}
