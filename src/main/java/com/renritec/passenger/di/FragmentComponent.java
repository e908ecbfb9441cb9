/*
 * Dagger component contract under @FragmentScope that depends on AppComponent for the DataManager
 * and uses FragmentModule. Its one inject overload per fragment type is implemented by
 * DaggerFragmentComponent.
 */
package com.renritec.passenger.di;

import com.quabevo.baselib.di.module.FragmentModule;
import com.quabevo.baselib.di.scope.FragmentScope;
import com.renritec.passenger.ui.fragment.AccountFragment;
import com.renritec.passenger.ui.fragment.AirportFragment;
import com.renritec.passenger.ui.fragment.ConfirmFragment;
import com.renritec.passenger.ui.fragment.CustomFragment;
import com.renritec.passenger.ui.fragment.ImmediatelyFragment;
import com.renritec.passenger.ui.fragment.TrainFragment;

import dagger.Component;

/**
 * @Description componet<br>
 *     componet注解
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Adding a fragment type needs a new overload here and a matching injector method in
     * DaggerFragmentComponent.
     */
    void inject(AccountFragment fragment);

    void inject(CustomFragment fragment);

    void inject(ImmediatelyFragment fragment);

    void inject(AirportFragment fragment);

    void inject(TrainFragment fragment);

    void inject(ConfirmFragment fragment);
}
