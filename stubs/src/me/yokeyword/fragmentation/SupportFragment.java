// Stand-in for the Fragmentation library's SupportFragment (1.x): a support Fragment that keeps
// its host activity in _mActivity.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }
}
