package com.ralsadex.device;

import com.ralsadex.tvapi.atv.TvScanApi;
import com.ralsadex.tvapi.common.ScanCommon;
import com.ralsadex.tvapi.model.AtvChannelInfo;
import com.ralsadex.tvapi.model.AtvScanEvent;
import com.ralsadex.tvapi.model.AtvScanParams;
import com.ralsadex.tvapi.model.ChannelInfo;
import com.ralsadex.tvapi.model.ChannelUpdateEvent;
import com.ralsadex.tvapi.model.DtvScanParams;
import com.ralsadex.tvapi.model.DtvScanResult;
import com.ralsadex.tvapi.model.DvbChannelInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the TV chip's channel scan behind TvScanApi: finds what is on air in the asked range,
 * stores it in the channel store and reports progress (events 1, 2, 13 ATV, 3 DTV) step by step.
 */
@Implements(TvScanApi.class)
public class ShadowTvScanApi {
	/** Time one scan step (one carrier or service) takes on the chip. */
	public static final int STEP_MS = 100;
	/** Frequency move of one ATV fine-tune step. */
	public static final int FINE_TUNE_STEP = 62500;

	/** Puts an analogue carrier on air. */
	public static void putAtvOnAir(int frequency, String name) {
		AtvChannelInfo ch = new AtvChannelInfo();
		ch.setFrequency(frequency);
		ch.setServiceName(name);
		DeviceStore.<ChannelInfo>list("scan.air.atv").add(ch);
	}

	/** Puts a digital service on air for tuner 0 DVB-C, 1 DTMB, 2 DVB-T, 3 ATSC, 4 DVB-T2; serviceType 1 TV, 2 radio, 3 data. */
	public static void putDtvOnAir(int tuner, int frequency, String name, int serviceType, int serviceId, int tsId, int onId) {
		DvbChannelInfo ch = new DvbChannelInfo();
		ch.setFrequency(frequency);
		ch.setServiceName(name);
		ch.setServiceType((byte) serviceType);
		ch.setServiceID((short) serviceId);
		ch.setTransportStreamId((short) tsId);
		ch.setOriginalNetworkId((short) onId);
		ch.setAntennaType((byte) tuner);
		DeviceStore.<ChannelInfo>list("scan.air.dtv" + tuner).add(ch);
	}

	/** A running scan: what it finds, in frequency order, and how far it got. */
	private static final class Scan {
		final int msg, db, end;
		final List<ChannelInfo> found = new ArrayList<>();
		int done;
		boolean paused;

		Scan(int msg, int db, int end) {
			this.msg = msg;
			this.db = db;
			this.end = end;
		}
	}

	@Implementation
	protected static int sendCommandToAtvScan_native(int command, AtvScanParams params) {
		if (command != ScanCommon.SCAN_START) {
			return command == ScanCommon.SCAN_STOP ? stop(false) : 0;
		}
		Scan scan = new Scan(params.getmScanType(), 0, params.getmScanFreqTo());
		find(scan, "scan.air.atv", params.getmScanFreqFrom(), params.getmScanFreqTo());
		if (params.getmScanType() == AtvScanParams.ATV_SCAN_TYPE_MANUAL) {
			// A manual scan stops at the first carrier and keeps it, unstored, until it is saved.
			while (scan.found.size() > 1) {
				scan.found.remove(1);
			}
			scan.done = scan.found.size();
			keep(scan.done > 0 ? scan.found.get(0) : null, scan.done > 0 ? scan.found.get(0).getFrequency() : 0);
		}
		return start(scan);
	}

	@Implementation
	protected static synchronized int sendCommandToDvbcScan_native(int command, DtvScanParams params) {
		Scan scan = DeviceStore.get("scan.run", null);
		if (command == ScanCommon.SCAN_START) {
			// A manual scan looks at its one frequency only.
			boolean manual = params.getmScanType() == DtvScanParams.DTV_SCAN_TYPE_MANUAL;
			scan = new Scan(3, params.getAntennaType() + 1, params.getmScanFreqTo());
			find(scan, "scan.air.dtv" + params.getAntennaType(), manual ? params.getFreq() : params.getmScanFreqFrom(),
					manual ? params.getFreq() : params.getmScanFreqTo());
			return start(scan);
		}
		if (command == ScanCommon.SCAN_PAUSE && scan != null && scan.msg == 3 && !scan.paused) {
			scan.paused = true;
			return 1;
		}
		if (command == ScanCommon.SCAN_RESUME && scan != null && scan.paused) {
			scan.paused = false;
			return start(scan);
		}
		return command == ScanCommon.SCAN_STOP ? stop(true) : 0;
	}

	/** Looks the channel up by number in the ATV store and keeps it, moved by the direction's step (0 up, 1 down). */
	@Implementation
	protected static int fineTune_native(ChannelInfo chInfo, int dir) {
		ChannelInfo ch = null;
		for (ChannelInfo c : DeviceStore.<ChannelInfo>list("channels.0")) {
			if (c.getChannelNumber() == chInfo.getChannelNumber()) {
				ch = c;
			}
		}
		if (ch == null) {
			return -1;
		}
		int from = ch == DeviceStore.get("scan.found", null) ? DeviceStore.get("scan.foundFreq", 0) : ch.getFrequency();
		keep(ch, from + (dir == 0 ? FINE_TUNE_STEP : dir == 1 ? -FINE_TUNE_STEP : 0));
		return 0;
	}

	/** Saves the kept channel: a fine-tuned one at its new frequency, a newly found one at the end of the ATV list. */
	@Implementation
	protected static int setAtvManualScanSave_native(boolean saveFlag) {
		ChannelInfo found = DeviceStore.get("scan.found", null);
		if (!saveFlag || found == null) {
			return -1;
		}
		found.setFrequency(DeviceStore.get("scan.foundFreq", 0));
		add(0, found);
		keep(null, 0);
		// Tells the service the store changed (event 6), so it reloads the list.
		ChannelUpdateEvent event = new ChannelUpdateEvent();
		event.setCondition(ChannelUpdateEvent.CONDITION_DATABASE_UPDATE);
		DeviceStore.post(6, event);
		return 0;
	}

	/** The kept channel takes the place of the channel the set plays (the service reloads the list itself). */
	@Implementation
	protected static int setAtvManualScanReplace_native() {
		ChannelInfo found = DeviceStore.get("scan.found", null);
		int id = ShadowTvChannelApi.getCurProgramIndex_native(0);
		for (ChannelInfo ch : DeviceStore.<ChannelInfo>list("channels.0")) {
			if (found != null && ch.getChannelId() == id) {
				ch.setFrequency(DeviceStore.get("scan.foundFreq", 0));
				ch.setServiceName(found.getServiceName());
				keep(null, 0);
				return 0;
			}
		}
		return -1;
	}

	@Implementation
	protected static int CancelSaveAtvScanedChannel_native() {
		boolean kept = DeviceStore.get("scan.found", null) != null;
		keep(null, 0);
		return kept ? 0 : -1;
	}

	private static void keep(ChannelInfo ch, int frequency) {
		DeviceStore.put("scan.found", ch);
		DeviceStore.put("scan.foundFreq", frequency);
	}

	/** Stores a find not stored yet, numbered after the db's last channel, with a new id. */
	private static void add(int db, ChannelInfo ch) {
		if (DeviceStore.<ChannelInfo>list("channels." + db).contains(ch)) {
			return;
		}
		ch.setChannelNumber((short) (DeviceStore.<ChannelInfo>list("channels." + db).size() + 1));
		ch.setChannelId(ShadowTvChannelApi.newId());
		ShadowTvChannelApi.addChannel(db, ch);
	}

	/** What is on air between from and to (both 0: the whole band), in frequency order. */
	private static void find(Scan scan, String air, int from, int to) {
		for (ChannelInfo ch : DeviceStore.<ChannelInfo>list(air)) {
			if ((from == 0 && to == 0) || (ch.getFrequency() >= from && ch.getFrequency() <= to)) {
				scan.found.add(ch);
			}
		}
		scan.found.sort(Comparator.comparingInt(ChannelInfo::getFrequency));
	}

	private static int start(Scan scan) {
		DeviceStore.put("scan.run", scan);
		DeviceStore.later(STEP_MS, () -> step(scan));
		return 1;
	}

	/** One step on the chip's thread: stores the next find and reports it, or reports the end. */
	private static synchronized void step(Scan scan) {
		if (DeviceStore.get("scan.run", null) != scan || scan.paused) {
			return;
		}
		if (scan.done < scan.found.size()) {
			add(scan.db, scan.found.get(scan.done++));
			report(scan, false);
			DeviceStore.later(STEP_MS, () -> step(scan));
		} else {
			DeviceStore.put("scan.run", null);
			List<ChannelInfo> stored = DeviceStore.list("channels." + scan.db);
			if (scan.msg == 3 && !stored.isEmpty() && ShadowTvChannelApi.getCurProgramIndex_native(scan.db) < 0) {
				ShadowTvChannelApi.selectProgram_native(1, stored.get(0)); // a first scan leaves the chip on its first find
			}
			report(scan, true);
		}
	}

	private static synchronized int stop(boolean dtv) {
		Scan scan = DeviceStore.get("scan.run", null);
		if (scan == null || (scan.msg == 3) != dtv) {
			return 0;
		}
		DeviceStore.put("scan.run", null);
		report(scan, true);
		return 1;
	}

	private static void report(Scan scan, boolean end) {
		int percent = end && scan.done == scan.found.size() ? 100 : scan.done * 100 / (scan.found.size() + 1);
		int freq = scan.done > 0 ? scan.found.get(scan.done - 1).getFrequency() : scan.end;
		if (scan.msg != 3) {
			DeviceStore.post(scan.msg, new AtvScanEvent((short) percent, freq, (short) scan.done, (short) scan.done, !end));
			return;
		}
		DtvScanResult result = new DtvScanResult();
		for (ChannelInfo ch : scan.found.subList(0, scan.done)) {
			result.dtvCount += ch.getServiceType() == 1 ? 1 : 0;
			result.radioCount += ch.getServiceType() == 2 ? 1 : 0;
			result.dataCount += ch.getServiceType() == 3 ? 1 : 0;
		}
		result.progress = (short) percent;
		result.curFreq = freq;
		result.scanStatus = end ? 1 : 0;
		DeviceStore.post(3, result);
	}
}
