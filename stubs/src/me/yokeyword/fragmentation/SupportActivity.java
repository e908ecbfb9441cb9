// Stand-in for the Fragmentation library's SupportActivity (1.x): loads, finds and switches
// fragments with the support FragmentManager; each fragment is tagged with its class name.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class SupportActivity extends FragmentActivity {

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadMultipleRootFragment(containerId, 0, toFragment);
    }

    /** Adds all fragments to the container and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commitNow();
    }

    /** Shows the fragment and hides the others in its container. */
    public void showHideFragment(ISupportFragment showFragment) {
        Fragment show = (Fragment) showFragment;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show(show);
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != show && fragment.getId() == show.getId()) {
                ft.hide(fragment);
            }
        }
        ft.commitNow();
    }
}
