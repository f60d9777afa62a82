/*
 * Exposes the TV's clock, time zone, power-on/off timers, sleep timer and Australian region
 * settings as a Binder stub, and forwards each call to the TvAlarmApi singleton held in a static
 * field. Getters turn the API's integers into enum constants by ordinal, and a range check falls
 * back to a fixed default. Setters send the enum's ordinal back. Date and time values are copied
 * field by field between the manager's value objects, which have public fields, and the tvapi
 * model objects, which use getters and setters. Each API call sits in a try block that swallows
 * any Exception, so callers see a default value or a silent no-op instead of an error.
 */
package com.ralsadex.tvservice.proxy;

import com.ralsadex.tvapi.atv.TvAlarmApi;
import com.ralsadex.tvmanager.aidl.ITvAlarmProxy;
import com.ralsadex.tvmanager.vo.DateInformation;
import com.ralsadex.tvmanager.vo.EnTCLAustraliaRegion;
import com.ralsadex.tvmanager.vo.EnTCLPowerTimerMode;
import com.ralsadex.tvmanager.vo.EnTCLSleepTimer;
import com.ralsadex.tvmanager.vo.EnTCLTimeZone;
import com.ralsadex.tvmanager.vo.TimeInformation;

public class TvAlarmProxy extends ITvAlarmProxy.Stub {

    private static final String TAG = "TvAlarmProxy";
    /**
     * Volatile makes the unsynchronized first check in getInstance see either null or a fully
     * constructed instance, which double-checked locking needs.
     */
    private static volatile TvAlarmProxy sInstance = null;
    /**
     * Assigned only by the constructor; while it is null or if getInstance fails to fill it, every
     * method returns its default or does nothing.
     */
    private static TvAlarmApi tvAlarmApi = null;

    private TvAlarmProxy() {
        tvAlarmApi = TvAlarmApi.getInstance();
    }

    public static TvAlarmProxy getInstance() {
        if (sInstance == null) {
            synchronized (TvAlarmProxy.class) {
                // The second check runs under the class lock, so two threads that both passed the
                // first check still create only one proxy.
                if (sInstance == null)
                    sInstance = new TvAlarmProxy();
            }
        }
        return sInstance;
    }

    public EnTCLTimeZone getTimeZone() {
        // GMT_8 is returned whenever the API is missing, throws, or reports an index outside the
        // enum's range.
        EnTCLTimeZone mRet = EnTCLTimeZone.EN_TCL_TIME_ZONE_GMT_8;

        try {
            if (tvAlarmApi != null) {
                int timeZone = tvAlarmApi.getTimeZone();
                // The MAX constant's ordinal is the exclusive upper bound, so MAX itself is never
                // returned and a value such as -1 yields the GMT_8 default; this relies on the
                // enum's declaration order matching the API's integer codes.
                if (timeZone >= 0 && timeZone < EnTCLTimeZone.EN_TCL_TIME_ZONE_MAX.ordinal()) {
                    mRet = EnTCLTimeZone.values()[timeZone];
                }
            }
        } catch (Exception e) {

        }
        return mRet;
    }

    public void setTimeZone(EnTCLTimeZone timeZone) {
        try {
            if (tvAlarmApi != null) {
                // A null timeZone throws NullPointerException on ordinal(), which the catch
                // absorbs, so a null argument is silently ignored.
                tvAlarmApi.setTimeZone(timeZone.ordinal());
            }
        } catch (Exception e) {

        }
    }

    public boolean getTimeSync() {
        boolean mRet = false;

        try {
            if (tvAlarmApi != null) {
                mRet = tvAlarmApi.getTimeSync();
            }
        } catch (Exception e) {

        }
        return mRet;
    }

    public void setTimeSync(boolean sync) {
        try {
            if (tvAlarmApi != null) {
                tvAlarmApi.setTimeSync(sync);
            }
        } catch (Exception e) {

        }
    }

    public DateInformation getCurrentDate() {
        // A fresh object is always returned, never null; if the API is absent, throws, or returns
        // null, its fields keep the value object's own defaults.
        DateInformation mRet = new DateInformation();

        try {
            if (tvAlarmApi != null) {
                com.ralsadex.tvapi.model.DateInformation dateInfo = tvAlarmApi.getCurrentDate();
                if (dateInfo != null) {
                    mRet.day = dateInfo.getDay();
                    mRet.hour = dateInfo.getHour();
                    mRet.minute = dateInfo.getMinute();
                    mRet.month = dateInfo.getMonth();
                    mRet.second = dateInfo.getSecond();
                    mRet.weekday = dateInfo.getWeekday();
                    mRet.year = dateInfo.getYear();
                }
            }
        } catch (Exception e) {

        }

        return mRet;
    }

    public void setCurrentDate(DateInformation date) {
        try {
            // A null date or a missing API skips the update without any signal to the caller.
            if (tvAlarmApi != null && date != null) {
                // A new model object is built on each call, and all seven fields are copied
                // unchanged; nothing here validates ranges such as month or hour.
                com.ralsadex.tvapi.model.DateInformation dateInfo = new com.ralsadex.tvapi.model.DateInformation();
                dateInfo.setDay(date.day);
                dateInfo.setHour(date.hour);
                dateInfo.setMinute(date.minute);
                dateInfo.setMonth(date.month);
                dateInfo.setSecond(date.second);
                dateInfo.setWeekday(date.weekday);
                dateInfo.setYear(date.year);
                tvAlarmApi.setCurrentDate(dateInfo);
            }
        } catch (Exception e) {

        }
    }

    public TimeInformation getCurrentTime() {
        // Same fallback as getCurrentDate: a new, never-null object whose hour, minute and second
        // are filled only when the API returns a value.
        TimeInformation mRet = new TimeInformation();

        try {
            if (tvAlarmApi != null) {
                com.ralsadex.tvapi.model.TimeInformation time = tvAlarmApi.getCurrentTime();
                if (time != null) {
                    mRet.hour = time.getHour();
                    mRet.minute = time.getMinute();
                    mRet.second = time.getSecond();
                }
            }
        } catch (Exception e) {

        }

        return mRet;
    }

    public void setCurrentTime(TimeInformation time) {
        try {
            if (tvAlarmApi != null && time != null) {
                // Only hour, minute and second are carried across; no date fields take part in
                // this call.
                com.ralsadex.tvapi.model.TimeInformation timeInfo = new com.ralsadex.tvapi.model.TimeInformation();
                timeInfo.setHour(time.hour);
                timeInfo.setMinute(time.minute);
                timeInfo.setSecond(time.second);
                tvAlarmApi.setCurrentTime(timeInfo);
            }
        } catch (Exception e) {

        }
    }

    public TimeInformation getPowerOnTime() {
        // Reads the scheduled power-on time through the same copy-and-fallback pattern as
        // getCurrentTime.
        TimeInformation mRet = new TimeInformation();

        try {
            if (tvAlarmApi != null) {
                com.ralsadex.tvapi.model.TimeInformation time = tvAlarmApi.getPowerOnTime();
                if (time != null) {
                    mRet.hour = time.getHour();
                    mRet.minute = time.getMinute();
                    mRet.second = time.getSecond();
                }
            }
        } catch (Exception e) {

        }

        return mRet;
    }

    public void setPowerOnTime(TimeInformation time) {
        try {
            // A null time is skipped; otherwise a new model object carries the three fields to the
            // API.
            if (tvAlarmApi != null && time != null) {
                com.ralsadex.tvapi.model.TimeInformation timeInfo = new com.ralsadex.tvapi.model.TimeInformation();
                timeInfo.setHour(time.hour);
                timeInfo.setMinute(time.minute);
                timeInfo.setSecond(time.second);
                tvAlarmApi.setPowerOnTime(timeInfo);
            }
        } catch (Exception e) {

        }
    }

    public TimeInformation getPowerOffTime() {
        // The scheduled power-off time follows the same never-null, default-on-failure pattern.
        TimeInformation mRet = new TimeInformation();

        try {
            if (tvAlarmApi != null) {
                com.ralsadex.tvapi.model.TimeInformation time = tvAlarmApi.getPowerOffTime();
                if (time != null) {
                    mRet.hour = time.getHour();
                    mRet.minute = time.getMinute();
                    mRet.second = time.getSecond();
                }
            }
        } catch (Exception e) {

        }

        return mRet;
    }

    public void setPowerOffTime(TimeInformation time) {
        try {
            // Mirrors setPowerOnTime, but writes to the power-off schedule.
            if (tvAlarmApi != null && time != null) {
                com.ralsadex.tvapi.model.TimeInformation timeInfo = new com.ralsadex.tvapi.model.TimeInformation();
                timeInfo.setHour(time.hour);
                timeInfo.setMinute(time.minute);
                timeInfo.setSecond(time.second);
                tvAlarmApi.setPowerOffTime(timeInfo);
            }
        } catch (Exception e) {

        }
    }

    public EnTCLSleepTimer getSleepTimerType() {
        // Defaults to OFF when the API is missing, throws, or returns an index outside the enum.
        EnTCLSleepTimer mRet = EnTCLSleepTimer.EN_TCL_SLEEP_TIMER_OFF;

        try {
            if (tvAlarmApi != null) {
                int type = tvAlarmApi.getSleepTimerType();
                if (type >= 0 && type < EnTCLSleepTimer.EN_TCL_SLEEP_TIMER_MAX.ordinal()) {
                    mRet = EnTCLSleepTimer.values()[type];
                }
            }
        } catch (Exception e) {

        }

        return mRet;
    }

    public void setSleepTimerType(EnTCLSleepTimer timer) {
        try {
            if (tvAlarmApi != null) {
                // As with setTimeZone, a null timer fails on ordinal() inside the try and is
                // dropped.
                tvAlarmApi.setSleepTimerType(timer.ordinal());
            }
        } catch (Exception e) {

        }
    }

    public EnTCLPowerTimerMode getPowerOffTimerMode() {
        // The power-off timer mode defaults to OFF and uses the same ordinal range check against
        // the enum's MAX constant.
        EnTCLPowerTimerMode mRet = EnTCLPowerTimerMode.EN_TCL_POWER_TIMER_OFF;

        try {
            if (tvAlarmApi != null) {
                int mode = tvAlarmApi.getPowerOffTimerMode();
                if (mode >= 0 && mode < EnTCLPowerTimerMode.EN_TCL_POWER_TIMER_MAX.ordinal()) {
                    mRet = EnTCLPowerTimerMode.values()[mode];
                }
            }
        } catch (Exception e) {

        }

        return mRet;
    }

    public void setPowerOffTimerMode(EnTCLPowerTimerMode mode) {
        try {
            if (tvAlarmApi != null) {
                // A null mode is absorbed by the catch, like the other enum setters.
                tvAlarmApi.setPowerOffTimerMode(mode.ordinal());
            }
        } catch (Exception e) {

        }
    }

    public EnTCLPowerTimerMode getPowerOnTimerMode() {
        // The power-on timer mode is read the same way, with OFF as its default.
        EnTCLPowerTimerMode mRet = EnTCLPowerTimerMode.EN_TCL_POWER_TIMER_OFF;

        try {
            if (tvAlarmApi != null && tvAlarmApi != null) {
                int mode = tvAlarmApi.getPowerOnTimerMode();
                if (mode >= 0 && mode < EnTCLPowerTimerMode.EN_TCL_POWER_TIMER_MAX.ordinal()) {
                    mRet = EnTCLPowerTimerMode.values()[mode];
                }
            }
        } catch (Exception e) {

        }

        return mRet;
    }

    public void setPowerOnTimerMode(EnTCLPowerTimerMode mode) {
        try {
            if (tvAlarmApi != null) {
                tvAlarmApi.setPowerOnTimerMode(mode.ordinal());
            }
        } catch (Exception e) {

        }
    }

    public int getSleepTime() {
        try {
            // Returns 0 when the API is absent or throws, so callers cannot tell a failure from a
            // real value of 0.
            return tvAlarmApi == null ? 0 : tvAlarmApi.getSleepTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public EnTCLAustraliaRegion getAustraliaRegion() {
        // NSW_OR_ACT is the default used whenever the API's region index is unavailable or out of
        // range.
        EnTCLAustraliaRegion mRet = EnTCLAustraliaRegion.EN_TCL_AUSTRALIA_REGION_NSW_OR_ACT;

        try {
            if (tvAlarmApi != null && tvAlarmApi != null) {
                int region = tvAlarmApi.getAustraliaRegion();
                if (region >= 0 && region < EnTCLAustraliaRegion.EN_TCL_AUSTRALIA_REGION_MAX.ordinal()) {
                    mRet = EnTCLAustraliaRegion.values()[region];
                }
            }
        } catch (Exception e) {

        }

        return mRet;
    }

    public void setAustraliaRegion(EnTCLAustraliaRegion region) {
        try {
            if (tvAlarmApi != null) {
                // Sends the region's ordinal, so the enum's order must stay in step with the codes
                // the API expects.
                tvAlarmApi.setAustraliaRegion(region.ordinal());
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getClockOffset() {
        try {
            // Shares getSleepTime's fallback: a missing API or an exception gives 0, which looks
            // the same as a real offset of 0.
            return tvAlarmApi == null ? 0 : tvAlarmApi.getClockOffset();
        } catch (Exception e) {
            return 0;
        }
    }

}
