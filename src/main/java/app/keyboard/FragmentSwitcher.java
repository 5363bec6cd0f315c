/*
 * Shows fragments in one container view through a FragmentManager. showFragment places a single
 * fragment without looking at what is already there. switchFragment first applies one call to
 * every fragment the manager lists, then handles the target by whether it is already among them.
 */
package app.keyboard;

import a.l.d.FragmentManager;
import a.l.d.FragmentTransaction;

import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentSwitcher {

    /**
     * Both fields are public and mutable, so reassigning them redirects all later calls.
     */
    public FragmentManager fm;
    public int containerViewId;

    public FragmentSwitcher(FragmentManager fm, int containerViewId) {
        this.fm = fm;
        this.containerViewId = containerViewId;
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fm.i();
        transaction.b(containerViewId, fragment);
        transaction.i();
    }

    public void switchFragment(Fragment showFragment) {
        FragmentTransaction transaction = fm.i();
        // Read before any change, so the membership check below reflects the state before this
        // transaction.
        List<Fragment> fragmentList = fm.h0();
        for (Fragment f : fragmentList) {
            transaction.p(f);
        }
        // The target is added on first use, afterwards the existing instance is reused
        if (!fragmentList.contains(showFragment)) {
            transaction.b(containerViewId, showFragment);
        } else {
            transaction.u(showFragment);
        }
        transaction.j();
    }

}
