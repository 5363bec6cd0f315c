/*
 * Gives fragments a shared lifecycle: it inflates the layout from getLayoutId, hands the view to
 * initView, and runs loadData through lazyLoad only once the view exists and the fragment is
 * visible. When useEventBus returns true it listens on the default EventBus from onCreate to
 * onDestroy. Login and logout events only set flags, which onResume turns into onLoginRefresh and
 * onLogOut calls and onStop clears. A connected network event or a tap on statusView reloads
 * through loadData.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import app.keyboard.PreferenceDelegate;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.zalvedor.base.bean.LogOutSuccess;
import com.zalvedor.base.bean.LoginSuccess;
import com.zalvedor.base.event.NetworkChangeEvent;
import com.zalvedor.base.widgets.MultipleStatusView;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
    // The attached context as the Kotlin subclasses read it (mContext).
    public final Context getMContext() {
        return this.context;
    }

    /**
     * Both onViewCreated and setUserVisibleHint call this, so loading happens on whichever of the
     * two comes last. Nothing here clears isDataLoaded, so loadData and onLazyLoad run through
     * this path at most once per instance.
     */
    public final void lazyLoad() {
        if (getUserVisibleHint() && this.isViewCreated && !this.isDataLoaded) {
            loadData();
            onLazyLoad();
            this.isDataLoaded = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void logOutSuccessEvent(LogOutSuccess logOutSuccess) {
        this.loggedOut = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void loginSuccessEvent(LoginSuccess loginSuccess) {
        this.loggedIn = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onNetworkChangeEvent(NetworkChangeEvent networkChangeEvent) {
        // A disconnect is ignored; only a connected event leads to a reload.
        if (networkChangeEvent.isConnected()) {
            onNetworkAvailable();
        }
    }

    public final void setLogin(boolean login) {
        // Writes through the preference delegate, passing it the isLogin property reference from
        // delegatedProperties[0].
        this.loginState.setValue(this, delegatedProperties[0], Boolean.valueOf(login));
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract void loadData();

    public void onLazyLoad() {
    }

    public void onLogOut() {
    }

    public void onLoginRefresh() {
    }

    public void onNetworkAvailable() {
        loadData();
    }

    public boolean useEventBus() {
        return true;
    }

    // Property references handed to the preference-backed delegates.
    static {
        delegatedProperties = new KProperty[]{
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseFragment.class), "isLogin", "isLogin()Z")),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseFragment.class), "hasNetwork", "getHasNetwork()Z"))};
    }

    public BaseFragment() {
        new PreferenceDelegate<>("has_network", Boolean.TRUE);
    }

    public MultipleStatusView statusView;
    public Context context;

    public View.OnClickListener getRetryClickListener() {
        return this.retryClickListener;
    }

    public boolean isViewCreated;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Null before onAttach and after onDetach, so getMContext can return null.
        this.context = context;
    }

    public boolean isDataLoaded;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getActivity();
        ARouter.getInstance().inject(this);
        // useEventBus must give the same answer here and in onDestroy, or registering and
        // unregistering fall out of step.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates with no parent, so the root is not attached here; the fragment manager adds it
        // to the container itself.
        return layoutInflater.inflate(getLayoutId(), null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    public final PreferenceDelegate<Boolean> loginState = new PreferenceDelegate<>("login", Boolean.FALSE);
    public boolean loggedIn;
    public boolean loggedOut;
    public static final KProperty[] delegatedProperties;

    public final View.OnClickListener retryClickListener = view -> loadData();

    @Override
    public void onResume() {
        // If both events arrived since the last stop, onLoginRefresh runs before onLogOut.
        if (this.loggedIn) {
            onLoginRefresh();
        }
        if (this.loggedOut) {
            onLogOut();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the flags here means each event is acted on at the next onResume only and is
        // not replayed on later ones.
        this.loggedIn = false;
        this.loggedOut = false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // This flag has to be set before lazyLoad runs, because lazyLoad returns early without it.
        this.isViewCreated = true;
        initView(view);
        lazyLoad();
        // statusView is read after initView, so a subclass must assign it there for the retry
        // click to be wired.
        MultipleStatusView statusView = this.statusView;
        if (statusView != null) {
            statusView.setOnClickListener(getRetryClickListener());
        }
    }

    public HashMap viewCache;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding does nothing. Showing before the view exists passes through lazyLoad without
        // loading and is picked up again in onViewCreated.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }
}
