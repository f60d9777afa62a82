package com.ralsadex.device;

import com.ralsadex.tvapi.common.ChannelCommon;
import com.ralsadex.tvapi.common.TvChannelApi;
import com.ralsadex.tvapi.model.BookingRemindEvent;
import com.ralsadex.tvapi.model.ChannelInfo;
import com.ralsadex.tvapi.model.ChannelUpdateEvent;
import com.ralsadex.tvapi.model.DvbChannelInfo;
import com.ralsadex.tvapi.model.DvbMuxInfo;
import com.ralsadex.tvapi.model.ScheduleRemindInfo;
import com.ralsadex.tvapi.model.SvcTxtEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's channel database behind TvChannelApi: one channel list per db id
 * (0 ATV, 1 DVB-C, 2 DTMB, 3 DVB-T, 4 ATSC, 5 DVB-T2), the playing channel, muxes and bookings.
 */
@Implements(TvChannelApi.class)
public class ShadowTvChannelApi {
	private static final int CHANNEL_UPDATE = 6, SVCTXT = 7, BOOKING_REMIND = 14;

	/** Puts a channel into the set's list of dbId. */
	public static void addChannel(int dbId, ChannelInfo channel) {
		channel.setchannelDBId((byte) dbId);
		synchronized (DeviceStore.class) {
			DeviceStore.<ChannelInfo>list("channels." + dbId).add(channel);
			changed();
		}
	}

	/** An id that no channel in any db has: the chip names a channel by its id alone. */
	static int newId() {
		int id = 1;
		synchronized (DeviceStore.class) {
			for (int db = 0; db <= 5; db++) {
				for (ChannelInfo ch : DeviceStore.<ChannelInfo>list("channels." + db)) {
					id = Math.max(id, ch.getChannelId() + 1);
				}
			}
		}
		return id;
	}

	/** A network change on air: the chip adds channel to dbId and posts event 6 (NIT changed). */
	public static void networkUpdate(int dbId, ChannelInfo channel) {
		addChannel(dbId, channel);
		postUpdate(ChannelUpdateEvent.CONDITION_NIT_VERSION_CHANGED);
	}

	/** Puts the mux (transport stream) that DVB channels name by muxInfoId on air. */
	public static void addMux(int muxInfoId, DvbMuxInfo mux) {
		DeviceStore.put("channel.mux." + muxInfoId, mux);
	}

	/** The set's reminder lead time in seconds (0 until set). */
	public static void setBookingAhead(int seconds) {
		DeviceStore.put("channel.bookingAhead", seconds);
	}

	@Implementation
	protected static int getChannelList_native(int dbId, List<ChannelInfo> chList) {
		synchronized (DeviceStore.class) { // scans add channels from another thread
			for (ChannelInfo ch : DeviceStore.<ChannelInfo>list("channels." + dbId)) {
				chList.add(copy(ch, null));
			}
		}
		return 0;
	}

	/** Copies the fields of from that to has; a fresh object of from's class when to is null. */
	@SuppressWarnings("unchecked")
	static <T> T copy(T from, T to) {
		try {
			if (to == null) {
				to = (T) from.getClass().getDeclaredConstructor().newInstance();
			}
			for (Class<?> c = from.getClass(); c != Object.class; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					if (!Modifier.isStatic(f.getModifiers()) && c.isInstance(to)) {
						f.setAccessible(true);
						f.set(to, f.get(from));
					}
				}
			}
			return to;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The stored channel of that id in db, or null. */
	static ChannelInfo inDb(int db, int channelId) {
		for (ChannelInfo ch : DeviceStore.<ChannelInfo>list("channels." + db)) {
			if (ch.getChannelId() == channelId) {
				return ch;
			}
		}
		return null;
	}

	/** The stored channel of that service type (0 ATV, else the tuner's digital db) and id, or null. */
	private static ChannelInfo find(int svcType, int channelId) {
		return inDb(svcType == 0 ? 0 : ShadowTuner.getTuner_native() + 1, channelId);
	}

	static ChannelInfo current() {
		int db = DeviceStore.get("channel.current", -1);
		return inDb(db, DeviceStore.get("channel.current." + db, -1));
	}

	private static void changed() {
		DeviceStore.put("channel.version", DeviceStore.get("channel.version", 0) + 1);
	}

	static void postUpdate(int condition) {
		ChannelUpdateEvent event = new ChannelUpdateEvent();
		event.setCondition(condition);
		DeviceStore.post(CHANNEL_UPDATE, event);
	}

	private static void postScreen(String key, int mode) {
		DeviceStore.put("channel.screenMode", mode);
		SvcTxtEvent event = new SvcTxtEvent();
		event.setKey(key);
		event.setData(mode);
		DeviceStore.post(SVCTXT, event);
	}

	@Implementation
	protected static int selectProgram_native(int svcType, ChannelInfo chInfo) {
		int db = chInfo.getchannelDBId();
		ChannelInfo ch = inDb(db, chInfo.getChannelId());
		if (ch == null) {
			return -1;
		}
		DeviceStore.put("channel.current", db);
		DeviceStore.put("channel.current." + db, ch.getChannelId());
		ch.setOptionMask(ch.getOptionMask() & ~ChannelCommon.SB_VNET_UNLOCKED);
		if (svcType == 0) {
			DeviceStore.put("channel.atvFreq", ch.getFrequency());
		} else if ((ch.getOptionMask() & ChannelCommon.SB_VNET_LOCKED) != 0) {
			postScreen("CHBlock", ChannelCommon.ScreenMode.EN_TCL_DTV_SS_LOCK.ordinal());
		} else if ((ch.getOptionMask() & ChannelCommon.SB_VNET_SCRAMBLED) != 0) {
			postScreen("Scramble", ChannelCommon.ScreenMode.EN_TCL_DTV_SS_SCRAMBLED_PROGRAM.ordinal());
		} else {
			postScreen("Scramble", ChannelCommon.ScreenMode.EN_TCL_DTV_SS_COMMON_VIDEO.ordinal());
		}
		return 0;
	}

	@Implementation
	protected static void playLockProgram_native() {
		ChannelInfo ch = current();
		if (ch != null && (ch.getOptionMask() & ChannelCommon.SB_VNET_LOCKED) != 0) {
			ch.setOptionMask(ch.getOptionMask() | ChannelCommon.SB_VNET_UNLOCKED);
			postScreen("CHBlock", ChannelCommon.ScreenMode.EN_TCL_DTV_SS_UNLOCK.ordinal());
		}
	}

	@Implementation
	protected static int getCurProgramIndex_native(int dbId) {
		return DeviceStore.get("channel.current." + dbId, -1);
	}

	@Implementation
	protected static int getCurrentChannelInfo_native(DvbChannelInfo info) {
		ChannelInfo ch = current();
		if (ch == null) {
			return -1;
		}
		copy(ch, info);
		return 0;
	}

	@Implementation
	protected static int getScreenModeStatus_native() {
		return DeviceStore.get("channel.screenMode", 0);
	}

	@Implementation
	protected static int getDtvScreenSaverMode_native() {
		return DeviceStore.get("channel.screenMode", 0);
	}

	@Implementation
	protected static int getDvbMuxInfo_native(int muxInfoID, DvbMuxInfo info) {
		DvbMuxInfo mux = DeviceStore.get("channel.mux." + muxInfoID, null);
		if (mux == null) {
			return -1;
		}
		copy(mux, info);
		return 0;
	}

	@Implementation
	protected static int setProgramAttribute_native(int svcType, int channelId, int optionMask, boolean on) {
		ChannelInfo ch = find(svcType, channelId);
		if (ch == null) {
			return -1;
		}
		ch.setOptionMask(on ? ch.getOptionMask() | optionMask : ch.getOptionMask() & ~optionMask);
		changed();
		return 0;
	}

	@Implementation
	protected static int setProgramName_native(int svcType, int channelId, String name) {
		ChannelInfo ch = find(svcType, channelId);
		if (ch == null) {
			return -1;
		}
		ch.setServiceName(name);
		changed();
		return 0;
	}

	/** The two channels trade places in their list (the db in use first). */
	@Implementation
	protected static int moveProgram_native(int srcChannelId, int tgtChannelId) {
		for (int k = 0; k <= 5; k++) {
			List<ChannelInfo> list = DeviceStore.list("channels." + (DeviceStore.get("channel.current", 0) + k) % 6);
			int src = -1, tgt = -1;
			for (int i = 0; i < list.size(); i++) {
				src = list.get(i).getChannelId() == srcChannelId ? i : src;
				tgt = list.get(i).getChannelId() == tgtChannelId ? i : tgt;
			}
			if (src >= 0 && tgt >= 0) {
				list.set(src, list.set(tgt, list.get(src)));
				changed();
				return 0;
			}
		}
		return -1;
	}

	@Implementation
	protected static int cleanAllChannelList_native() {
		for (int db = 0; db <= 5; db++) {
			DeviceStore.list("channels." + db).clear();
		}
		changed();
		postUpdate(ChannelUpdateEvent.CONDITION_DATABASE_UPDATE);
		return 0;
	}

	@Implementation
	protected static int getChannelListVersion_native() {
		return DeviceStore.get("channel.version", 0);
	}

	@Implementation
	protected static int getChannelListType_native() {
		return DeviceStore.get("channel.listType", 0);
	}

	@Implementation
	protected static void setChannelListType_native(int type) {
		DeviceStore.put("channel.listType", type);
	}

	@Implementation
	protected static int setPowerOnChannel_native(int index) {
		DeviceStore.put("channel.powerOn", index);
		return 0;
	}

	@Implementation
	protected static int getPowerOnChannel_native() {
		return DeviceStore.get("channel.powerOn", 0);
	}

	/** The number of the power-on channel: that index in the list of the db now in use. */
	@Implementation
	protected static int getPowerOnChannelNumber_native() {
		List<ChannelInfo> list = DeviceStore.list("channels." + DeviceStore.get("channel.current", 0));
		int index = getPowerOnChannel_native();
		return index >= 0 && index < list.size() ? list.get(index).getChannelNumber() : -1;
	}

	@Implementation
	protected static int setPowerOnOhannelSelectMode_native(int mode) {
		DeviceStore.put("channel.powerOnMode", mode);
		return 0;
	}

	@Implementation
	protected static int getPowerOnOhannelSelectMode_native() {
		return DeviceStore.get("channel.powerOnMode", 0);
	}

	@Implementation
	protected static void setSystemCountry_native(int country) {
		DeviceStore.put("channel.country", country);
	}

	@Implementation
	protected static int getSystemCountry_native() {
		return DeviceStore.get("channel.country", 0);
	}

	/** The bookings, kept safe for the chip's thread that reminds of them. */
	private static synchronized List<ScheduleRemindInfo> bookings() {
		if (DeviceStore.get("channel.bookings", null) == null) {
			DeviceStore.put("channel.bookings", new CopyOnWriteArrayList<ScheduleRemindInfo>());
		}
		return DeviceStore.list("channel.bookings");
	}

	private static ScheduleRemindInfo booking(int scheduleId) {
		for (ScheduleRemindInfo b : bookings()) {
			if (b.getScheduleId() == scheduleId) {
				return b;
			}
		}
		return null;
	}

	/** At the booking's start less the lead time, reminds (event 14) while bookings are started. */
	private static void schedule(ScheduleRemindInfo b) {
		long start = LocalDateTime.of(b.getStartTimeYear(), b.getStartTimeMonth(), b.getStartTimeDay(),
				b.getStartTimeHour(), b.getStartTimeMinute(), b.getStartTimeSecond())
				.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
		long delay = start - getBookingAheadSecond_native() * 1000L - System.currentTimeMillis();
		DeviceStore.later(Math.max(0, delay), () -> {
			if (DeviceStore.get("channel.bookingOn", false) && booking(b.getScheduleId()) == b) {
				BookingRemindEvent event = new BookingRemindEvent();
				event.setWhat(1057 + 2 * b.getBookingMode()); // play start 1057, record start 1059
				event.setChannelNumber(b.getChannelNum());
				event.setServiceType(b.getServiceType());
				event.setScheduleId(b.getScheduleId());
				event.setTunerMode(b.getTunerMode());
				DeviceStore.post(BOOKING_REMIND, event);
			}
		});
	}

	@Implementation
	protected static int getScheduleList_native(List<ScheduleRemindInfo> list) {
		for (ScheduleRemindInfo b : bookings()) {
			list.add(copy(b, null));
		}
		return 0;
	}

	@Implementation
	protected static int addBookingRemindItem_native(ScheduleRemindInfo info) {
		if (booking(info.getScheduleId()) != null) {
			return -1;
		}
		ScheduleRemindInfo b = copy(info, null);
		bookings().add(b);
		schedule(b);
		return 0;
	}

	@Implementation
	protected static int replaceBookingRemindItem_native(ScheduleRemindInfo info) {
		List<ScheduleRemindInfo> list = bookings();
		int i = list.indexOf(booking(info.getScheduleId()));
		if (i < 0) {
			return -1;
		}
		list.set(i, copy(info, null));
		schedule(list.get(i));
		return 0;
	}

	@Implementation
	protected static ScheduleRemindInfo getBookedItemBySchedule_native(int scheduleId) {
		ScheduleRemindInfo b = booking(scheduleId);
		return b == null ? new ScheduleRemindInfo() : copy(b, null);
	}

	@Implementation
	protected static int deleteBookingRemindItem_native(int scheduleId) {
		return bookings().remove(booking(scheduleId)) ? 0 : -1;
	}

	/** 1 when a booking has the same channel, service type and start time, else 0. */
	@Implementation
	protected static int isItemBookingReminded_native(ScheduleRemindInfo info) {
		for (ScheduleRemindInfo b : bookings()) {
			if (b.getChannelNum() == info.getChannelNum() && b.getServiceType() == info.getServiceType()
					&& b.getStartTimeYear() == info.getStartTimeYear() && b.getStartTimeMonth() == info.getStartTimeMonth()
					&& b.getStartTimeDay() == info.getStartTimeDay() && b.getStartTimeHour() == info.getStartTimeHour()
					&& b.getStartTimeMinute() == info.getStartTimeMinute()
					&& b.getStartTimeSecond() == info.getStartTimeSecond()) {
				return 1;
			}
		}
		return 0;
	}

	@Implementation
	protected static void bookingStart_native(boolean start) {
		DeviceStore.put("channel.bookingOn", start);
	}

	@Implementation
	protected static int getBookingAheadSecond_native() {
		return DeviceStore.get("channel.bookingAhead", 0);
	}
}
