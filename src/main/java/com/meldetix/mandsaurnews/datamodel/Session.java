/*
 * Stores the signed-in user's details in a private SharedPreferences file named
 * "MNSharedPreference", one key per value. Each setter writes its key with commit, which saves
 * before returning; each getter reads the key back with a fixed default when unset. destroySession
 * empties the whole file.
 */
package com.meldetix.mandsaurnews.datamodel;

import android.content.Context;
import android.content.SharedPreferences;

public class Session {
    // When declared final, a variable can be initialzed only once, either via
    // an initializer or an assignment statement
    private final SharedPreferences prefs;

    public Session(Context context) {
        this.prefs = context.getSharedPreferences("MNSharedPreference", Context.MODE_PRIVATE);
    }

    /**
     * Returns 0 when no id was ever stored, since 0 is the default passed to getLong; the value is
     * autoboxed, so the result is never null.
     */
    public Long getUserId() {
        return prefs.getLong("user_id", 0);
    }

    /**
     * The Long is unboxed for putLong, so a null argument throws NullPointerException before
     * anything is written.
     */
    public void setUserId(Long userId) {
        prefs.edit().putLong("user_id", userId).commit();
        prefs.edit().apply();
    }

    public Long getMemberId() {
        return prefs.getLong("member_id", 0);
    }

    public void setMemberId(Long memberId) {
        prefs.edit().putLong("member_id", memberId).commit();
        prefs.edit().apply();
    }

    /**
     * Unset string keys come back as the empty string, not null.
     */
    public String getUserName() {
        return prefs.getString("name", "");
    }

    public void setUserName(String name) {
        prefs.edit().putString("name", name).commit();
        prefs.edit().apply();
    }

    public String getLoginId() {
        return prefs.getString("login_id", "");
    }

    public void setLoginId(String loginId) {
        prefs.edit().putString("login_id", loginId).commit();
        prefs.edit().apply();
    }

    public String getEmail() {
        return prefs.getString("email", "");
    }

    public void setEmail(String email) {
        prefs.edit().putString("email", email).commit();
        prefs.edit().apply();
    }

    public String getMobile() {
        return prefs.getString("mobile", "");
    }

    public void setMobile(String mobile) {
        prefs.edit().putString("mobile", mobile).commit();
        prefs.edit().apply();
    }

    /**
     * Unset int keys read as 0.
     */
    public int getUserType() {
        return prefs.getInt("user_type", 0);
    }

    public void setUserType(int userType) {
        prefs.edit().putInt("user_type", userType).commit();
        prefs.edit().apply();
    }

    public int getMembershipType() {
        return prefs.getInt("membership_type", 0);
    }

    public void setMembershipType(int membershipType) {
        prefs.edit().putInt("membership_type", membershipType).commit();
        prefs.edit().apply();
    }

    public int getMembershipStatus() {
        return prefs.getInt("membership_status", 0);
    }

    public void setMembershipStatus(int membershipStatus) {
        prefs.edit().putInt("membership_status", membershipStatus).commit();
        prefs.edit().apply();
    }

    /**
     * Removes every key in this preferences file, not only the user fields, and saves
     * asynchronously through apply.
     */
    public void destroySession(Context context) {
        this.prefs.edit().clear().apply();
    }
}
