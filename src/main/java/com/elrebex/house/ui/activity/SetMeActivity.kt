/*
 * Shows the signed-in user's profile and lets them edit it. initData fills the fields from
 * AccountManager, and the screen stays read-only until the edit button calls turnToEdit. Saving
 * posts gender, introduction, name and birthday as JSON to updateOrgUserById; on a "0" code it
 * writes the same values back to AccountManager and returns to read mode. Changing the avatar runs
 * through requestCameraPermission, PhotoSelectedDialog, onActivityResult, startPhotoZoom,
 * onActivityResult again, upLoadFile and updateHeadImage, all sharing filePath. isChangedMsg
 * records any successful update so onBackPressed can report RESULT_OK to the caller.
 */
package com.elrebex.house.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bumptech.glide.Glide
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.tbruyelle.rxpermissions3.RxPermissions
import com.elrebex.commonutils.customview.imageview.RoundImageView
import com.elrebex.commonutils.editutils.AndroidBug5497Workaround
import com.elrebex.commonutils.logcat.LoggerUtil
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.application.MApplicationInfo
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.SuccessBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.common.ConstantValue
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.utils.OssService
import com.elrebex.house.ui.chat.cache.UserCacheManager
import com.elrebex.house.ui.dialog.PhotoSelectedDialog
import com.elrebex.house.utils.utils.FileUtils

import io.reactivex.rxjava3.functions.Consumer

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class SetMeActivity : BaseActivity() {

    override fun getContentView(): Int = R.layout.activity_set_me

    /**
     * Set to true only by a successful profile save or avatar update; onBackPressed reads it to
     * choose the result code.
     */
    var isChangedMsg = false

    /**
     * Request code for the crop activity started in startPhotoZoom; onActivityResult matches it to
     * trigger the upload.
     */
    private val REQUEST_CODE_PHOTO_RESULT: Int = 200

    override fun initData() {
        AndroidBug5497Workaround.assistActivity(findViewById(R.id.activity_setme))
        findViewById<TextView>(R.id.tv_tittle).text = "个人信息"
        findViewById<TextView>(R.id.tv_save).visibility = View.GONE
        // The birthday row and the avatar start disabled, so their clicks never reach onClick
        // until turnToEdit enables them.
        findViewById<LinearLayout>(R.id.rl_setme_birth).isEnabled = false
        findViewById<RoundImageView>(R.id.me_usericon).isEnabled = false
        findViewById<EditText>(R.id.setme_nicename_tv).setText(AccountManager.getEmployeeVoBean_employeeName())
        findViewById<EditText>(R.id.setme_telnum_tv).setText(AccountManager.getAccountUserInfo_loginName())
        findViewById<EditText>(R.id.et_singnature).setText(AccountManager.getAccountUserInfo_selfIntroduction())
        findViewById<TextView>(R.id.setme_birthday_tv).text = AccountManager.getAccountUserInfo_birthday()
        Glide.with(this).asDrawable()
                .load(AccountManager.getAccountUserInfo_headImageUrl())
                .placeholder(R.drawable.ic_moren_touxiang_boy)
                .error(R.drawable.ic_moren_touxiang_boy)
                .into(findViewById(R.id.me_usericon))

        // Drives both the radio icons and the gender text from the stored value, so mGender
        // matches what is shown before any edit.
        setGender(AccountManager.getAccountUserInfo_gender());
    }

    /**
     * Only views registered in initListener arrive here.
     */
    override fun onClick(v: View?) {
       when(v?.id) {
           R.id.rl_back -> {
               onBackPressed()
           }
           R.id.rl_edit -> {
                turnToEdit()
           }
           R.id.me_usericon -> {
                requestCameraPermission()
           }
           R.id.tv_save -> {
               saveMsg()
           }
           R.id.rl_setme_birth -> {
               // The picked date only changes the label, formatted through sdf (3 May 1990 becomes
               // "1990-05-03"); saveMsg reads the label later.
               selectBirthday { date: Date ->
                   findViewById<TextView>(R.id.setme_birthday_tv).text = sdf.format(date)
               }
           }
           R.id.ll_male -> {
                setGender(0)
           }
           R.id.ll_female -> {
               setGender(1)
           }
       }
    }

    /**
     * Builds a year-month-day picker on a custom layout whose own cancel and finish buttons
     * replace the library's defaults; callback receives the chosen Date.
     */
    @SuppressLint("WrongConstant")
    fun selectBirthday(callback: (Date)->Unit) {
        var tvCancel: TextView? = null
        var tvFinish: TextView? = null
        val timePicker = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            callback(date)
        })
                .setLayoutRes(R.layout.time_picker) {
                    // These views exist only inside the layout callback, so they are captured into
                    // the outer vars for wiring after build().
                    tvCancel = it.findViewById(R.id.tv_cancel)
                    tvFinish = it.findViewById(R.id.tv_finish)
                }
                .setType(booleanArrayOf(true, true, true, false, false, false)) //分别对应年月日时分秒，默认全部显示
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .isCenterLabel(false)
                .isDialog(false)//是否以对话框形式显示
                .build()
        // The !! relies on the layout callback having run during build(); if it had not, these
        // lines would throw.
        tvCancel!!.setOnClickListener {
            timePicker.dismiss()
        }
        tvFinish!!.setOnClickListener {
            // returnData passes the current wheel selection to the OnTimeSelectListener above, so
            // the callback runs before the picker closes.
            timePicker.returnData()
            timePicker.dismiss()
        }

        timePicker.show()
    }

    /**
     * Only 0 (male) and 1 (female) are handled; any other value, e.g. 2, leaves the icons, text
     * and mGender as they were.
     */
    fun setGender(gender: Int){
        when(gender){
            0 -> {
                findViewById<ImageView>(R.id.iv_male).setImageResource(R.drawable.list_ic_staff_selected)
                findViewById<ImageView>(R.id.iv_female).setImageResource(R.drawable.list_ic_staff_normal)
                mGender = 0
                findViewById<TextView>(R.id.setme_sex_tv).text = "男"
            }
            1 -> {
                findViewById<ImageView>(R.id.iv_female).setImageResource(R.drawable.list_ic_staff_selected)
                findViewById<ImageView>(R.id.iv_male).setImageResource(R.drawable.list_ic_staff_normal)
                mGender = 1
                findViewById<TextView>(R.id.setme_sex_tv).text = "女"
            }
        }
    }

    /**
     * Gender sent by saveMsg; defaults to 0 until setGender is called.
     */
    private var mGender = 0

    /**
     * Collects the editable fields and posts them; nothing is stored locally until the server
     * answers with code "0".
     */
    private fun saveMsg() {
        val jsonObject = JSONObject()
        // A JSONException is only printed, and the request is still sent with whatever fields were
        // already put.
        try {
            jsonObject.put("orgUserId", AccountManager.getAccountUserInfo_orgUserId())
            jsonObject.put("gender", mGender)
            jsonObject.put("selfIntroduction", findViewById<EditText>(R.id.et_singnature).text.toString().trim())
            jsonObject.put("realName", findViewById<EditText>(R.id.setme_nicename_tv).text.toString().trim())
            jsonObject.put("birthday", findViewById<TextView>(R.id.setme_birthday_tv).text.toString().trim())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The request is tagged with this activity and allowed three retries; the loading dialog
        // covers it from onStart to onFinish.
        OkGo.post<SuccessBean>(APIACCOUNT.updateOrgUserById)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object : JsonCallback<SuccessBean>(SuccessBean::class.java) {
                override fun onStart(request: Request<SuccessBean, out Request<out Any, out Request<*, *>>>?) {
                    super.onStart(request)
                    createLoadingDialog()
                }

                override fun onFinish() {
                    super.onFinish()
                    dissmissLoadingDialog()
                }

                override fun onSuccess(response: Response<SuccessBean>?) {
                    // A null response or body, or any code other than "0", leaves the screen in
                    // edit mode with no message.
                    if ("0" == response?.body()?.code) {
                        isChangedMsg = true

                        AccountManager.setAccountUserInfo_gender(mGender)
                        AccountManager.setEmployeeVoBean_employeeName(findViewById<EditText>(R.id.setme_nicename_tv).text.toString().trim())
                        AccountManager.setAccountUserInfo_selfIntroduction(findViewById<EditText>(R.id.et_singnature).text.toString().trim())
                        // A birthday label of "-" is stored as an empty string, so "-" becomes ""
                        // while "1990-05-03" is kept as is.
                        AccountManager.setAccountUserInfo_birthday(if(findViewById<TextView>(R.id.setme_birthday_tv).text.toString().trim() == "-") "" else findViewById<TextView>(R.id.setme_birthday_tv).text.toString().trim())

                        // Switching back to read mode only after success means a failed save keeps
                        // the user's edits on screen.
                        turnToRead()
                    }
                }

                override fun onError(response: Response<SuccessBean>?) {
                    super.onError(response)
                    ToastUtils.normal("网络不稳定，请稍后重试")
                }
            })
    }

    /**
     * Set in requestCameraPermission and used as the camera target, the crop output and the upload
     * source.
     */
    private var filePath: String? = null

    /**
     * The dialog opens only when all three permissions are granted; if any is refused, a toast is
     * shown instead.
     */
    fun requestCameraPermission() {
        val rxPermissions = RxPermissions(this)
        rxPermissions.setLogging(true)
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(aBoolean: Boolean) {
                        if (aBoolean) {
                            // The name is the orgUserId plus ".png" in the image directory, so
                            // user 42 always reuses the same 42.png.
                            filePath = FileUtils.getImageDownPath() + "/" + AccountManager.getAccountUserInfo_orgUserId() + ".png"
                            val file = File(FileUtils.getImageDownPath())
                            // Creates the image directory if it is missing so the camera and the
                            // crop can write filePath.
                            file.mkdirs()
                            PhotoSelectedDialog.showSingleSelectDialog(this@SetMeActivity, filePath, true)
                        } else {
                            ToastUtils.normal("拒绝了权限")
                        }
                    }
                })
    }

    /**
     * Registers every view that onClick handles; a view left out here never reaches onClick.
     */
    override fun initListener() {
        addClick(this, findViewById(R.id.rl_back),
                findViewById(R.id.me_usericon),
                findViewById(R.id.rl_edit),
                findViewById(R.id.tv_save),
                findViewById(R.id.ll_male),
                findViewById(R.id.ll_female),
                findViewById(R.id.rl_setme_birth))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // REQUEST_CODE_CAMERA expects the photo to have been written to filePath;
            // REQUEST_CODE_ALBUM expects a picked image URI in data.
            if (requestCode == PhotoSelectedDialog.REQUEST_CODE_CAMERA) {
                // The camera writes to filePath, so a missing file (for example after a cancelled
                // capture) means no crop starts.
                val file = File(filePath)
                if (file.exists()) {
                    val photoUri = Uri.fromFile(file)
                    startPhotoZoom(photoUri)
                }
            } else if (requestCode == PhotoSelectedDialog.REQUEST_CODE_ALBUM) {
                // An album result without a URI is ignored.
                if (data == null || data.data == null) return
                val photoUri = data.data
                if (photoUri != null) {
                    startPhotoZoom(photoUri)
                }
            } else if (requestCode == REQUEST_CODE_PHOTO_RESULT) { //裁剪的返回
                // The cropped image has already been written to filePath by startPhotoZoom's
                // output setting, so no data is read from the intent.
                upLoadFile()
            }
        }
    }

    /**
     * Points to the same path as filePath; it is only the crop output target.
     */
    private var mCropTempFile: File? = null
    /**
     * Uploads the single image at filePath and, on success, passes its first returned URL to
     * updateHeadImage. A null filePath gives an empty list.
     */
    fun upLoadFile() {
        val imgs = java.util.ArrayList<String>()
        filePath?.let { imgs.add(it) }
        OssService(
                MApplicationInfo.oss, ConstantValue.AliOSSconfig.bucketName)
                .asyncImagesUpLoad(imgs, false, object : OssService.ImageUpLoadCallback {
                    override fun onStart() {
                        createLoadingDialog()
                    }

                    override fun onFinish() {
                        dissmissLoadingDialog()
                    }

                    override fun onSuccess(fileUrlList: java.util.ArrayList<String>?) {
                        LoggerUtil.e("文件上传完成")
                        // Only the first URL is kept, matching the single image placed in imgs.
                        headImageUrl = fileUrlList?.get(0)
                        updateHeadImage()
                    }

                    // A failed upload is logged and a toast is shown; the avatar stays
                    // unchanged.
                    override fun onError(cliecntExcepion: ClientException?, serviceException: ServiceException?) {
                        LoggerUtil.e("文件上传失败")
                        ToastUtils.normal("网络不稳定，请稍后重试")
                    }

                    override fun onProgress(currentSize: Long, totalSize: Long) {
                        // Progress is only logged; the loading dialog is the user's only visible
                        // indicator.
                        LoggerUtil.e("当前进度" + currentSize + "______" + totalSize)
                    }
                })
    }

    /**
     * Launches the system crop action for a square 150 by 150 image. Return-data is false, so the
     * result arrives as a file at filePath rather than in the returned intent.
     */
    private fun startPhotoZoom(uri: Uri?) {
        try {
            val intent = Intent("com.android.camera.action.CROP", null)
            intent.setDataAndType(uri, "image/*")
            //可裁剪
            intent.putExtra("crop", "true")
            //X,Y的比例是1:1
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)
            //输出是X,Y方向的像素
            intent.putExtra("outputX", 150)
            intent.putExtra("outputY", 150)
            intent.putExtra("scale", true)
            //不需要返回数据
            intent.putExtra("return-data", false)
            //输出的文件uri
            mCropTempFile = File(filePath)
            // Both camera and album sources are cropped into filePath, overwriting a camera photo
            // in place.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCropTempFile))
            //输出的文件格式
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            intent.putExtra("noFaceDetection", true) // no face detection
            // If no app handles the crop action, a toast is shown and no upload follows.
            startActivityForResult(intent, REQUEST_CODE_PHOTO_RESULT)
        } catch (anfe: ActivityNotFoundException) {
            ToastUtils.normal("头像设置失败")
        }
    }

    /**
     * Holds the uploaded URL between upLoadFile and updateHeadImage's success handler.
     */
    private var headImageUrl: String? = null
    /**
     * Posts only orgUserId and headImageUrl to the same endpoint saveMsg uses, so the other
     * profile fields are not sent.
     */
    fun updateHeadImage(){
        val jsonObject = JSONObject()
        try {
            jsonObject.put("orgUserId", AccountManager.getAccountUserInfo_orgUserId())
            jsonObject.put("headImageUrl", headImageUrl)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<SuccessBean>(APIACCOUNT.updateOrgUserById)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object : JsonCallback<SuccessBean>(SuccessBean::class.java) {
                override fun onStart(request: Request<SuccessBean, out Request<out Any, out Request<*, *>>>?) {
                    super.onStart(request)
                    createLoadingDialog()
                }

                override fun onFinish() {
                    super.onFinish()
                    dissmissLoadingDialog()
                }

                override fun onSuccess(response: Response<SuccessBean>?) {
                    // Any code other than "0" gives no toast and leaves the stored avatar
                    // unchanged.
                    if ("0" == response?.body()?.code) {
                        isChangedMsg = true

                        ToastUtils.normal("头像设置成功")
                        AccountManager.setAccountUserInfo_headImageUrl(headImageUrl.toString())

                        Glide.with(this@SetMeActivity).asDrawable()
                            .load(headImageUrl)
                            .placeholder(R.drawable.banner_default)
                            .error(R.drawable.banner_default)
                            .into(findViewById(R.id.me_usericon))
                        // Stores the URL in both the account info and the employee record, so
                        // readers of either see the new avatar.
                        AccountManager.setAccountUserInfo_headImageUrl(headImageUrl.toString())
                        AccountManager.setEmployeeVoBean_headImageUrl(headImageUrl.toString())


                        // The chat user cache is refreshed only when a huanxinId exists, using the
                        // name and URL just stored in AccountManager.
                        if (!TextUtils.isEmpty(AccountManager.getAccountUserInfo_huanxinId())) {
                            UserCacheManager.save(
                                AccountManager.getAccountUserInfo_orgUserId(),
                                AccountManager.getAccountUserInfo_huanxinId(),
                                AccountManager.getEmployeeVoBean_employeeName(),
                                AccountManager.getAccountUserInfo_headImageUrl())
                        }
                    }
                }

                override fun onError(response: Response<SuccessBean>?) {
                    super.onError(response)
                    ToastUtils.normal("网络不稳定，请稍后重试")
                }
            })
    }


    /**
     * Makes the introduction, avatar, birthday and gender selector editable and shows the save
     * button.
     */
    private fun turnToEdit() {
        findViewById<TextView>(R.id.tv_save).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_edit).visibility = View.GONE
        // The name field stays disabled in both modes, so saveMsg sends the name loaded in
        // initData.
        findViewById<EditText>(R.id.setme_nicename_tv).isEnabled = false
        findViewById<EditText>(R.id.et_singnature).isEnabled = true
        findViewById<RoundImageView>(R.id.me_usericon).isEnabled = true
        findViewById<LinearLayout>(R.id.rl_setme_birth).isEnabled = true

        findViewById<LinearLayout>(R.id.ll_gender_select).visibility = View.VISIBLE
        findViewById<TextView>(R.id.setme_sex_tv).visibility = View.GONE
    }

    /**
     * Reverses turnToEdit, hiding the gender selector in favour of the text set by setGender.
     */
    private fun turnToRead() {
        findViewById<TextView>(R.id.tv_save).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_edit).visibility = View.VISIBLE
        findViewById<EditText>(R.id.setme_nicename_tv).isEnabled = false
        findViewById<EditText>(R.id.et_singnature).isEnabled = false
        findViewById<RoundImageView>(R.id.me_usericon).isEnabled = false
        findViewById<LinearLayout>(R.id.rl_setme_birth).isEnabled = false

        findViewById<LinearLayout>(R.id.ll_gender_select).visibility = View.GONE
        findViewById<TextView>(R.id.setme_sex_tv).visibility = View.VISIBLE
    }

    /**
     * The activity finishes in both branches; only the result code depends on whether something
     * was saved.
     */
    override fun onBackPressed() {
        if(isChangedMsg){
            setResult(Activity.RESULT_OK)
            finish()
        } else{
            finish()
        }
    }

    /**
     * Formats picked birthdays as year-month-day, e.g. "1990-05-03"; it is a property initialised
     * at construction, so it is ready before any click.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
}
