/*
 * Shows bitmaps for URLs or local file paths in ImageViews. A call first records which URL the
 * view now wants, then either serves a cached bitmap at once or queues one download per URL on a
 * five-thread pool. The worker decodes the image downsampled toward the screen's longer side and
 * caches it. It then posts to the main thread, where every view still mapped to that URL receives
 * the bitmap. The cache, pool and main-thread handler are static, so all instances share them; the
 * view map and the in-flight set belong to each instance.
 */
package durg.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads an image URL or local file path into ImageViews on worker threads, with a memory cache. */
public class ImageLoader {

	private static final String Tag = "ImageLoader";
	/**
	 * The budget is one eighth of the VM's maximum heap, in bytes. sizeOf charges each entry its
	 * pixel byte count, so eviction follows memory use rather than entry count. For example, a 256
	 * MB maximum heap gives a 32 MB cache.
	 */
	private static LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};
	private static ExecutorService executorService = Executors.newFixedThreadPool(5);
	private static Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Weak keys let views that are no longer referenced drop out. Each view maps to the last URL
	 * requested for it, and both the cache path and the download path check results against that
	 * URL.
	 */
	private Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	/**
	 * Holds URLs with a download in flight. When add returns false, a second request for the same
	 * URL does not queue another job.
	 */
	private Set<String> loading = Collections.synchronizedSet(new HashSet<String>());
	private int requiredSize;

	public ImageLoader(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Holds the longer screen side, which sampleSize uses as the decode bound; for example,
		// 1080x1920 gives 1920.
		requiredSize = Math.max(metrics.widthPixels, metrics.heightPixels);
	}

	/**
	 * Returns the live synchronized map itself, not a copy.
	 */
	public Map<ImageView, String> DisplayImage(String url, ImageView imageView) {
		DisplayImageShowMsg(url, imageView);
		return imageViews;
	}

	public String DisplayImageShowMsg(final String url, final ImageView imageView) {
		// The URL is recorded before the empty check, so an empty request still replaces the
		// view's earlier URL, and a later download for that old URL skips this view.
		imageViews.put(imageView, url);
		if (url == null || url.length() == 0)
			return "no image path";
		final Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			// Off the main thread the bitmap is posted instead, and the URL is checked again in
			// case the view was given another URL in the meantime.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				imageView.setImageBitmap(bitmap);
			} else {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(imageViews.get(imageView)))
							imageView.setImageBitmap(bitmap);
					}
				});
			}
			return "image shown from cache";
		}
		if (loading.add(url)) {
			executorService.submit(new Runnable() {
				@Override
				public void run() {
					load(url);
				}
			});
		}
		return "loading image " + url;
	}

	private void load(final String url) {
		final Bitmap bitmap = getBitmap(url);
		// The bitmap is cached before the URL leaves loading, so a request arriving in between
		// hits the cache rather than starting a second download.
		if (bitmap != null)
			memoryCache.put(url, bitmap);
		loading.remove(url);
		// Failed loads are not cached, so a later call for the same URL tries again.
		if (bitmap == null) {
			Log.e(Tag, "image not available: " + url);
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Iterating the entry set of a synchronized map requires holding the map's lock by
				// hand.
				synchronized (imageViews) {
					for (Map.Entry<ImageView, String> entry : imageViews.entrySet()) {
						if (url.equals(entry.getValue()))
							entry.getKey().setImageBitmap(bitmap);
					}
				}
			}
		});
	}

	private Bitmap getBitmap(String url) {
		try {
			// Any string without an http or https prefix is decoded as a local file path.
			if (!url.startsWith("http://") && !url.startsWith("https://")) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// The first pass reads only the dimensions, not the pixels, so the sample size can
				// be chosen before the full decode.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(url, options);
				options.inSampleSize = sampleSize(options);
				options.inJustDecodeBounds = false;
				return BitmapFactory.decodeFile(url, options);
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			// Any reply other than 200, including a redirect, yields null.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				conn.disconnect();
				return null;
			}
			// The whole body is buffered because the two-pass decode has to read the data twice.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try {
				InputStream is = conn.getInputStream();
				try {
					byte[] buffer = new byte[8192];
					int count;
					while ((count = is.read(buffer)) != -1)
						bytes.write(buffer, 0, count);
				} finally {
					is.close();
				}
			} finally {
				conn.disconnect();
			}
			byte[] data = bytes.toByteArray();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			options.inSampleSize = sampleSize(options);
			options.inJustDecodeBounds = false;
			return BitmapFactory.decodeByteArray(data, 0, data.length, options);
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		}
	}

	private int sampleSize(BitmapFactory.Options options) {
		int scale = 1;
		// Doubles the scale until the longer side fits. For example, 4000 px against 1920: 4000 >
		// 1920, then 2000 > 1920, then 1000 fits, so scale is 4. A negative or zero size gives 1.
		while (requiredSize > 0 && Math.max(options.outWidth, options.outHeight) / scale > requiredSize)
			scale *= 2;
		return scale;
	}
}
