package com.welrirel.mine.mvp.model

import app.mvp.contract2.AccountModel
import app.mvp.contract2.BindAccountModel
import app.mvp.contract2.CityModel
import app.mvp.contract2.ClassModel
import app.mvp.contract2.LoginCodeModel
import app.mvp.contract2.LoginModel
import app.mvp.contract2.RegisterModel2
import app.mvp.contract2.RegisterUserModel
import app.mvp.contract2.ResetPasswordModel
import app.mvp.contract2.SchoolModel
import app.mvp.contract2.SmsCodeModel
import app.mvp.contract2.StudentModel
import app.mvp.contract2.StudentModel2
import app.mvp.contract2.StudentQueryModel
import okhttp3.MultipartBody

/** Password sign-in. */
class AccountLoginModel : BaseModel(), LoginCodeModel {
    override fun loginWithCode(params: Map<String, Any>) = service.loginStudent(params)
}

/** SMS sign-in: the code, then the sign-in with it. */
class MsgLoginModel : BaseModel(), LoginModel {
    override fun sendMsgCode(params: Map<String, Any>) = service.sendMobileCode(params)
    override fun loginByTel(params: Map<String, Any>) = service.loginByTel(params)
}

/** Registration by phone and SMS code. */
class RegisterModel : BaseModel(), RegisterUserModel {
    override fun registerUser(params: Map<String, Any>) = service.registerStudent(params)
    override fun sendMsgCode(params: Map<String, Any>) = service.sendMobileCode(params)
}

/** Password reset, step 1: the SMS code and its check. */
class ForgetPwdModel : BaseModel(), RegisterModel2 {
    override fun verifyCode(telephone: String, code: String) = service.updatePwdCheckCard(telephone, code)
    override fun sendMsgCode(params: Map<String, Any>) = service.sendMobileCode(params)
}

/** Password reset, step 2: the new (salted) password for the phone. */
class SetNewPwdModel : BaseModel(), BindAccountModel {
    override fun bindAccount(password: String, telephone: String) = service.updatePassword(password, telephone)
}

/** Filling in the profile after registration. */
class FillInInformationModel : BaseModel(), StudentQueryModel {
    override fun fetchStudentInfo() = service.studentInfo
    override fun fetchStageAndLevel(schoolId: String) = service.listStages(schoolId)
    override fun saveStudentInfo(params: Map<String, Any>) = service.updateStudentInfo(params)
}

/** The classes of a school and stage. */
class ChooseClassModel : BaseModel(), ClassModel {
    override fun fetchClasses(schoolId: String, gradeId: String) = service.listClasses(schoolId, gradeId)
    override fun createClass(className: String, schoolId: String, gradeId: String) = service.addClass(schoolId, gradeId, className)
}

/** Regions and their schools. */
class SchoolListModel : BaseModel(), CityModel {
    override fun fetchCities(parentId: Int) = service.listCities(parentId)
    override fun fetchAllCities() = service.listProvinces()
    override fun fetchCitiesByProvince(provinceId: Int) = service.listDistricts(provinceId)
    override fun selectCity(cityName: String) = service.addSchool(cityName)
    override fun fetchSchools(params: Map<String, Any>) = service.listSchools(params)
}

/** Searching schools by name or region, and adding one by name. */
class SearchSchoolActivityModel : BaseModel(), SchoolModel {
    override fun querySchools(requestParams: Map<String, Any>) = service.listSchools(requestParams)
    override fun saveSchool(schoolName: String) = service.addSchool(schoolName)
}

/** Changing the password of the signed-in account. */
class ModifyPwdModel : BaseModel(), ResetPasswordModel {
    override fun resetPassword(oldPwd: String, newPwd: String) = service.updateNewPassword(oldPwd, newPwd)
}

/** Changing the phone, step 1: a code to the old phone, checked with the password. */
class ModifyPhoneStep1Model : BaseModel(), SmsCodeModel {
    override fun requestSmsCode(requestParams: Map<String, Any>) = service.sendMobileCode(requestParams)
    override fun verifySmsCode(phone: String, code: String, account: String) = service.updateMobileFirstStep(phone, code, account)
}

/** Changing the phone, step 2: a code to the new phone, which then replaces the old one. */
class ModifyPhoneStep2Model : BaseModel(), AccountModel {
    override fun requestCode(requestParams: Map<String, Any>) = service.sendMobileCode(requestParams)
    override fun checkPhoneCode(phone: String, code: String) = service.updateMobileSecondStep(phone, code)
}

/** The profile screen: the profile, its avatar and its stages. */
class PersonalInfoModel : BaseModel(), StudentModel {
    override fun uploadAvatar(file: MultipartBody.Part) = service.uploadHeadImage(file)
    override fun fetchStudentInfo() = service.studentInfo
    override fun fetchStageAndLevel(req: String) = service.listStages(req)
    override fun saveStudentInfo(params: Map<String, Any>) = service.updateStudentInfo(params)
}

/** Settings: the profile header, sign-out and the version check. */
class SettingModel : BaseModel(), StudentModel2 {
    override fun loadStudentInfo() = service.studentInfo
    override fun logout() = service.logoutStudent()
    override fun checkAppVersion(releaseNum: Int) = service.getAppVersion(releaseNum)
}
