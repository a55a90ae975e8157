/*
 * Stores the current user's profile in a key-value store named "wuyeUser", obtained from
 * SharedPreferencesUtil with the application context, and exposes one getter and setter per field.
 * No accessor keeps the store; each fetches it again by name, so reads and writes from anywhere in
 * the app all go to the same named store. setUserInformation writes most fields in one call, and
 * logout sets the login flag to false and then clears the whole store. A second store,
 * "wuyeAboutUsers", holds a local icon path for each user, keyed by whatever getUserId returns at
 * the time of the call.
 */
package com.elrebex.house.usersetting;

import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.utils.SharedPreferencesUtil;

/**
 * 用户信息维护管理
 */
public class UserInformationManager {

	// 是否管理员
	private static final String IS_ADMIN = "isAdmin";
	// 用户登录标志
	public static final String USER_ISLOGIN = "isLogin";
	// 用户头像
	public static final String USER_HEADIMAGE = "headImage";
	// 用户手机号
	public static final String USER_PHONENUM = "phoneNum";
	// 用户token
	public static final String USER_TOKEN = "token";
	// 用户性别
	public static final String USER_GENDER = "gender";
	// 用户昵称
	public static final String USER_NICKNAME = "nickName";
	// 用户id
	public static final String USER_ID = "userId";
	// 用户实名认证
	public static final String USER_ISIDENTIFICATION = "isIdentification";
	// 环信账号
	public static final String USER_HUANXINUSERPASSWORD = "huanxinUserpassword";
	/**
	 * Key for the messaging account name. setUserInformation writes it together with the password
	 * key above, and both have their own getter and setter.
	 */
	public static final String USER_HUANXINUSERNAME = "huanxinUserName";
	// 用户公司id
	public static final String USER_COMPANYID = "companyId";
	// 用户公司
	public static final String USER_COMPANYNAME = "companyName";
	// 用户部门
	public static final String USER_DEPTMENT_NAME = "userDeptmentName";
	// 用户部门id
	public static final String USER_DEPTMENT_ID = "userDeptmentId";
	// 用户角色
	public static final String USER_ROLE_NAME = "userRoleName";
	/**
	 * Role code key, stored next to the role name but written and read on its own.
	 */
	public static final String USER_ROLE_CODE = "userRoleCode";

	// 物业小区名称、id、物业电话
	public static final String USER_VILLAGE_NAME = "villageName";
	/**
	 * Village id key, read through getUserPropertyVillageId rather than a method named after the
	 * key.
	 */
	public static final String USER_VILLAGE_ID = "villageId";
	/**
	 * Property phone key for the village, written by setUserInformation from its
	 * villageProvertyTel argument.
	 */
	public static final String USER_VILLAGE_PROPERTYTEL = "villagePropertyTel";

	/**
	 * Flag key stored as an int, 1 or 0, by setUserManageDistrictIsVillage. setUserInformation
	 * does not write it, so it keeps its value until that setter runs or logout clears the store.
	 */
	public static final String USER_MANAGER_DISTRICTIS_VILLAGE = "isVillage";
	/**
	 * These two district keys are private, so other classes can reach the values only through the
	 * district getters and setters.
	 */
	private static final String USER_MANAGE_DISTRICT_NAME = "userManageDistrictName";
	private static final String USER_MANAGE_DISTRICT_ID = "userManageDistrictId";

	/**
	 * The top-company keys are not part of setUserInformation. They change only through
	 * setUserTopCompanyId and setUserTopCompanyName.
	 */
	public static final String USER_TOP_COMPANY_ID = "userTopCompanyId";
	public static final String USER_TOP_COMPANY_NAME = "userTopCompanyName";

	/**
	 * Lazily created shared instance. The class has no other instance fields, so all state lives
	 * in the stores and not in this object.
	 */
	private static UserInformationManager userInformationManager = null;

	/**
	 * Private so that callers must go through getInstance.
	 */
	private UserInformationManager() {

	}

	/**
	 * The outer null check skips the lock once the instance exists. The inner check stops a second
	 * instance from being created when two threads both pass the outer check before either takes
	 * the lock.
	 */
	public static UserInformationManager getInstance() {
		if (userInformationManager == null) {
			synchronized (UserInformationManager.class) {
				if (userInformationManager == null) {
					userInformationManager = new UserInformationManager();
				}
			}
		}
		return userInformationManager;
	}

	/**
	 * The login flag is written as false first, then clearAllData empties the "wuyeUser" store,
	 * which removes that flag along with the token and every other profile key. The
	 * "wuyeAboutUsers" store is not touched, so saved icon paths remain after logout.
	 */
	public void logout() {
		setUserIsLogin(false);
		SharedPreferencesUtil sh = SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext);
		sh.clearAllData();
	}

	/**
	 * Takes 21 values and writes each one under its own key, one put per argument. Callers must
	 * match the order exactly: company name comes before company id, and department name before
	 * department id. The identification, district-is-village and top-company keys are not written
	 * here, so any old values under them stay.
	 */
	public void setUserInformation(boolean islogin, String headimage, String phonenum, String token, int gender,
			String nickname, String userId, String huanxinUserName, String huanxinUserpassword, String companyname,
			String companyId, String deptmentname, String deptmentId, String roleName, String roleCode,
			String villagename, String villageId, String villageProvertyTel, String userManageDistrictName,
			String userManageDistrictId, int isAdmin) {

		// The store is fetched once and reused for every put that follows, unlike the single-field
		// accessors below, which fetch it on each call.
		SharedPreferencesUtil sh = SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext);
		sh.putBooleanValue(USER_ISLOGIN, islogin);
		sh.putStringValue(USER_HEADIMAGE, headimage);
		sh.putStringValue(USER_PHONENUM, phonenum);
		sh.putStringValue(USER_TOKEN, token);
		sh.putIntValue(USER_GENDER, gender);
		sh.putStringValue(USER_NICKNAME, nickname);
		sh.putStringValue(USER_ID, userId);
		sh.putStringValue(USER_HUANXINUSERNAME, huanxinUserName);
		sh.putStringValue(USER_HUANXINUSERPASSWORD, huanxinUserpassword);
		sh.putStringValue(USER_COMPANYID, companyId);
		sh.putStringValue(USER_COMPANYNAME, companyname);
		sh.putStringValue(USER_DEPTMENT_NAME, deptmentname);
		sh.putStringValue(USER_DEPTMENT_ID, deptmentId);
		sh.putStringValue(USER_ROLE_NAME, roleName);
		sh.putStringValue(USER_ROLE_CODE, roleCode);
		sh.putStringValue(USER_VILLAGE_NAME, villagename);
		sh.putStringValue(USER_VILLAGE_ID, villageId);
		sh.putStringValue(USER_VILLAGE_PROPERTYTEL, villageProvertyTel);
		sh.putStringValue(USER_MANAGE_DISTRICT_NAME, userManageDistrictName);
		sh.putStringValue(USER_MANAGE_DISTRICT_ID, userManageDistrictId);
		// Admin status is kept as an int under a private key, so it can be read back only through
		// getIsAdmin.
		sh.putIntValue(IS_ADMIN, isAdmin);
	}

	/*----------------------用户基本信息---------------------------*/

	/*----------------------用户是否登陆---------------------------*/
	public boolean getUserIsLogin() {
		// Reads the flag that setUserInformation, setUserIsLogin and logout write. After logout
		// the key has been cleared, so the result is whatever getBooleanValue returns for a
		// missing key.
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext)
				.getBooleanValue(USER_ISLOGIN);
	}

	public void setUserIsLogin(boolean islogin) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putBooleanValue(USER_ISLOGIN,
				islogin);
	}

	/*----------------------用户头像---------------------------*/
	public String getHeadImage() {
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).getStringValue(USER_HEADIMAGE);
	}

	public void setHeadImage(String headimage) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putStringValue(USER_HEADIMAGE,
				headimage);
	}

	/*----------------------是否管理员---------------------------*/
	public int getIsAdmin() {
		// Returns the stored int unchanged. No mapping to a boolean is done here.
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).getIntValue(IS_ADMIN);
	}

	public void setIsAdmin(int isAdmin) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putIntValue(IS_ADMIN, isAdmin);
	}

	/*----------------------用户手机号---------------------------*/
	public String getPhoneNum() {
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).getStringValue(USER_PHONENUM);
	}

	public void setPhoneNum(String phonenum) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putStringValue(USER_PHONENUM,
				phonenum);
	}

	/*----------------------用户tocken---------------------------*/
	public String getToken() {
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).getStringValue(USER_TOKEN);
	}

	public void setToken(String token) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putStringValue(USER_TOKEN, token);
	}

	/*----------------------用户性别---------------------------*/
	public int getGender() {
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).getIntValue(USER_GENDER);
	}

	public void setGender(int gender) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putIntValue(USER_GENDER, gender);
	}

	/*----------------------用户昵称---------------------------*/
	public String getNickName() {
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).getStringValue(USER_NICKNAME);
	}

	public void setNickName(String nickname) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putStringValue(USER_NICKNAME,
				nickname);
	}

	/*----------------------用户id---------------------------*/
	public String getUserId() {
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).getStringValue(USER_ID);
	}

	public void setUserId(String userId) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putStringValue(USER_ID, userId);
	}

	/*----------------------用户是否认证---------------------------*/
	public int getIsIdentification() {
		// Identification status as an int. Only setIsIdentification writes this key.
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext)
				.getIntValue(USER_ISIDENTIFICATION);
	}

	public void setIsIdentification(int isIdentification) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext)
				.putIntValue(USER_ISIDENTIFICATION, isIdentification);
	}

	/*----------------------用户环信密码---------------------------*/
	public String getHuanxinUserpassword() {
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext)
				.getStringValue(USER_HUANXINUSERPASSWORD);
	}

	/**
	 * The argument, though named userId, is stored under the password key.
	 */
	public void setHuanxinUserpassword(String userId) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putStringValue(
				USER_HUANXINUSERPASSWORD, userId);
	}

	/*----------------------用户环信用户名---------------------------*/
	public String getHuanxinUserName() {
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext)
				.getStringValue(USER_HUANXINUSERNAME);
	}

	/**
	 * The argument, though named userId, is stored under the messaging user name key.
	 */
	public void setHuanxinUserName(String userId) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putStringValue(USER_HUANXINUSERNAME,
				userId);
	}

	/*----------------------用户顶级公司id---------------------------*/
	public String getUserTopCompanyId() {
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext)
				.getStringValue(USER_TOP_COMPANY_ID);
	}

	public void setUserTopCompanyId(String companyId) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putStringValue(USER_TOP_COMPANY_ID,
				companyId);
	}

	/*----------------------用户顶级公司名称---------------------------*/
	public String getUserTopCompanyName() {
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext)
				.getStringValue(USER_TOP_COMPANY_NAME);
	}

	public void setUserTopCompanyName(String companynName) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putStringValue(
				USER_TOP_COMPANY_NAME, companynName);
	}

	/*----------------------用户直接所属公司名称---------------------------*/
	public String getUserDirectCompanyname() {
		// Reads the same key that setUserInformation writes from its companyname argument.
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext)
				.getStringValue(USER_COMPANYNAME);
	}

	/**
	 * The argument, though named userId, is stored under the company name key.
	 */
	public void setUserDirectCompanyname(String userId) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putStringValue(USER_COMPANYNAME,
				userId);
	}

	/*----------------------用户直接所属公司id---------------------------*/
	public String getUserDirectCompanyId() {
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).getStringValue(USER_COMPANYID);
	}

	/**
	 * Writes the company id key, which setUserInformation also fills from its companyId argument.
	 */
	public void setUserDirectCompanyId(String userId) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putStringValue(USER_COMPANYID,
				userId);
	}

	/*----------------------用户部门---------------------------*/
	public String getUserDeptmentName() {
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext)
				.getStringValue(USER_DEPTMENT_NAME);
	}

	/**
	 * Writes the department name key. The argument name does not match the key.
	 */
	public void setUserDeptmentName(String userId) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putStringValue(USER_DEPTMENT_NAME,
				userId);
	}

	/*----------------------用户部门id---------------------------*/
	public String getUserDeptmentId() {
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext)
				.getStringValue(USER_DEPTMENT_ID);
	}

	public void setUserDeptmentId(String userId) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putStringValue(USER_DEPTMENT_ID,
				userId);
	}

	/*----------------------用户角色---------------------------*/
	public String getUserrRoleName() {
		// Reads the role name key, which setUserInformation fills from roleName.
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext)
				.getStringValue(USER_ROLE_NAME);
	}

	// 角色名称
	public void setUserRoleName(String roleName) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putStringValue(USER_ROLE_NAME,
				roleName);
	}

	// 角色编码
	public String getUserRoleCode() {
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext)
				.getStringValue(USER_ROLE_CODE);
	}

	public void setUserRoleCode(String roleCode) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putStringValue(USER_ROLE_CODE,
				roleCode);
	}

	/*----------------------用户物业小区名称---------------------------*/
	public String getUserVillageName() {
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext)
				.getStringValue(USER_VILLAGE_NAME);
	}

	/**
	 * The argument is named villagePropertyTel, but it is stored under the village name key, not
	 * the phone key.
	 */
	public void setUserVillageName(String villagePropertyTel) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putStringValue(USER_VILLAGE_NAME,
				villagePropertyTel);
	}

	/*----------------------管理片区是否是小区---------------------------*/
	public boolean gettUserManageDistrictIsVillage() {
		// Returns true only when the stored int equals 1. For example, after
		// setUserManageDistrictIsVillage(true) stores 1, the result is true, while a stored 0, or
		// any other value such as 2, gives false.
		return 1 == SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext)
				.getIntValue(USER_MANAGER_DISTRICTIS_VILLAGE) ? true : false;
	}

	public void setUserManageDistrictIsVillage(boolean isVillage) {
		// Stores the boolean as 1 for true and 0 for false, which matches the comparison in the
		// getter.
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext)
				.putIntValue(USER_MANAGER_DISTRICTIS_VILLAGE, isVillage ? 1 : 0);
	}

	/*----------------------用户物业小区id---------------------------*/
	public String getUserPropertyVillageId() {
		// Village id, the same key that setUserInformation writes from villageId.
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext)
				.getStringValue(USER_VILLAGE_ID);
	}

	public void setUserPropertyVillageId(String userVillageId) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putStringValue(USER_VILLAGE_ID,
				userVillageId);
	}

	/*----------------------用户物业小区电话---------------------------*/

	public String getUserVillagePropertyTel() {
		// Property phone for the user's village, stored as a string.
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext)
				.getStringValue(USER_VILLAGE_PROPERTYTEL);
	}

	public void setUserVillagePropertyTel(String villagePropertyTel) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putStringValue(USER_VILLAGE_PROPERTYTEL,
				villagePropertyTel);
	}

	/*----------------------管理片区名称---------------------------*/
	public String getUserManageDistrictName() {
		// Reads a private key that only setUserInformation and setUserManageDistrictName write.
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext)
				.getStringValue(USER_MANAGE_DISTRICT_NAME);
	}

	public void setUserManageDistrictName(String userManageDistrictName) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putStringValue(USER_MANAGE_DISTRICT_NAME,
				userManageDistrictName);
	}

	/*----------------------管理片区id---------------------------*/
	public String getUserManageDistrictId() {
		// District id from the private key. It is written in the same places as the district name.
		return SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext)
				.getStringValue(USER_MANAGE_DISTRICT_ID);
	}

	public void setUserManageDistrictId(String userManageDistrictId) {
		SharedPreferencesUtil.getInstance("wuyeUser", MApplicationInfo.sAppContext).putStringValue(USER_MANAGE_DISTRICT_ID,
				userManageDistrictId);
	}

	/*----------------------获取每个用户的本地图片路径---------------------------*/
	public String getUserNativeIconPath() {
		// Uses the separate "wuyeAboutUsers" store and takes the current user id as the key. For
		// example, while getUserId returns "42", this reads the entry under "42". Each user keeps
		// their own entry, and the lookup depends on the user id still being set in "wuyeUser".
		return SharedPreferencesUtil.getInstance("wuyeAboutUsers", MApplicationInfo.sAppContext).getStringValue(getUserId());
	}

	public void setUserNativeIconPath(String userNativeIconPath) {
		// Writes under the user id that is current at the time of the call. Setting a new user id
		// first makes later calls use a different entry, and the old one is left in place.
		SharedPreferencesUtil.getInstance("wuyeAboutUsers", MApplicationInfo.sAppContext).putStringValue(getUserId(),
				userNativeIconPath);
	}

}
