/*
 * Keeps the signed-in account's profile as a data-binding observable singleton backed by shared
 * preferences. The private constructor loads every field from stored keys once, when getInstance
 * first runs. Each setter then updates the field, writes the same key, and for bindable properties
 * calls notifyPropertyChanged so bound views refresh. clean() empties both memory and storage, and
 * isGuestMode reports whether no email and password are held.
 */
package com.soldafen.nwbase.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.blankj.utilcode.util.StringUtils;
import com.soldafen.nwbase.BR;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;

public class User extends BaseObservable {


    private int accountId;
    private String photoPath;
    private String mailName;
    private String nickName;
    private String pwd;
    private String Gender;
    private String countryId;
    private String LoginMethod;

    @Bindable
    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
        // Stored under "Gender", the key the constructor reads back and clearUserSP removes.
        SharedPreferencesUtils.putString("Gender", gender);
        notifyPropertyChanged(BR.gender);
    }


    private User() {
        accountId = SharedPreferencesUtils.getInt("accountId", 0);
        photoPath = SharedPreferencesUtils.getString("picPath", "");
        mailName = SharedPreferencesUtils.getString("email", "");
        nickName = SharedPreferencesUtils.getString("nickName", "");
        pwd = SharedPreferencesUtils.getString("PWD", "");
        Gender = SharedPreferencesUtils.getString("Gender", "");
        LoginMethod = SharedPreferencesUtils.getString("LoginMethod", "");
        // If reading countryId as a string throws, it is read as an int with default 0 and turned
        // into text, so a stored int 3 becomes "3".
        try {
            countryId = SharedPreferencesUtils.getString("countryId", "");
        }catch (Exception e) {
            countryId = String.valueOf(SharedPreferencesUtils.getInt("countryId", 0));
        }
    }

    /**
     * Holder class: INSTANCE is created when getInstance first touches it, and the JVM's class
     * initialization runs the constructor only once, even with concurrent callers.
     */
    private static class UserInstance {
        private static final User INSTANCE = new User();
    }

    public static User getInstance() {
        return UserInstance.INSTANCE;
    }

    @Bindable
    public String getPhotoPath() {
        return photoPath;
    }

    /**
     * The path is persisted under "picPath", not "photoPath", so code that reads the stored value
     * must use that key.
     */
    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
        SharedPreferencesUtils.putString("picPath", photoPath);
        notifyPropertyChanged(BR.photoPath);
    }

    @Bindable
    public String getEmail() {
        return mailName;
    }

    public void setEmail(String mailName) {

        this.mailName = mailName;
        SharedPreferencesUtils.putString("email", mailName);
        notifyPropertyChanged(BR.email);

    }

    @Bindable
    public String getNickName() {
        return nickName;
    }

    @Bindable
    public String getCountryId() {
        return countryId;
    }

    @Bindable
    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
        SharedPreferencesUtils.putInt("accountId", accountId);
        notifyPropertyChanged(BR.accountId);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        SharedPreferencesUtils.putString("nickName", nickName);
        notifyPropertyChanged(BR.nickName);
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
        SharedPreferencesUtils.putString("countryId", countryId);
        notifyPropertyChanged(BR.countryId);
    }

    @Bindable
    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {

        this.pwd = pwd;
        SharedPreferencesUtils.putString("PWD", pwd);
        notifyPropertyChanged(BR.pwd);
    }

    public String getLoginMethod() {
        return LoginMethod;
    }

    public void setLoginMethod(String loginMethod) {
        LoginMethod = loginMethod;
        SharedPreferencesUtils.putString("LoginMethod", loginMethod);
    }

    /**
     * Resets each field to 0 or an empty string, then removes all eight keys, so the next app
     * start also loads empty values; no property-change notification is sent here.
     */
    public void clean() {
        accountId = 0;
        Gender = "";
        countryId = "";
        LoginMethod = "";
        photoPath = "";
        mailName = "";
        nickName = "";
        pwd = "";
        clearUserSP();
    }

    private void clearUserSP() {
        SharedPreferencesUtils.remove("accountId");
        SharedPreferencesUtils.remove("picPath");
        SharedPreferencesUtils.remove("email");
        SharedPreferencesUtils.remove("nickName");
        SharedPreferencesUtils.remove("PWD");
        SharedPreferencesUtils.remove("Gender");
        SharedPreferencesUtils.remove("LoginMethod");
        SharedPreferencesUtils.remove("countryId");
    }

    /**
     * True only when both email and password are empty after trimming; for example, email "  "
     * with password "" counts as guest, while a non-blank email or password makes it false.
     */
    public boolean isGuestMode() {
        return StringUtils.isTrimEmpty(mailName) && StringUtils.isTrimEmpty(pwd);
    }

    /**
     * Copies the eight fields into a separate instance that is not the singleton; its setters
     * still write the shared keys.
     */
    public User(User user) {
        this.accountId = user.accountId;
        this.photoPath = user.photoPath;
        this.mailName = user.mailName;
        this.nickName = user.nickName;
        this.pwd = user.pwd;
        this.Gender = user.Gender;
        this.countryId = user.countryId;
        this.LoginMethod = user.LoginMethod;
    }


    @Override
    public String toString() {

        // The password appears as six asterisks when non-empty, and accountId and LoginMethod are
        // left out.
        return "User{" +
                "photoPath='" + photoPath + '\'' +
                ", mailName='" + mailName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", pwd='" + (StringUtils.isEmpty(pwd) ? "" : "******") + '\'' +
                ", Gender='" + Gender + '\'' +
                ", countryId='" + countryId + '\'' +
                '}';
    }

}
