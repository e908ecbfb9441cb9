/*
 * Injects presenters into six fragment types. Builder requires both a FragmentModule and an
 * AppComponent; initialize caches an Activity provider and keeps the AppComponent. Each inject
 * call forwards to a private helper that builds a new presenter from the AppComponent's
 * DataManager and passes it to BaseFragment_MembersInjector.injectMPresenter. Fragments therefore
 * share the DataManager but never a presenter instance.
 */
package com.renritec.passenger.di;

import android.app.Activity;

import com.quabevo.baselib.base.BaseFragment_MembersInjector;
import com.quabevo.baselib.di.module.FragmentModule;
import com.quabevo.baselib.di.module.FragmentModule_ProvideActivityFactory;
import com.renritec.passenger.presenter.AccountListPresenter;
import com.renritec.passenger.presenter.FranchiseeListPresenter;
import com.renritec.passenger.presenter.OrderCreatePresenter;
import com.renritec.passenger.presenter.RentPresenter;
import com.renritec.passenger.ui.fragment.AccountFragment;
import com.renritec.passenger.ui.fragment.AirportFragment;
import com.renritec.passenger.ui.fragment.ConfirmFragment;
import com.renritec.passenger.ui.fragment.CustomFragment;
import com.renritec.passenger.ui.fragment.ImmediatelyFragment;
import com.renritec.passenger.ui.fragment.TrainFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @Description componet代码
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Wrapped in DoubleCheck, so the Activity is resolved once, on its first get().
   */
  private Provider<Activity> activityProvider;

  private AppComponent appComponent;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The AppComponent is stored as is, so each presenter asks it for the DataManager at the moment
   * the presenter is built.
   */
  private void initialize(final Builder builder) {
    this.activityProvider =
            DoubleCheck.provider(
                    FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    this.appComponent = builder.appComponent;
  }

  /**
   * Each presenter method makes a new instance per call; checkNotNull turns a null DataManager
   * from the AppComponent into a NullPointerException with the given message.
   */
  private AccountListPresenter accountPresenter() {
    return new AccountListPresenter(Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private RentPresenter customPresenter() {
    return new RentPresenter(Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by ImmediatelyFragment, AirportFragment and TrainFragment, which all receive a
   * FranchiseeListPresenter.
   */
  private FranchiseeListPresenter orderPresenter() {
    return new FranchiseeListPresenter(Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only for ConfirmFragment.
   */
  private OrderCreatePresenter confirmPresenter() {
    return new OrderCreatePresenter(Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each public inject overload delegates to the matching private helper; the helper returns the
   * fragment, but that value is discarded here.
   */
  @Override
  public void inject(AccountFragment target) {
    injectAccountFragment(target);
  }

  @Override
  public void inject(CustomFragment target) {
    injectCustomFragment(target);
  }

  @Override
  public void inject(ImmediatelyFragment target) {
    injectImmediatelyFragment(target);
  }

  @Override
  public void inject(AirportFragment target) {
    injectAirportFragment(target);
  }

  @Override
  public void inject(TrainFragment target) {
    injectTrainFragment(target);
  }

  @Override
  public void inject(ConfirmFragment target) {
    injectConfirmFragment(target);
  }

  /**
   * Passes a fresh AccountListPresenter to injectMPresenter on the fragment.
   */
  private AccountFragment injectAccountFragment(AccountFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, accountPresenter());
    return instance;
  }

  private CustomFragment injectCustomFragment(CustomFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, customPresenter());
    return instance;
  }

  private ImmediatelyFragment injectImmediatelyFragment(ImmediatelyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, orderPresenter());
    return instance;
  }

  private AirportFragment injectAirportFragment(AirportFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, orderPresenter());
    return instance;
  }

  private TrainFragment injectTrainFragment(TrainFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, orderPresenter());
    return instance;
  }

  private ConfirmFragment injectConfirmFragment(ConfirmFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, confirmPresenter());
    return instance;
  }


  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Neither input has a default, unlike DaggerAppComponent's HttpModule; a missing one throws
     * IllegalStateException naming its class.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * The setters reject null at once through checkNotNull and return the builder for chaining.
     */
    public Builder setFragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
