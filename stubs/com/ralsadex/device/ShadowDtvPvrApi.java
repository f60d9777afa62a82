package com.ralsadex.device;

import android.os.SystemClock;

import com.ralsadex.tvapi.common.ChannelCommon;
import com.ralsadex.tvapi.dtv.DtvPvrApi;
import com.ralsadex.tvapi.model.ChannelInfo;
import com.ralsadex.tvapi.model.DtvPvrDiskInfo;
import com.ralsadex.tvapi.model.DtvPvrEvent;
import com.ralsadex.tvapi.model.DtvPvrFileProperty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's recorder behind DtvPvrApi: records the playing channel into a .pvr file
 * in the disk folder a client set (setDiskInfo), keeps timeshift and disk state, posts PVR events (12).
 */
@Implements(DtvPvrApi.class)
public class ShadowDtvPvrApi {
	/** Event what codes: arg1 the channel number, arg2 the seconds recorded (at a stop). */
	public static final int RECORD_START = 0, RECORD_STOP = 1, TIMESHIFT_START = 2, TIMESHIFT_STOP = 3;

	/** What the stand-in keeps of a recording or timeshift; times on SystemClock.elapsedRealtime. */
	static class Take {
		File file;
		ChannelInfo ch = ShadowTvChannelApi.current();
		long date = System.currentTimeMillis(), start = SystemClock.elapsedRealtime(), pausedAt = -1, paused;
		int motion;

		long millis() {
			long now = SystemClock.elapsedRealtime();
			return now - start - paused - (pausedAt < 0 ? 0 : now - pausedAt);
		}
	}


	/** The world: the plugged disk's size in MB and write speed in MB/s (its folder is the one set). */
	public static void plugDisk(int sizeMB, int writeSpeed) {
		DeviceStore.put("pvr.diskMB", sizeMB);
		DeviceStore.put("pvr.diskSpeed", writeSpeed);
	}

	/** The world: the audio and subtitle tracks the playing channel carries, kept in its recordings. */
	public static void onAir(String audio, String subtitles) {
		DeviceStore.put("pvr.audio", audio);
		DeviceStore.put("pvr.subtitles", subtitles);
	}

	private static File folder() {
		DtvPvrDiskInfo disk = DeviceStore.get("pvr.disk", null);
		File dir = disk == null || disk.getMountPath() == null ? null : new File(disk.getMountPath());
		return dir != null && dir.isDirectory() ? dir : null;
	}

	private static void post(int what, Take take, int arg2) {
		DeviceStore.post(12, new DtvPvrEvent(what, take.ch == null ? 0 : take.ch.getChannelNumber(), arg2));
	}

	private static void write(Take rec) {
		Properties p = new Properties();
		p.setProperty("channel", rec.ch == null ? "" : rec.ch.getServiceName());
		p.setProperty("number", "" + (rec.ch == null ? 0 : rec.ch.getChannelNumber()));
		p.setProperty("date", "" + rec.date);
		p.setProperty("duration", "" + rec.millis());
		p.setProperty("audio", DeviceStore.get("pvr.audio", ""));
		p.setProperty("subtitles", DeviceStore.get("pvr.subtitles", ""));
		try (OutputStream out = new FileOutputStream(rec.file)) {
			p.store(out, null);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static DtvPvrFileProperty property(Take take) {
		if (take == null) {
			return null;
		}
		DtvPvrFileProperty p = new DtvPvrFileProperty();
		p.setChName(take.ch == null ? null : take.ch.getServiceName());
		p.setChNum(take.ch == null ? 0 : take.ch.getChannelNumber());
		p.setRecordDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(take.date)));
		if (take.file != null) {
			p.setFileName(take.file.getName());
			p.setPath(take.file.getPath());
		}
		return p;
	}

	@Implementation
	protected void startPvrRecord_native() {
		File dir = folder();
		if (dir == null || DeviceStore.get("pvr.rec", null) != null || getDiskFreeSpace_native() <= 0) {
			return;
		}
		Take rec = new Take();
		for (int i = 1; rec.file == null || rec.file.exists(); i++) {
			rec.file = new File(dir, String.format("REC%03d.pvr", i));
		}
		write(rec);
		DeviceStore.put("pvr.rec", rec);
		post(RECORD_START, rec, 0);
	}

	@Implementation
	protected void pausePvrRecord_native() {
		Take rec = DeviceStore.get("pvr.rec", null);
		if (rec != null && rec.pausedAt < 0) {
			rec.pausedAt = SystemClock.elapsedRealtime();
		}
	}

	@Implementation
	protected void resumePvrRecord_native() {
		Take rec = DeviceStore.get("pvr.rec", null);
		if (rec != null && rec.pausedAt >= 0) {
			rec.paused += SystemClock.elapsedRealtime() - rec.pausedAt;
			rec.pausedAt = -1;
		}
	}

	@Implementation
	protected void stopPvrRecord_native() {
		Take rec = DeviceStore.get("pvr.rec", null);
		if (rec != null) {
			write(rec);
			DeviceStore.put("pvr.rec", null);
			post(RECORD_STOP, rec, (int) (rec.millis() / 1000));
		}
	}

	@Implementation
	protected boolean isPvrRecording_native() {
		return DeviceStore.get("pvr.rec", null) != null;
	}

	@Implementation
	protected int getPvrRecordingDurationTime_native() {
		Take rec = DeviceStore.get("pvr.rec", null);
		return rec == null ? 0 : (int) (rec.millis() / 1000);
	}

	@Implementation
	protected DtvPvrFileProperty getPvrRecordingInfo_native() {
		return property(DeviceStore.get("pvr.rec", null));
	}

	@Implementation
	protected boolean isScrambleChannel_native() {
		ChannelInfo ch = ShadowTvChannelApi.current();
		return ch != null && (ch.getOptionMask() & ChannelCommon.SB_VNET_SCRAMBLED) != 0;
	}

	@Implementation
	protected void deletePvrFile_native(String filePath) {
		new File(filePath).delete();
	}

	@Implementation
	protected void startTimeshiftRecord_native() {
		if (DeviceStore.get("pvr.ts", null) == null && DeviceStore.get("pvr.tsEnable", false)
				&& isTimeshiftFileInit_native()) {
			Take ts = new Take();
			DeviceStore.put("pvr.ts", ts);
			post(TIMESHIFT_START, ts, 0);
		}
	}

	@Implementation
	protected void stopTimeshiftRecord_native() {
		Take ts = DeviceStore.get("pvr.ts", null);
		if (ts != null) {
			post(TIMESHIFT_STOP, ts, getTShiftPlaybackDurationTime_native());
			DeviceStore.put("pvr.ts", null);
		}
	}

	@Implementation
	protected boolean isThimeshiftStart_native() {
		return DeviceStore.get("pvr.ts", null) != null;
	}

	@Implementation
	protected int getTimeshiftStartTime_native() {
		Take ts = DeviceStore.get("pvr.ts", null);
		return ts == null ? 0 : (int) (ts.date / 1000);
	}

	/** cmd: the EnTCLDtvTShiftPlayback ordinal (play, pause, fast forward, fast backward). */
	@Implementation
	protected boolean timeShiftPlayback_native(int cmd) {
		Take ts = DeviceStore.get("pvr.ts", null);
		if (ts == null || cmd < 0 || cmd > 3) {
			return false;
		}
		if (cmd == 1 && ts.pausedAt < 0) {
			ts.pausedAt = SystemClock.elapsedRealtime();
		} else if (cmd != 1 && ts.pausedAt >= 0) {
			ts.paused += SystemClock.elapsedRealtime() - ts.pausedAt;
			ts.pausedAt = -1;
		}
		ts.motion = cmd;
		return true;
	}

	@Implementation
	protected int getTShiftPlaybackMotion_native() {
		Take ts = DeviceStore.get("pvr.ts", null);
		return ts == null ? 0 : ts.motion;
	}

	@Implementation
	protected int getTShiftPlaybackDurationTime_native() {
		Take ts = DeviceStore.get("pvr.ts", null);
		return ts == null ? 0 : (int) ((SystemClock.elapsedRealtime() - ts.start) / 1000);
	}

	/** Seconds into the timeshift buffer: the time it has been played, not paused. */
	@Implementation
	protected int getTShiftPlaybackPosition_native() {
		Take ts = DeviceStore.get("pvr.ts", null);
		return ts == null ? 0 : (int) (ts.millis() / 1000);
	}

	@Implementation
	protected DtvPvrFileProperty getTShiftPlaybackingInfo_native() {
		return property(DeviceStore.get("pvr.ts", null));
	}

	@Implementation
	protected boolean pvrReturnLive_native() {
		Take ts = DeviceStore.get("pvr.ts", null);
		if (ts == null) {
			return false;
		}
		ts.paused = 0;
		ts.pausedAt = -1;
		ts.motion = 0;
		return true;
	}

	@Implementation
	protected void setPvrTimeshiftEnableStatus_native(boolean toEnable) {
		DeviceStore.put("pvr.tsEnable", toEnable);
	}

	@Implementation
	protected boolean getPvrTimeshiftEnableStatus_native() {
		return DeviceStore.get("pvr.tsEnable", false);
	}

	@Implementation
	protected void setDiskInfo_native(DtvPvrDiskInfo pvrDiskInfo) {
		DeviceStore.put("pvr.disk", pvrDiskInfo);
	}

	@Implementation
	protected DtvPvrDiskInfo getDiskInfo_native() {
		return DeviceStore.get("pvr.disk", null);
	}

	/** Empties the set disk's folder and drops the timeshift file, then reports 100 %. */
	@Implementation
	protected void formatDisk_native(DtvPvrDiskInfo pvrDiskInfo) {
		File dir = folder();
		if (dir != null && dir.equals(new File(String.valueOf(pvrDiskInfo.getMountPath())))) {
			DeviceStore.put("pvr.format", 0);
			DeviceStore.later(0, () -> {
				for (File f : dir.listFiles()) {
					f.delete();
				}
				DeviceStore.put("pvr.tsFileMB", 0);
				DeviceStore.put("pvr.tsInit", 0);
				DeviceStore.put("pvr.format", 100);
			});
		}
	}

	@Implementation
	protected int getDiskFormatProgress_native() {
		return DeviceStore.get("pvr.format", 0);
	}

	/** MB left on the disk: its size less the timeshift file and the files in its folder. */
	@Implementation
	protected int getDiskFreeSpace_native() {
		File dir = folder();
		if (dir == null) {
			return 0;
		}
		long used = 0;
		for (File f : dir.listFiles()) {
			used += f.length();
		}
		return Math.max(0, DeviceStore.get("pvr.diskMB", 0) - DeviceStore.get("pvr.tsFileMB", 0) - (int) (used >> 20));
	}

	@Implementation
	protected boolean getPvrFreeSpaceStatus_native() {
		return getDiskFreeSpace_native() > 0;
	}

	@Implementation
	protected boolean isTimeshiftFreeSpace_native() {
		return isTimeshiftFileInit_native() || getDiskFreeSpace_native() > 0;
	}

	/** Reserves sizeInMB on the disk for the timeshift file when it fits. */
	@Implementation
	protected void timeshiftFileInit_native(int sizeInMB) {
		if (sizeInMB > 0 && sizeInMB <= getDiskFreeSpace_native() + DeviceStore.get("pvr.tsFileMB", 0)) {
			DeviceStore.put("pvr.tsInit", 0);
			DeviceStore.later(0, () -> {
				DeviceStore.put("pvr.tsFileMB", sizeInMB);
				DeviceStore.put("pvr.tsInit", 100);
			});
		}
	}

	@Implementation
	protected int getTimeshiftFileInitProgress_native() {
		return DeviceStore.get("pvr.tsInit", 0);
	}

	@Implementation
	protected boolean isTimeshiftFileInit_native() {
		return DeviceStore.get("pvr.tsFileMB", 0) > 0;
	}

	/** Measures the plugged disk's write speed on the chip's thread, unless stopped first. */
	@Implementation
	protected void timeshiftWriteSpeedTestStart_native() {
		if (folder() != null) {
			Object test = new Object();
			DeviceStore.put("pvr.speedTest", test);
			DeviceStore.put("pvr.speedProgress", 0);
			DeviceStore.later(0, () -> {
				if (DeviceStore.get("pvr.speedTest", null) == test) {
					DeviceStore.put("pvr.speed", DeviceStore.get("pvr.diskSpeed", 0));
					DeviceStore.put("pvr.speedProgress", 100);
				}
			});
		}
	}

	@Implementation
	protected void timeshiftWriteSpeedTestStop_native() {
		DeviceStore.put("pvr.speedTest", null);
	}

	@Implementation
	protected int getTimeshiftWriteSpeedTestProgress_native() {
		return DeviceStore.get("pvr.speedProgress", 0);
	}

	@Implementation
	protected int getTimeshiftWriteSpreed_native() {
		return DeviceStore.get("pvr.speed", 0);
	}
}
