/*
 * Keeps the app's persistent state in a private SharedPreferences file named Setting: balance,
 * spin count, click counters, first-start time, timer, phone and operator details. Every setter
 * and counter writes with apply, so the next read sees the value at once while the disk write
 * happens in the background. Constructing it consumes the check_analitick flag. From the second
 * construction on, the seven click counters are reported and then reset, so they only hold clicks
 * since the previous construction.
 */
package com.tordano.rem.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.a.a.a.k;

import java.util.Date;

public class SettingsStore {

    /**
     * One file, opened once in the constructor; every method reads and writes through this
     * instance.
     */
    private SharedPreferences preferences;

    public SettingsStore(Context context) {
        preferences = context.getSharedPreferences("Setting", Context.MODE_PRIVATE);

        // On every start but the first, report the collected click counters and reset them.
        if (!checkAnalytics()) {

            com.a.a.a.a_2.c().a(new k("Session")
                    .a("Mega_clicks", "Mega_clicks_" + getMegaClick())
                    .a("Super_clicks", "Super_clicks_" + getSuperClick())
                    .a("Better_clicks", "Better_clicks_" + getBetterClick())
                    .a("Complete_clicks", "Complete_clicks_" + getCompleteClick())
                    .a("Perfect_clicks", "Perfect_clicks_" + getPerfectClick())
                    .a("Video_clicks", "Video_clicks_" + getWatchVideoClick())
                    .a("Rullete_clicks", "Rullete_clicks_" + getRouletteClick())
            );

            // Runs after the report is built, so the counts sent are the ones read just above, and
            // counting restarts from zero.
            resetClickCounters();
        }



    }
    public String getOperatorName() {

        // Empty string when no operator was saved.
        return preferences.getString("operatorName", "");
    }

    /**
     * 0 until setCountryNameCode stores a value.
     */
    public int getCountryNameCode() {

        return preferences.getInt("countryNameCode", 0);
    }

    /**
     * Reads, then writes. For example, a stored 4 becomes 5, and a missing key starts from the
     * default 0 and becomes 1.
     */
    public void incrementBuyCount() {

        preferences.edit().putInt("buycount", getBuyCount() + 1).apply();
    }

    public int getBuyCount() {

        return preferences.getInt("buycount", 0);
    }

    public boolean isSpecial() {

        return preferences.getBoolean("special", false);
    }

    /**
     * Sets special_date to now plus (10000 / balance) times the time elapsed since first start.
     * For example, a balance of 2000 and one day elapsed give 5 × 86,400,000 ms = 432,000,000 ms,
     * so the date lands five days ahead. Expects checkFirstStart to have stored data_first_start,
     * whose default is -1.
     */
    public void updateSpecialDate() {
        long date = (long) (10000.0 / getBalance() * (new Date().getTime() - getDataFirstStart()));
        preferences.edit().putLong("special_date", date + new Date().getTime()).apply();
    }

    public boolean isBackStatus() {

        return preferences.getBoolean("back_status", false);
    }

    public long getSpecialDate() {

        // 0 until updateSpecialDate runs.
        return preferences.getLong("special_date", 0);
    }

    public long getRate() {

        return preferences.getLong("RATE", 0);
    }

    public int getBalance() {

        return preferences.getInt("balance", 0);
    }

    /**
     * Adds amount to the stored balance. A negative amount lowers it, and no lower bound is
     * enforced.
     */
    public void addBalance(int amount) {

        preferences.edit().putInt("balance", getBalance() + amount).apply();
    }

    public void setTimerTime(long time) {

        preferences.edit().putLong("timer_time", time).apply();
    }

    public void setPhoneNumber(String text) {

        preferences.edit().putString("phoneNumber", text).apply();
    }

    public void setPriseStart(boolean priseStart) {

        preferences.edit().putBoolean("priseStart", priseStart).apply();
    }

    public void setCountryNameCode(int countryNameCode) {

        preferences.edit().putInt("countryNameCode", countryNameCode).apply();
    }

    public void setRate(long rate) {

        preferences.edit().putLong("RATE", rate).apply();
    }

    public void setOperatorName(String operatorName) {

        preferences.edit().putString("operatorName", operatorName).apply();
    }

    public void setNotificationEnabled(boolean notificationEnabled) {

        preferences.edit().putBoolean("notification_enabled", notificationEnabled).apply();
    }

    /**
     * Returns true only on the first call ever. That call also stamps data_first_start with the
     * current time in milliseconds, which getDataFirstStart and updateSpecialDate rely on.
     */
    public boolean checkFirstStart() {

        boolean isFirstStart = preferences.getBoolean("isFirstStart", true);

        if (isFirstStart) {
            // Two separate apply calls; both values are in memory at once, so a following
            // getDataFirstStart sees the new time.
            preferences.edit().putBoolean("isFirstStart", false).apply();
            preferences.edit().putLong("data_first_start", (new Date()).getTime()).apply();
        }

        return isFirstStart;
    }

    public long getDataFirstStart() {
        // -1 means checkFirstStart has never run.
        return preferences.getLong("data_first_start", -1);
    }

    public void setSpecial(boolean isSpecial) {
        preferences.edit().putBoolean("special", isSpecial).apply();
    }

    public void incrementRouletteClick() {

        // Same read-then-write pattern as incrementBuyCount. This counter is reported as
        // Rullete_clicks at the next construction, then zeroed.
        preferences.edit().putInt("roulette_click", getRouletteClick() + 1).apply();
    }

    public int getRouletteClick() {

        return preferences.getInt("roulette_click", 0);
    }

    public void incrementWatchVideoClick() {

        preferences.edit().putInt("watch_video_click", getWatchVideoClick() + 1).apply();
    }

    public int getWatchVideoClick() {

        return preferences.getInt("watch_video_click", 0);
    }

    public void incrementMegaClick() {

        preferences.edit().putInt("mega_click", getMegaClick() + 1).apply();
    }

    public int getMegaClick() {

        return preferences.getInt("mega_click", 0);
    }

    public void incrementSuperClick() {

        preferences.edit().putInt("super_click", getSuperClick() + 1).apply();
    }

    public int getSuperClick() {

        return preferences.getInt("super_click", 0);
    }

    public void incrementBetterClick() {

        preferences.edit().putInt("better_click", getBetterClick() + 1).apply();
    }

    public int getBetterClick() {

        return preferences.getInt("better_click", 0);
    }

    public void incrementCompleteClick() {

        preferences.edit().putInt("complete_click", getCompleteClick() + 1).apply();
    }

    public int getCompleteClick() {

        return preferences.getInt("complete_click", 0);
    }

    public void incrementPerfectClick() {

        preferences.edit().putInt("perfect_click", getPerfectClick() + 1).apply();
    }

    public int getPerfectClick() {

        return preferences.getInt("perfect_click", 0);
    }

    /**
     * Zeroes the same seven keys the increment methods use. A key renamed in one place must be
     * renamed here too, or that count will keep growing.
     */
    public void resetClickCounters() {

        preferences.edit().putInt("roulette_click", 0).apply();
        preferences.edit().putInt("watch_video_click", 0).apply();
        preferences.edit().putInt("mega_click", 0).apply();
        preferences.edit().putInt("super_click", 0).apply();
        preferences.edit().putInt("better_click", 0).apply();
        preferences.edit().putInt("complete_click", 0).apply();
        preferences.edit().putInt("perfect_click", 0).apply();
    }

    // Returns true only on the very first call, then clears the flag.
    public boolean checkAnalytics() {
        // The key spelling must stay as it is; a new key would make existing installs look like a
        // first start again and skip one report.
        boolean isFirstStart = preferences.getBoolean("check_analitick", true);

        if (isFirstStart) {
            preferences.edit().putBoolean("check_analitick", false).apply();
        }

        return isFirstStart;
    }

    public boolean getPriseStart() {

        return preferences.getBoolean("priseStart", false);
    }

    public int getCountSpin() {

        // A fresh install starts with 3 spins.
        return preferences.getInt("count_spin", 3);
    }

    public void incrementCountSpin() {

        preferences.edit().putInt("count_spin", getCountSpin() + 1).apply();
    }

    public void decrementCountSpin() {

        // No lower bound; at 0 this stores -1.
        preferences.edit().putInt("count_spin", getCountSpin() - 1).apply();
    }

    public long getTimerTime() {

        // 0 when setTimerTime was never called.
        return preferences.getLong("timer_time", 0);
    }

    public boolean isNotificationEnabled() {

        // Notifications count as enabled until setNotificationEnabled(false) is stored.
        return preferences.getBoolean("notification_enabled", true);
    }

    public String getPhoneNumber() {

        // Empty string when no number was saved.
        return preferences.getString("phoneNumber", "");
    }
}
