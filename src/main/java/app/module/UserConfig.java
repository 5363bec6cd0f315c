package app.module;

import app.keyboard.PreferenceDelegate;

import c.Lazy;
import c.LazyKt;
import c.LazyThreadSafetyMode;
import c.f0.c.Function0;
import c.f0.d.DefaultConstructorMarker;
import c.f0.d.Intrinsics;
import c.f0.d.Lambda;
import c.f0.d.MutablePropertyReference1Impl;
import c.f0.d.PropertyReference1Impl;
import c.f0.d.Reflection;
import c.i0.KProperty;

public final class UserConfig
{
    public static final Companion COMPANION = new Companion(null);
    /**
     * Holds the single instance built by InstanceInitializer; SYNCHRONIZED mode lets only one
     * thread run that initializer.
     */
    public static final Lazy instanceLazy = LazyKt.a(LazyThreadSafetyMode.SYNCHRONIZED, InstanceInitializer.INSTANCE);

    /**
     * Each delegate is passed the PROPERTIES entry at a fixed index, from 0 here up to 8 for
     * homeChooseStageId. Adding or reordering a field means keeping that array and every index in
     * step.
     */
    public final PreferenceDelegate aggreeXieYi =  new PreferenceDelegate("is_agggree_xieyi", Boolean.FALSE);
    public final PreferenceDelegate upgradeApp = new PreferenceDelegate("is_agggree_xieyi",Boolean.FALSE);
    public final PreferenceDelegate login = new PreferenceDelegate("is_login",Boolean.FALSE);
    public final PreferenceDelegate token = new PreferenceDelegate("token","");
    /**
     * -1 is both the default and the value reset() writes back on logout.
     */
    public final PreferenceDelegate userId = new PreferenceDelegate("user_id",-1);
    public final PreferenceDelegate username = new PreferenceDelegate("user_name","");
    public final PreferenceDelegate userPhone = new PreferenceDelegate("user_phone","");
    /**
     * The stage defaults differ: stageId starts at 1, homeChooseStageId at 0.
     */
    public final PreferenceDelegate stageId = new PreferenceDelegate("user_stageid",1);
    public final PreferenceDelegate homeChooseStageId = new PreferenceDelegate("home_choose_stageid",0);

    public final boolean isAggreeXieYi() {
        // The cast expects the delegate to hand back a Boolean. A value of any other type fails
        // here with ClassCastException.
        return ((Boolean) this.aggreeXieYi.e(this, PROPERTIES[0])).booleanValue();
    }

    public final void setAggreeXieYi(boolean value) {
        this.aggreeXieYi.h(this, PROPERTIES[0], value);
    }

    public final boolean isUpGradeApp() {
        return ((Boolean) this.upgradeApp.e(this, PROPERTIES[1])).booleanValue();
    }

    public final void setUpGradeApp(boolean value) {
        this.upgradeApp.h(this, PROPERTIES[1], value);
    }

   public final boolean isLogin() {
        return ((Boolean) this.login.e(this, PROPERTIES[2])).booleanValue();
    }
    public final void setLogin(boolean value) {
        this.login.h(this, PROPERTIES[2], value);
    }

    public final String getToken() {
        return (String) this.token.e(this, PROPERTIES[3]);
    }

    public final void setToken(String value) {
        Intrinsics.d(value, "<set-?>");
        token.h(this, PROPERTIES[3], value);
    }

    /**
     * userId has only a setter, yet PROPERTIES[4] still names a getUserId accessor for the
     * delegate.
     */
    public final void setUserId(int value) {
        this.userId.h(this, PROPERTIES[4], value);
    }

    public final int getStageId() {
        // Any Number the delegate returns is narrowed with intValue().
        return ((Number) this.stageId.e(this, PROPERTIES[7])).intValue();
    }


    public final String getUsername() {
        return (String) this.username.e(this, PROPERTIES[5]);
    }
    public final void setUsername(String value) {
        Intrinsics.d(value, "<set-?>");
        username.h(this, PROPERTIES[5], value);
    }
    public final String getUserPhone() {
        return (String) this.userPhone.e(this, PROPERTIES[6]);
    }

    public final void setUserPhone(String value) {
        Intrinsics.d(value, "<set-?>");
        userPhone.h(this, PROPERTIES[6], value);
    }

    // Property metadata passed to the preference delegates
    public static final KProperty[] PROPERTIES = new KProperty[] {
            Reflection.d(new MutablePropertyReference1Impl(Reflection.b(UserConfig.class), "isAggreeXieYi", "isAggreeXieYi()Z")),
            Reflection.d(new MutablePropertyReference1Impl(Reflection.b(UserConfig.class), "isUpGradeApp", "isUpGradeApp()Z")),
            Reflection.d(new MutablePropertyReference1Impl(Reflection.b(UserConfig.class), "isLogin", "isLogin()Z")),
            Reflection.d(new MutablePropertyReference1Impl(Reflection.b(UserConfig.class), "token", "getToken()Ljava/lang/String;")),
            Reflection.d(new MutablePropertyReference1Impl(Reflection.b(UserConfig.class), "userId", "getUserId()I")),
            Reflection.d(new MutablePropertyReference1Impl(Reflection.b(UserConfig.class), "username", "getUsername()Ljava/lang/String;")),
            Reflection.d(new MutablePropertyReference1Impl(Reflection.b(UserConfig.class), "userPhone", "getUserPhone()Ljava/lang/String;")),
            Reflection.d(new MutablePropertyReference1Impl(Reflection.b(UserConfig.class), "stageId", "getStageId()I")),
            Reflection.d(new MutablePropertyReference1Impl(Reflection.b(UserConfig.class), "homeChooseStageId", "getHomeChooseStageId()I"))
    };


    //-----------------------start 单例章节 ----------------------
    public static final class Companion
    {
        public static final KProperty[] INSTANCE_PROPERTIES = new KProperty[] {
                Reflection.f(new PropertyReference1Impl(Reflection.b(Companion.class), "instance","getInstance()Lcom/zalvedor/common/config/UserConfig;"))
        };

        public Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Every call returns the same instance, and only the first call runs InstanceInitializer.
         */
        public final UserConfig getInstance() {
            Lazy lazy = UserConfig.getInstanceLazy();
            Companion companion = UserConfig.COMPANION;
            KProperty property = INSTANCE_PROPERTIES[0];
            return (UserConfig) lazy.getValue();
        }
    }
    //-----------------------end 单例章节 ----------------------

    public UserConfig() {
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    public UserConfig(DefaultConstructorMarker marker) {
        this();
    }

    public static final class InstanceInitializer extends Lambda<UserConfig> implements Function0<UserConfig>
    {
        public static final InstanceInitializer INSTANCE = new InstanceInitializer();

        public InstanceInitializer() {
            super(0);
        }

        @Override // c.f0.c.Function0
        public final UserConfig invoke() {
            return new UserConfig(null);
        }
    }

    public final int getHomeChooseStageId() {
        return ((Number) this.homeChooseStageId.e(this, PROPERTIES[8])).intValue();
    }

    public final void setHomeChooseStageId(int value) {
        this.homeChooseStageId.h(this, PROPERTIES[8], value);
    }

    /**
     * Clears only the login flag, token and user id. Name, phone, both stage ids and the agreement
     * flag keep their values.
     */
    public final void reset() {
        setLogin(false);
        setToken("");
        setUserId(-1);
    }
}
