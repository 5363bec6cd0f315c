package com.welrirel.mine.mvp.model

import app.mvp.contract2.BindAccountModel
import app.mvp.contract2.LoginCodeModel
import app.mvp.contract2.LoginModel
import app.mvp.contract2.RegisterModel2
import app.mvp.contract2.RegisterUserModel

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
