package com.ralsadex.device;

import android.os.SystemClock;

import com.ralsadex.tvapi.dtv.DtvPvrPlayerApi;
import com.ralsadex.tvapi.model.DtvPvrMediaFileInfo;
import com.ralsadex.tvapi.model.DtvPvrMediaVideoDetail;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's PVR player behind DtvPvrPlayerApi: its library is the .pvr files the
 * recorder stand-in wrote in the scanned folder; it plays one (a clock, no media) and keeps its modes.
 */
@Implements(DtvPvrPlayerApi.class)
public class ShadowDtvPvrPlayerApi {

	private static List<File> library() {
		String dir = DeviceStore.get("pvrplayer.dir", null);
		File[] files = dir == null ? null : new File(dir).listFiles((d, name) -> name.endsWith(".pvr"));
		List<File> list = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
		list.sort(null);
		return list;
	}

	/** What the recorder kept of the recording at uri, or null when it is not in the library. */
	private static Properties recording(String uri) {
		if (uri == null || !library().contains(new File(uri))) {
			return null;
		}
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(uri)) {
			p.load(in);
		} catch (IOException e) {
			return null;
		}
		return p;
	}

	private static long duration(Properties rec) {
		return rec == null ? 0 : Long.parseLong(rec.getProperty("duration"));
	}

	private static DtvPvrMediaFileInfo info(File f) {
		DtvPvrMediaFileInfo info = new DtvPvrMediaFileInfo();
		info.setName(f.getName());
		info.setPath(f.getPath());
		info.setSizeInByte(f.length());
		return info;
	}

	private static List<String> tracks(String kind) {
		Properties rec = recording(DeviceStore.get("pvrplayer.file", null));
		String names = rec == null ? "" : rec.getProperty(kind);
		return names.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names.split(",")));
	}

	/** A still of the recording at time ms, written next to it; null outside the recording. */
	private static String frame(String uri, long time, int width, int height) {
		Properties rec = recording(uri);
		if (rec == null || time < 0 || time > duration(rec)) {
			return null;
		}
		File still = new File(uri.replace(".pvr", "_" + time + "_" + width + "x" + height + ".still"));
		try {
			still.createNewFile();
		} catch (IOException e) {
			return null;
		}
		return still.getPath();
	}

	@Implementation
	protected boolean setPvrScanDirectory_native(String strpath) {
		if (strpath == null || !new File(strpath).isDirectory()) {
			return false;
		}
		DeviceStore.put("pvrplayer.dir", strpath);
		return true;
	}

	@Implementation
	protected boolean isPvrFileExist_native() {
		return !library().isEmpty();
	}

	@Implementation
	protected int getPlayListCount_native() {
		return library().size();
	}

	@Implementation
	protected List<DtvPvrMediaFileInfo> getPlayList_native(int startPos, int count) {
		List<File> files = library();
		List<DtvPvrMediaFileInfo> list = new ArrayList<>();
		for (int i = Math.max(startPos, 0); i < files.size() && i < startPos + count; i++) {
			list.add(info(files.get(i)));
		}
		return list;
	}

	@Implementation
	protected DtvPvrMediaVideoDetail getFileDetailInfo_native(String url) {
		Properties rec = recording(url);
		if (rec == null) {
			return null;
		}
		Calendar date = Calendar.getInstance();
		date.setTimeInMillis(Long.parseLong(rec.getProperty("date")));
		DtvPvrMediaVideoDetail detail = new DtvPvrMediaVideoDetail();
		detail.setName(new File(url).getName());
		detail.setPath(url);
		detail.setYear(date.get(Calendar.YEAR));
		detail.setMonth(date.get(Calendar.MONTH) + 1);
		detail.setDay(date.get(Calendar.DAY_OF_MONTH));
		return detail;
	}

	@Implementation
	protected long getPlayFileDuration_native(String fileUri) {
		return duration(recording(fileUri));
	}

	@Implementation
	protected String getThumbnail_native(int width, int height, long interval, String fileUri) {
		return frame(fileUri, interval, width, height);
	}

	@Implementation
	protected String getScreenshotBySeek_native(int seek) {
		String file = DeviceStore.get("pvrplayer.file", null);
		return file == null ? null : frame(file, seek, 0, 0);
	}

	@Implementation
	protected boolean prepare_native() {
		return DeviceStore.get("pvrplayer.dir", null) != null;
	}

	@Implementation
	protected boolean release_native() {
		stop_native();
		return true;
	}

	/** Plays the recording at fileUri from its start at normal speed. */
	@Implementation
	protected void start_native(String fileUri) {
		if (recording(fileUri) != null) {
			DeviceStore.put("pvrplayer.file", fileUri);
			DeviceStore.put("pvrplayer.audio", 0);
			DeviceStore.put("pvrplayer.subtitle", 0);
			DeviceStore.put("pvrplayer.pos", 0L);
			DeviceStore.put("pvrplayer.since", SystemClock.elapsedRealtime());
			DeviceStore.put("pvrplayer.rate", 1);
		}
	}

	@Implementation
	protected void previous_native() {
		int i = getPlayingFilePosInList_native();
		if (i > 0) {
			start_native(library().get(i - 1).getPath());
		}
	}

	@Implementation
	protected void next_native() {
		int i = getPlayingFilePosInList_native();
		List<File> files = library();
		if (i >= 0 && i + 1 < files.size()) {
			start_native(files.get(i + 1).getPath());
		}
	}

	private void play(int rate) {
		if (DeviceStore.get("pvrplayer.file", null) != null) {
			DeviceStore.put("pvrplayer.pos", getCurrentPlayTime_native());
			DeviceStore.put("pvrplayer.since", SystemClock.elapsedRealtime());
			DeviceStore.put("pvrplayer.rate", rate);
		}
	}

	@Implementation
	protected void pause_native() {
		play(0);
	}

	@Implementation
	protected void resume_native() {
		play(1);
	}

	@Implementation
	protected void stop_native() {
		DeviceStore.put("pvrplayer.file", null);
	}

	@Implementation
	protected void fastForward_native(int speedlevel) {
		play(speedlevel);
	}

	@Implementation
	protected void fastBackward_native(int speedlevel) {
		play(-speedlevel);
	}

	@Implementation
	protected boolean setPlaySeek_native(int seek) {
		String file = DeviceStore.get("pvrplayer.file", null);
		if (file == null || seek < 0 || seek > duration(recording(file))) {
			return false;
		}
		DeviceStore.put("pvrplayer.pos", (long) seek);
		DeviceStore.put("pvrplayer.since", SystemClock.elapsedRealtime());
		return true;
	}

	/** ms into the playing recording: where it was put, plus the time since at the play rate. */
	@Implementation
	protected long getCurrentPlayTime_native() {
		String file = DeviceStore.get("pvrplayer.file", null);
		if (file == null) {
			return 0;
		}
		long ms = DeviceStore.get("pvrplayer.pos", 0L) + DeviceStore.get("pvrplayer.rate", 1)
				* (SystemClock.elapsedRealtime() - DeviceStore.<Long>get("pvrplayer.since", 0L));
		return Math.max(0, Math.min(ms, duration(recording(file))));
	}

	@Implementation
	protected DtvPvrMediaFileInfo getPlayingFileInfo_native() {
		String file = DeviceStore.get("pvrplayer.file", null);
		return file == null ? null : info(new File(file));
	}

	@Implementation
	protected int getPlayingFilePosInList_native() {
		String file = DeviceStore.get("pvrplayer.file", null);
		return file == null ? -1 : library().indexOf(new File(file));
	}

	@Implementation
	protected int getAudioTrackNumber_native() {
		return tracks("audio").size();
	}

	@Implementation
	protected List<String> getAudioTrackInfo_native() {
		return tracks("audio");
	}

	@Implementation
	protected void setAudioTrack_native(int index) {
		if (index >= 0 && index < tracks("audio").size()) {
			DeviceStore.put("pvrplayer.audio", index);
		}
	}

	@Implementation
	protected int getAudioTrackIndex_native() {
		return DeviceStore.get("pvrplayer.audio", 0);
	}

	@Implementation
	protected int getSubtitleNumber_native() {
		return tracks("subtitles").size();
	}

	@Implementation
	protected List<String> getSubtitleInfo_native() {
		return tracks("subtitles");
	}

	@Implementation
	protected void setSubtitle_native(int index) {
		if (index >= 0 && index < tracks("subtitles").size()) {
			DeviceStore.put("pvrplayer.subtitle", index);
		}
	}

	@Implementation
	protected int getSubtitleIndex_native() {
		return DeviceStore.get("pvrplayer.subtitle", 0);
	}

	@Implementation
	protected void setPlayMode_native(int mode) {
		DeviceStore.put("pvrplayer.playMode", mode);
	}

	@Implementation
	protected int getPlayMode_native() {
		return DeviceStore.get("pvrplayer.playMode", 0);
	}

	/** The library is listed by name whatever the sort type; the type set is kept. */
	@Implementation
	protected void setMetaDataSortType_native(int type) {
		DeviceStore.put("pvrplayer.sort", type);
	}

	@Implementation
	protected int getMetaDataSortType_native() {
		return DeviceStore.get("pvrplayer.sort", 0);
	}

	@Implementation
	protected void setPictureMode_native(int mode) {
		DeviceStore.put("pvrplayer.picture", mode);
	}

	@Implementation
	protected int getPictureMode_native() {
		return DeviceStore.get("pvrplayer.picture", 0);
	}

	@Implementation
	protected void setPictureSize_native(int size) {
		DeviceStore.put("pvrplayer.size", size);
	}

	@Implementation
	protected int getPictureSize_native() {
		return DeviceStore.get("pvrplayer.size", 0);
	}

	@Implementation
	protected void setSoundMode_native(int mode) {
		DeviceStore.put("pvrplayer.sound", mode);
	}

	@Implementation
	protected int getSoundMode_native() {
		return DeviceStore.get("pvrplayer.sound", 0);
	}

	@Implementation
	protected void setScreenMode_native(int inputMode) {
		DeviceStore.put("pvrplayer.screen", inputMode);
	}

	@Implementation
	protected int getScreenMode_native() {
		return DeviceStore.get("pvrplayer.screen", 0);
	}

	@Implementation
	protected void set3DMode_native(int inputMode) {
		DeviceStore.put("pvrplayer.3d", inputMode);
	}

	@Implementation
	protected int get3DMode_native() {
		return DeviceStore.get("pvrplayer.3d", 0);
	}
}
