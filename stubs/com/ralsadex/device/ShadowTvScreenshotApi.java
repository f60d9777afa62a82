package com.ralsadex.device;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.ralsadex.app.screenshot.TvScreenshotApi;
import com.ralsadex.app.screenshot.vo.ScreenRect;

import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's screen grabber behind TvScreenshotApi: writes a PNG of the asked
 * rectangle's size, in the one colour the screen shows (see show).
 */
@Implements(TvScreenshotApi.class)
public class ShadowTvScreenshotApi {

	/** What the screen shows, as one plain colour (black until set). */
	public static void show(int color) {
		DeviceStore.put("screenshot.color", color);
	}

	@Implementation
	protected static boolean snapshot_native(int deviceId, ScreenRect rect, String path, int format,
			int windowId, int isImmeapshot) {
		if (rect == null || rect.width <= 0 || rect.height <= 0 || path == null) {
			return false;
		}
		Bitmap image = Bitmap.createBitmap(rect.width, rect.height, Bitmap.Config.ARGB_8888);
		image.eraseColor(DeviceStore.get("screenshot.color", Color.BLACK));
		try (FileOutputStream out = new FileOutputStream(path)) {
			return image.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			return false;
		}
	}
}
