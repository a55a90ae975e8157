/*
 * Keeps the signed-in user's session and profile in a singleton whose properties are each
 * delegated to PreferencesExt, with a declared default, so every read and write goes through that
 * delegate rather than a plain field. Login data comes in through userLogin, saveAccountInfo or
 * saveHomeData, which copy bean fields into these properties and replace nulls with empty strings
 * or fixed numbers. cacheLogin reuses whatever is already stored. userLogin and cacheLogin then
 * post a LoginEvent and register the JPush alias, while clearUser resets the values, posts the
 * same event, clears JPush state and destroys TtsModule.
 */
package com.elrebex.house.manager

import cn.jpush.android.api.JPushInterface
import com.zbc.commonutils.sharepreference.PreferencesExt
import com.elrebex.commonutils.CommonUtil
import com.elrebex.commonutils.annotations.Poko
import com.elrebex.house.application.MApplicationInfo
import com.elrebex.house.bean.OrgUserVoBean
import com.elrebex.house.bean.UserMenuBean
import com.elrebex.house.helper.message.JPushHelper
import com.elrebex.house.ui.chat.cache.UserCacheManager
import com.elrebex.house.util.tts.TtsModule
import kotlin.reflect.jvm.jvmName
import org.greenrobot.eventbus.EventBus

/**
 * 帐户对象管理
 */
@Poko
object AccountManager {

    /**
     * Every delegate below is built when the object is first accessed, so CommonUtil.getInstance()
     * must already hold an application context by then. The third PreferencesExt argument is the
     * default handed to the delegate, false here. userLogin sets this to true and clearUser sets
     * it back to false, while cacheLogin leaves it untouched.
     */
    @JvmStatic
    var isLogin: Boolean by PreferencesExt(CommonUtil.getInstance().applicationContext, "", false, AccountManager::class.jvmName)
    @JvmStatic
    var currentOrgId: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var isHaveOrgs: Boolean by PreferencesExt(CommonUtil.getInstance().applicationContext, "", false, AccountManager::class.jvmName)
    @JvmStatic
    var currentOrgName: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var currentOrgType: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var currentPrecinctId: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var currentPrecinctName: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    /**
     * Defaults to 1, and clearUser writes 1 back rather than 0, so after logout this reads the
     * same as on a fresh start.
     */
    @JvmStatic
    var fontSizeLevel: Int by PreferencesExt(CommonUtil.getInstance().applicationContext, "", 1, AccountManager::class.jvmName)
    /**
     * Stored as a String whose default is "0", and clearUser restores that same "0".
     */
    @JvmStatic
    var glqNumber: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "0", AccountManager::class.jvmName)
    /**
     * Holds a String despite the is- prefix. clearUser does not reset it, so whatever was written
     * here stays after logout and is still present at the next login.
     */
    @JvmStatic
    var isCheckNotify: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var orgIsInduction: Int by PreferencesExt(CommonUtil.getInstance().applicationContext, "", 0, AccountManager::class.jvmName)
    @JvmStatic
    var rejectStuffReason: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    /**
     * Only ever written by its setter or by clearUser (false); neither userLogin nor
     * saveAccountInfo touches it.
     */
    @JvmStatic
    var userIsReadGridMemberMsg: Boolean by PreferencesExt(CommonUtil.getInstance().applicationContext, "", false, AccountManager::class.jvmName)

    /**
     * Fields prefixed accountUserInfo_ mirror OrgUserVoBean and are all written together by
     * saveAccountInfo. clearUser empties them one by one, so a new field here needs a line in both
     * methods.
     */
    @JvmStatic
    var accountUserInfo_orgUserId: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    /**
     * Comes from the token argument of saveAccountInfo, not from the bean; a null token is stored
     * as an empty string.
     */
    @JvmStatic
    var accountUserInfo_token: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var accountUserInfo_realName: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var accountUserInfo_loginName: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    /**
     * saveAccountInfo fills this from the bean's huanxinPassword, the same source as
     * accountUserInfo_huanxinPassword, so after a save both hold one value.
     */
    @JvmStatic
    var accountUserInfo_password: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    /**
     * The declared default is 0 and clearUser writes 0, but saveAccountInfo writes -1 when the
     * bean or its gender is null. So after a save with no gender this reads -1, and after
     * clearUser it reads 0.
     */
    @JvmStatic
    var accountUserInfo_gender: Int by PreferencesExt(CommonUtil.getInstance().applicationContext, "", 0, AccountManager::class.jvmName)
    @JvmStatic
    var accountUserInfo_nativePlace: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var accountUserInfo_huanxinId: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var accountUserInfo_huanxinPassword: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var accountUserInfo_idCard: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var accountUserInfo_houseLocation: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var accountUserInfo_birthday: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var accountUserInfo_headImageUrl: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var accountUserInfo_createTime: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var accountUserInfo_selfIntroduction: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var accountUserInfo_status: Int by PreferencesExt(CommonUtil.getInstance().applicationContext, "", 0, AccountManager::class.jvmName)

    /**
     * Fields prefixed employeeVoBean_ are written by saveEmployeeInfo from UserMenuBean.EmployeeVo
     * and emptied by clearUser. A null bean leaves every String here as "".
     */
    @JvmStatic
    var employeeVoBean_employeeId: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var employeeVoBean_orgUserId: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var employeeVoBean_orgId: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var employeeVoBean_employeeName: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    /**
     * Follows the same rule as accountUserInfo_gender: -1 after a save whose gender is null, 0
     * after clearUser.
     */
    @JvmStatic
    var employeeVoBean_gender: Int by PreferencesExt(CommonUtil.getInstance().applicationContext, "", 0, AccountManager::class.jvmName)
    @JvmStatic
    var employeeVoBean_phoneNum: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var employeeVoBean_joinDate: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var employeeVoBean_leavaDate: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var employeeVoBean_jobNumber: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var employeeVoBean_idCard: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var employeeVoBean_eMail: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    /**
     * saveEmployeeInfo fills this from the bean's employeeStatus, the same source as
     * employeeVoBean_employeeStatus, so both hold one value after a save.
     */
    @JvmStatic
    var employeeVoBean_status: Int by PreferencesExt(CommonUtil.getInstance().applicationContext, "", 0, AccountManager::class.jvmName)
    @JvmStatic
    var employeeVoBean_createTime: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var employeeVoBean_createUserId: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var employeeVoBean_updateTime: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var employeeVoBean_updateUserId: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    /**
     * Stored as an Int; a null bean or a null isAdmin saves 0, the same as the cleared state.
     */
    @JvmStatic
    var employeeVoBean_isAdmin: Int by PreferencesExt(CommonUtil.getInstance().applicationContext, "", 0, AccountManager::class.jvmName)
    @JvmStatic
    var employeeVoBean_employeeStatus: Int by PreferencesExt(CommonUtil.getInstance().applicationContext, "", 0, AccountManager::class.jvmName)
    @JvmStatic
    var employeeVoBean_headImageUrl: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var employeeVoBean_deptId: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var employeeVoBean_deptName: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var employeeVoBean_precinctId: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var employeeVoBean_precinctName: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)

    /**
     * Fields prefixed deptRoleVoBean_ come from UserMenuBean.DeptRoleVo through saveDeptRoleInfo
     * and are all Strings, so a null bean leaves all five empty.
     */
    @JvmStatic
    var deptRoleVoBean_deptId: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var deptRoleVoBean_deptName: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var deptRoleVoBean_parentDeptId: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var deptRoleVoBean_roleId: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)
    @JvmStatic
    var deptRoleVoBean_roleName: String by PreferencesExt(CommonUtil.getInstance().applicationContext, "", "", AccountManager::class.jvmName)

    // The accessors in the form the Kotlin callers call them; Java calls the properties' own getters and setters.
    @JvmName("getAccountUserInfo_birthdayValue") fun getAccountUserInfo_birthday(): String = accountUserInfo_birthday
    /**
     * Each wrapper gets a JvmName ending in Value because a plain getX() would have the same JVM
     * signature as the getter the property already generates and would not compile. Kotlin code
     * calls the plain name, and Java sees the suffixed one.
     */
    @JvmName("getAccountUserInfo_genderValue") fun getAccountUserInfo_gender(): Int = accountUserInfo_gender
    @JvmName("getAccountUserInfo_headImageUrlValue") fun getAccountUserInfo_headImageUrl(): String = accountUserInfo_headImageUrl
    @JvmName("getAccountUserInfo_huanxinIdValue") fun getAccountUserInfo_huanxinId(): String = accountUserInfo_huanxinId
    @JvmName("getAccountUserInfo_huanxinPasswordValue") fun getAccountUserInfo_huanxinPassword(): String = accountUserInfo_huanxinPassword
    @JvmName("getAccountUserInfo_loginNameValue") fun getAccountUserInfo_loginName(): String = accountUserInfo_loginName
    @JvmName("getAccountUserInfo_orgUserIdValue") fun getAccountUserInfo_orgUserId(): String = accountUserInfo_orgUserId
    @JvmName("getAccountUserInfo_selfIntroductionValue") fun getAccountUserInfo_selfIntroduction(): String = accountUserInfo_selfIntroduction
    @JvmName("getCurrentOrgIdValue") fun getCurrentOrgId(): String = currentOrgId
    @JvmName("getCurrentOrgNameValue") fun getCurrentOrgName(): String = currentOrgName
    @JvmName("getCurrentOrgTypeValue") fun getCurrentOrgType(): String = currentOrgType
    @JvmName("getCurrentPrecinctIdValue") fun getCurrentPrecinctId(): String = currentPrecinctId
    @JvmName("getCurrentPrecinctNameValue") fun getCurrentPrecinctName(): String = currentPrecinctName
    @JvmName("getEmployeeVoBean_employeeIdValue") fun getEmployeeVoBean_employeeId(): String = employeeVoBean_employeeId
    @JvmName("getEmployeeVoBean_employeeNameValue") fun getEmployeeVoBean_employeeName(): String = employeeVoBean_employeeName
    @JvmName("getEmployeeVoBean_isAdminValue") fun getEmployeeVoBean_isAdmin(): Int = employeeVoBean_isAdmin
    @JvmName("getFontSizeLevelValue") fun getFontSizeLevel(): Int = fontSizeLevel
    @JvmName("getOrgIsInductionValue") fun getOrgIsInduction(): Int = orgIsInduction
    @JvmName("getRejectStuffReasonValue") fun getRejectStuffReason(): String = rejectStuffReason
    @JvmName("getUserIsReadGridMemberMsgValue") fun getUserIsReadGridMemberMsg(): Boolean = userIsReadGridMemberMsg
    /**
     * Returns the String property; its setter below is named setCheckNotify, without the is-
     * prefix.
     */
    @JvmName("isCheckNotifyValue") fun isCheckNotify(): String = isCheckNotify
    @JvmName("isHaveOrgsValue") fun isHaveOrgs(): Boolean = isHaveOrgs
    @JvmName("isLoginValue") fun isLogin(): Boolean = isLogin
    @JvmName("setAccountUserInfo_birthdayValue") fun setAccountUserInfo_birthday(value: String) { accountUserInfo_birthday = value }
    @JvmName("setAccountUserInfo_genderValue") fun setAccountUserInfo_gender(value: Int) { accountUserInfo_gender = value }
    @JvmName("setAccountUserInfo_headImageUrlValue") fun setAccountUserInfo_headImageUrl(value: String) { accountUserInfo_headImageUrl = value }
    @JvmName("setAccountUserInfo_selfIntroductionValue") fun setAccountUserInfo_selfIntroduction(value: String) { accountUserInfo_selfIntroduction = value }
    @JvmName("setCheckNotifyValue") fun setCheckNotify(value: String) { isCheckNotify = value }
    @JvmName("setCurrentOrgIdValue") fun setCurrentOrgId(value: String) { currentOrgId = value }
    @JvmName("setCurrentOrgNameValue") fun setCurrentOrgName(value: String) { currentOrgName = value }
    @JvmName("setCurrentOrgTypeValue") fun setCurrentOrgType(value: String) { currentOrgType = value }
    @JvmName("setCurrentPrecinctIdValue") fun setCurrentPrecinctId(value: String) { currentPrecinctId = value }
    @JvmName("setCurrentPrecinctNameValue") fun setCurrentPrecinctName(value: String) { currentPrecinctName = value }
    @JvmName("setEmployeeVoBean_employeeNameValue") fun setEmployeeVoBean_employeeName(value: String) { employeeVoBean_employeeName = value }
    @JvmName("setEmployeeVoBean_headImageUrlValue") fun setEmployeeVoBean_headImageUrl(value: String) { employeeVoBean_headImageUrl = value }
    @JvmName("setFontSizeLevelValue") fun setFontSizeLevel(value: Int) { fontSizeLevel = value }
    /**
     * Writes isHaveOrgs; the setter name drops the is- prefix of the property.
     */
    @JvmName("setHaveOrgsValue") fun setHaveOrgs(value: Boolean) { isHaveOrgs = value }
    @JvmName("setOrgIsInductionValue") fun setOrgIsInduction(value: Int) { orgIsInduction = value }
    @JvmName("setRejectStuffReasonValue") fun setRejectStuffReason(value: String) { rejectStuffReason = value }
    @JvmName("setUserIsReadGridMemberMsgValue") fun setUserIsReadGridMemberMsg(value: Boolean) { userIsReadGridMemberMsg = value }


    /**
     * Order matters here. isLogin and the saved fields are written before LoginEvent is posted, so
     * a subscriber that reads AccountManager sees the new user. JPush and UserCacheManager are set
     * up afterwards.
     */
    fun userLogin(userBean: OrgUserVoBean, token: String) {
        isLogin = true
        saveAccountInfo(userBean, token)
        // 抛出通知
        EventBus.getDefault().post(LoginEvent())
        initJpush()
        // Passes the chat id, orgUserId, real name and avatar straight from the bean to
        // UserCacheManager.save. These values skip getUnNullString, so a null in the bean is
        // passed on as null.
        UserCacheManager.save(userBean.huanxinId, userBean.orgUserId, userBean.realName, userBean.headImageUrl)
    }


    //从缓存中来
    fun cacheLogin() {
        // Writes nothing. It relies on isLogin and the account fields left by an earlier
        // userLogin, and repeats only the event post and JPush setup from that path.
        EventBus.getDefault().post(LoginEvent())
        initJpush()
    }

    /**
     * The helper is initialised first, then given the alias it reports from getUserAlias, and only
     * then is push resumed for the application object.
     */
    private fun initJpush() {
        JPushHelper.getIntace().InitJpush()
        JPushHelper.getIntace().setAliasAction(JPushHelper.getIntace().getUserAlias())
        JPushInterface.resumePush(MApplicationInfo.sApplication)
    }

    /**
     * Clears the notifications shown through JPushInterface and sets the alias to an empty string.
     */
    private fun logoutJPush() {
        JPushInterface.clearAllNotifications(MApplicationInfo.sAppContext)
        JPushHelper.getIntace().setAliasAction("")
    }

    /**
     * A null dataBean still reaches both savers. They then reset every employee and dept-role
     * field to "", to 0, or to -1 for employee gender.
     */
    fun saveHomeData(dataBean: UserMenuBean.DataBean?) {
        saveEmployeeInfo(dataBean?.employeeVo)
        saveDeptRoleInfo(dataBean?.deptRoleVo)
    }

    /**
     * Every String goes through getUnNullString, and no field is skipped, so a partial bean
     * overwrites earlier values too. For example, a bean whose realName is null replaces a stored
     * name with "". A null bean writes "" to each String, -1 to gender and 0 to status.
     */
    fun saveAccountInfo(userBean: OrgUserVoBean?, token: String?) {

        accountUserInfo_token = getUnNullString(token)
        accountUserInfo_orgUserId = getUnNullString(userBean?.orgUserId)
        accountUserInfo_realName = getUnNullString(userBean?.realName)
        accountUserInfo_loginName = getUnNullString(userBean?.loginName)
        accountUserInfo_password = getUnNullString(userBean?.huanxinPassword)
        accountUserInfo_gender = userBean?.gender ?: -1
        accountUserInfo_nativePlace = getUnNullString(userBean?.nativePlace)
        accountUserInfo_huanxinId = getUnNullString(userBean?.huanxinId)
        accountUserInfo_huanxinPassword = getUnNullString(userBean?.huanxinPassword)
        accountUserInfo_idCard = getUnNullString(userBean?.idCard)
        accountUserInfo_houseLocation = getUnNullString(userBean?.houseLocation)
        accountUserInfo_birthday = getUnNullString(userBean?.birthday)
        accountUserInfo_headImageUrl = getUnNullString(userBean?.headImageUrl)
        accountUserInfo_createTime = getUnNullString(userBean?.createTime)
        accountUserInfo_selfIntroduction = getUnNullString(userBean?.selfIntroduction)
        accountUserInfo_status = userBean?.status ?: 0
    }


    /**
     * Overwrites every employee field on each call. Numbers fall back to -1 for gender and to 0
     * for the rest, so a bean whose isAdmin is null stores 0.
     */
    fun saveEmployeeInfo(bean: UserMenuBean.EmployeeVo?) {
        employeeVoBean_employeeId = getUnNullString(bean?.employeeId)
        employeeVoBean_orgUserId = getUnNullString(bean?.orgUserId)
        employeeVoBean_orgId = getUnNullString(bean?.orgId)
        employeeVoBean_employeeName = getUnNullString(bean?.employeeName)
        employeeVoBean_gender = bean?.gender ?: -1
        employeeVoBean_phoneNum = getUnNullString(bean?.phoneNum)
        employeeVoBean_joinDate = getUnNullString(bean?.joinDate)
        employeeVoBean_leavaDate = getUnNullString(bean?.leavaDate)
        employeeVoBean_jobNumber = getUnNullString(bean?.jobNumber)
        employeeVoBean_idCard = getUnNullString(bean?.idCard)
        employeeVoBean_eMail = getUnNullString(bean?.eMail)
        employeeVoBean_status = bean?.employeeStatus ?: 0
        employeeVoBean_createTime = getUnNullString(bean?.createTime)
        employeeVoBean_createUserId = getUnNullString(bean?.createUserId)
        employeeVoBean_updateTime = getUnNullString(bean?.updateTime)
        employeeVoBean_updateUserId = getUnNullString(bean?.updateUserId)
        employeeVoBean_isAdmin = bean?.isAdmin ?: 0
        employeeVoBean_employeeStatus = bean?.employeeStatus ?: 0
        employeeVoBean_headImageUrl = getUnNullString(bean?.headImageUrl)
        employeeVoBean_deptId = getUnNullString(bean?.deptId)
        employeeVoBean_deptName = getUnNullString(bean?.deptName)
        employeeVoBean_precinctId = getUnNullString(bean?.precinctId)
        employeeVoBean_precinctName = getUnNullString(bean?.precinctName)
    }


    /**
     * Writes all five dept-role Strings, using "" for any that are null.
     */
    fun saveDeptRoleInfo(bean: UserMenuBean.DeptRoleVo?) {
        deptRoleVoBean_deptId = getUnNullString(bean?.deptId)
        deptRoleVoBean_deptName = getUnNullString(bean?.deptName)
        deptRoleVoBean_parentDeptId = getUnNullString(bean?.parentDeptId)
        deptRoleVoBean_roleId = getUnNullString(bean?.roleId)
        deptRoleVoBean_roleName = getUnNullString(bean?.roleName)
    }


    /**
     * Resets the session flags and every saved bean field, mostly to the defaults declared above.
     * It then posts a LoginEvent created the same way as on login, so a subscriber can tell logout
     * apart by reading isLogin, which is already false at that point.
     */
    fun clearUser() {
        isLogin = false
        userIsReadGridMemberMsg = false
        isHaveOrgs = false
        currentOrgId = ""
        currentOrgName = ""
        currentOrgType = ""
        currentPrecinctId = ""
        currentPrecinctName = ""
        orgIsInduction = 0
        rejectStuffReason = ""
        fontSizeLevel = 1
        glqNumber = "0"

        accountUserInfo_orgUserId = ""
        accountUserInfo_token = ""
        accountUserInfo_realName = ""
        accountUserInfo_loginName = ""
        accountUserInfo_password = ""
        // Resets to 0, not the -1 that saveAccountInfo uses for a missing gender.
        accountUserInfo_gender = 0
        accountUserInfo_nativePlace = ""
        accountUserInfo_huanxinId = ""
        accountUserInfo_huanxinPassword = ""
        accountUserInfo_idCard = ""
        accountUserInfo_houseLocation = ""
        accountUserInfo_birthday = ""
        accountUserInfo_headImageUrl = ""
        accountUserInfo_createTime = ""
        accountUserInfo_selfIntroduction = ""
        accountUserInfo_status = 0

        employeeVoBean_employeeId = ""
        employeeVoBean_orgUserId = ""
        employeeVoBean_orgId = ""
        employeeVoBean_employeeName = ""
        employeeVoBean_gender = 0
        employeeVoBean_phoneNum = ""
        employeeVoBean_joinDate = ""
        employeeVoBean_leavaDate = ""
        employeeVoBean_jobNumber = ""
        employeeVoBean_idCard = ""
        employeeVoBean_eMail = ""
        employeeVoBean_status = 0
        employeeVoBean_createTime = ""
        employeeVoBean_createUserId = ""
        employeeVoBean_updateTime = ""
        employeeVoBean_updateUserId = ""
        employeeVoBean_isAdmin = 0
        employeeVoBean_employeeStatus = 0
        employeeVoBean_headImageUrl = ""
        employeeVoBean_deptId = ""
        employeeVoBean_deptName = ""
        employeeVoBean_precinctId = ""
        employeeVoBean_precinctName = ""

        deptRoleVoBean_deptId = ""
        deptRoleVoBean_deptName = ""
        deptRoleVoBean_parentDeptId = ""
        deptRoleVoBean_roleId = ""
        deptRoleVoBean_roleName = ""
        // 抛出通知
        EventBus.getDefault().post(LoginEvent())
        // Push cleanup and TtsModule.destroy run only after all fields are cleared and the event
        // has been posted.
        logoutJPush()
        TtsModule.destroy()
    }


    /**
     * Returns str unchanged when it is non-null, including an existing empty string, and "" when
     * it is null, the same as str ?: "".
     */
    private fun getUnNullString(str: String?): String {
        if (null == str) {
            return ""
        }
        return str
    }

}
