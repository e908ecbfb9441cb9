/*
 * Binds CityActivity's eight @BindView fields from the given source view and clears them again on
 * unbind. The constructor looks up each id with Utils.findRequiredViewAsType, which throws if the
 * view is missing or has another type, and names the field in the message. unbind can succeed only
 * once per binding: it drops the target reference first, so a second call finds null and throws
 * IllegalStateException.
 */
package com.renritec.passenger.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritec.passenger.R;
import com.renritec.passenger.widget.SideBar;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, so it also serves as the already-unbound
   * flag.
   */
  private CityActivity target;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    // The quoted field text in each lookup only appears in the exception message when that lookup
    // fails.
    target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchEdt'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", StickyListHeadersListView.class);
    target.mResultListView = Utils.findRequiredViewAsType(source, R.id.listview_search_result, "field 'mResultListView'", ListView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSideBar'", SideBar.class);
    target.mSideDialog = Utils.findRequiredViewAsType(source, R.id.slide_dialog, "field 'mSideDialog'", TextView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'mEmptyLl'", LinearLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    target.mEmptyImg = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'mEmptyImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // The target is read into a local before the field is nulled, so the field-clearing lines
    // below still reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdt = null;
    target.mListView = null;
    target.mResultListView = null;
    target.mSideBar = null;
    target.mSideDialog = null;
    target.mEmptyLl = null;
    target.mEmptyTv = null;
    target.mEmptyImg = null;
  }
}
