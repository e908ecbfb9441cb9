package com.renritec.passenger.contract;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.data.entity.EmergencyContactInfo;

import java.util.HashMap;

/**
 * Emergency contact contract. The view shows one contact per call and has a separate call for a
 * saved contact.
 */
public interface EmergencyContactContract {
    interface Presenter extends BasePresenter {

        void addContact(HashMap<String, String> map);

        void loadContactInfo();
    }

    interface View2 extends BaseView {

        void showContactSaved();

        void showEmergencyContact(EmergencyContactInfo contact);
    }
}
