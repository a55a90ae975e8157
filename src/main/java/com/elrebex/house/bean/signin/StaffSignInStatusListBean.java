/*
 * Holds one flat record of a staff member's clock-in: identity, place, shift times, sign time,
 * sign type, a success flag and a count. It has no nested class, does not implement Serializable,
 * and does no merging itself; count is only stored and returned.
 */
package com.elrebex.house.bean.signin;

/**
 * One abnormal clock-in of a staff member (late, early leave, missed) as the attendance screens list it;
 * count is how many such records the staff member has once repeats are merged.
 */
public class StaffSignInStatusListBean {

    private String staffId;
    private String staffName;
    private String locationName;
    private String positionName;
    private String roleName;
    /**
     * Shift start and end times and signTime are raw Strings, so judging a sign-in late or early
     * needs a caller to parse and compare them.
     */
    private String startWorkTime;
    private String endWorkTime;
    private String signTime;
    private String signType;
    /**
     * The success flag is a String rather than a boolean, so callers compare text and must handle
     * null.
     */
    private String isSuccess;
    /**
     * Merging does not happen in this class: whoever groups the records must set this, for example
     * 3 for three records with one staffId; until then it reads 0.
     */
    private int count;

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getStartWorkTime() {
        return startWorkTime;
    }

    public void setStartWorkTime(String startWorkTime) {
        this.startWorkTime = startWorkTime;
    }

    public String getEndWorkTime() {
        return endWorkTime;
    }

    public void setEndWorkTime(String endWorkTime) {
        this.endWorkTime = endWorkTime;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
