/*
 * Each colleague is a plain holder with two derived getters, getNamePinYin and
 * getDeptmentNamePinYin. These convert the Chinese name or department name to pinyin with
 * PinyinUtils each time they are called. The multi-type adapter from the imported adapter library
 * reads getItemType to pick each row's layout.
 */
package com.elrebex.house.bean.addressbook;

import com.blankj.utilcode.util.PinyinUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A colleague in the staff pickers and address book lists: item type 1 heads a department group, 0 follows it.
 * Passed between screens as Serializable; the pinyin of the names sorts the lists.
 */
public class ColleaguesInformationEntity implements MultiItemEntity, Serializable {
    private String userId;
    private String name;
    /**
     * age and gender are text here, while the users in WorkmateSearchResponseBody carry an int age
     * and a genderStr, so filling this entity from one of those users needs a conversion.
     */
    private String age;
    private String gender;
    private String headImage;
    private String huanxinId;
    private String deptmentId;
    private String deptmentName;
    private String positionName;
    /**
     * Plain mutable state with no listener; since it is not transient, it travels with the object
     * when serialized.
     */
    private boolean checked;
    /**
     * 0 unless set, so a newly built entity is a member row, not a group head.
     */
    private int itemType;

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    /**
     * Computed on every call with no caching, so a comparator that calls it on each comparison
     * converts the same name again each time. A null name gives an empty string, which under
     * String.compareTo sorts before any non-empty pinyin.
     */
    public String getNamePinYin() { return name == null ? "" : PinyinUtils.ccs2Pinyin(name); }

    public String getAge() { return age; }

    public void setAge(String age) { this.age = age; }

    public String getGender() { return gender; }

    public void setGender(String gender) { this.gender = gender; }

    public String getHeadImage() { return headImage; }

    public void setHeadImage(String headImage) { this.headImage = headImage; }

    public String getHuanxinId() { return huanxinId; }

    public void setHuanxinId(String huanxinId) { this.huanxinId = huanxinId; }

    public String getDeptmentId() { return deptmentId; }

    public void setDeptmentId(String deptmentId) { this.deptmentId = deptmentId; }

    public String getDeptmentName() { return deptmentName; }

    public void setDeptmentName(String deptmentName) { this.deptmentName = deptmentName; }

    public String getDeptmentNamePinYin() { return deptmentName == null ? "" : PinyinUtils.ccs2Pinyin(deptmentName); }

    public String getPositionName() { return positionName; }

    public void setPositionName(String positionName) { this.positionName = positionName; }

    public boolean isChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }

    @Override
    public int getItemType() { return itemType; }

    public void setItemType(int itemType) { this.itemType = itemType; }
}
