/*
 * Keeps the user's settings and session data in one lazily created instance. Its values are read
 * and written through PreferenceDelegate objects, one per key with its default. Each getter and
 * setter passes its delegate the matching PROPERTIES entry, so the array order must stay in step
 * with the accessors. The instance is made during static initialization via the Companion, the
 * synchronized lazy and InstanceInitializer. reset clears only the login session fields.
 */
package app.module;

import app.keyboard.PreferenceDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class UserConfig
{
    public static final Companion COMPANION = new Companion(null);
    /**
     * SYNCHRONIZED mode means concurrent first reads still create exactly one UserConfig. Static
     * fields initialize in textual order, so when the instance field below forces this lazy,
     * PROPERTIES is still null. The constructor and field initializers must therefore not read
     * PROPERTIES.
     */
    public static final Lazy instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceInitializer.INSTANCE);
    // Kotlin callers read UserConfig.instance and UserConfig.getInstance(): the same single instance.
    public static final UserConfig instance = Companion.getInstance();

    /**
     * Returns the static instance fetched at class load, the same object Companion.getInstance
     * gives.
     */
    public static UserConfig getInstance() {
        return instance;
    }

    /**
     * Defaults: the agreement, upgrade and login flags start false; token, name and phone start as
     * empty strings; user id is -1; stage id is 1; the home stage choice is 0. Each key string
     * identifies its stored value.
     */
    private final PreferenceDelegate aggreeXieYi =  new PreferenceDelegate("is_agggree_xieyi", Boolean.FALSE);
    private final PreferenceDelegate upgradeApp = new PreferenceDelegate("is_upgrade_app",Boolean.FALSE);
    private final PreferenceDelegate login = new PreferenceDelegate("is_login",Boolean.FALSE);
    private final PreferenceDelegate token = new PreferenceDelegate("token","");
    private final PreferenceDelegate userId = new PreferenceDelegate("user_id",-1);
    private final PreferenceDelegate username = new PreferenceDelegate("user_name","");
    private final PreferenceDelegate userPhone = new PreferenceDelegate("user_phone","");
    private final PreferenceDelegate stageId = new PreferenceDelegate("user_stageid",1);
    private final PreferenceDelegate homeChooseStageId = new PreferenceDelegate("home_choose_stageid",0);

    /**
     * Index 0 belongs to aggreeXieYi. Every accessor uses the fixed index of its own PROPERTIES
     * entry, 0 to 8 in field order.
     */
    public final boolean isAggreeXieYi() {
        return ((Boolean) this.aggreeXieYi.getValue(this, PROPERTIES[0])).booleanValue();
    }

    public final void setAggreeXieYi(boolean value) {
        this.aggreeXieYi.setValue(this, PROPERTIES[0], value);
    }

    public final boolean isUpGradeApp() {
        return ((Boolean) this.upgradeApp.getValue(this, PROPERTIES[1])).booleanValue();
    }

    public final void setUpGradeApp(boolean value) {
        this.upgradeApp.setValue(this, PROPERTIES[1], value);
    }

   public final boolean isLogin() {
        return ((Boolean) this.login.getValue(this, PROPERTIES[2])).booleanValue();
    }
    public final void setLogin(boolean value) {
        this.login.setValue(this, PROPERTIES[2], value);
    }

    public final String getToken() {
        return (String) this.token.getValue(this, PROPERTIES[3]);
    }

    public final void setToken(String value) {
        // A null argument throws before the delegate is touched, so this setter never stores null.
        // reset stores the empty string instead.
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        token.setValue(this, PROPERTIES[3], value);
    }

    /**
     * Unboxes the delegate's value. With nothing stored yet it is the default -1, the same value
     * reset writes.
     */
    public final int getUserId() {
        return (Integer) this.userId.getValue(this, PROPERTIES[4]);
    }

    public final void setUserId(int value) {
        this.userId.setValue(this, PROPERTIES[4], value);
    }

    /**
     * This class has no setter for it, so the result is the stored value or the default 1.
     */
    public final int getStageId() {
        return ((Number) this.stageId.getValue(this, PROPERTIES[7])).intValue();
    }


    public final String getUsername() {
        return (String) this.username.getValue(this, PROPERTIES[5]);
    }
    public final void setUsername(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        username.setValue(this, PROPERTIES[5], value);
    }
    public final String getUserPhone() {
        return (String) this.userPhone.getValue(this, PROPERTIES[6]);
    }

    public final void setUserPhone(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        userPhone.setValue(this, PROPERTIES[6], value);
    }

    // Property metadata passed to the preference delegates
    public static final KProperty[] PROPERTIES = new KProperty[] {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserConfig.class), "isAggreeXieYi", "isAggreeXieYi()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserConfig.class), "isUpGradeApp", "isUpGradeApp()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserConfig.class), "isLogin", "isLogin()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserConfig.class), "token", "getToken()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserConfig.class), "userId", "getUserId()I")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserConfig.class), "username", "getUsername()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserConfig.class), "userPhone", "getUserPhone()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserConfig.class), "stageId", "getStageId()I")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserConfig.class), "homeChooseStageId", "getHomeChooseStageId()I"))
    };


    //-----------------------start 单例章节 ----------------------
    public static final class Companion
    {
        public static final KProperty[] INSTANCE_PROPERTIES = new KProperty[] {
                Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance","getInstance()Lcom/zalvedor/common/config/UserConfig;"))
        };

        public Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads the shared lazy on each call. The first call runs InstanceInitializer, and later
         * calls return that same object.
         */
        public static final UserConfig getInstance() {
            Lazy lazy = UserConfig.getInstanceLazy();
            Companion companion = UserConfig.COMPANION;
            KProperty property = INSTANCE_PROPERTIES[0];
            return (UserConfig) lazy.getValue();
        }
    }
    //-----------------------end 单例章节 ----------------------

    public UserConfig() {
    }

    /**
     * Exposes the lazy holder so Companion.getInstance can read it.
     */
    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    /**
     * Marker overload used by InstanceInitializer; it only runs the no-argument constructor.
     */
    public UserConfig(DefaultConstructorMarker marker) {
        this();
    }

    public static final class InstanceInitializer extends Lambda<UserConfig> implements Function0<UserConfig>
    {
        public static final InstanceInitializer INSTANCE = new InstanceInitializer();

        public InstanceInitializer() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final UserConfig invoke() {
            // The synchronized lazy calls this once. The new object's field initializers create
            // all nine preference delegates.
            return new UserConfig(null);
        }
    }

    /**
     * Index 8 is the last PROPERTIES entry. This value is kept apart from stageId and defaults to
     * 0 rather than 1.
     */
    public final int getHomeChooseStageId() {
        return ((Number) this.homeChooseStageId.getValue(this, PROPERTIES[8])).intValue();
    }

    public final void setHomeChooseStageId(int value) {
        this.homeChooseStageId.setValue(this, PROPERTIES[8], value);
    }

    /**
     * Clears only the session: login becomes false, token empty and user id -1. Name, phone, both
     * stage values and the agreement and upgrade flags keep what was stored.
     */
    public final void reset() {
        setLogin(false);
        setToken("");
        setUserId(-1);
    }
}
