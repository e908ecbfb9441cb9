/*
 * Lets the user view, type or pick an emergency contact's name and mobile number, and sends them
 * to the presenter. On start it asks the presenter for the stored contact. showEmergencyContact
 * fills the fields and sets isEdit, which only changes the toast that showContactSaved shows
 * before finishing. submitContact checks the phone, then the name, before calling addContact with
 * a "mobile" and "name" map. When launched with the tag "main", the back arrow is hidden and
 * onKeyDown swallows the back key with a toast. getPhone opens the system contact picker, and
 * onActivityResult copies the picked contact's name and first phone number into the fields.
 */
package com.renritec.passenger.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renritec.passenger.R;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.data.entity.EmergencyContactInfo;
import com.renritec.passenger.contract.EmergencyContactContract;
import com.renritec.passenger.presenter.ContactPresenter;
import com.renritec.passenger.util.CommonUtils;
import com.renritec.passenger.widget.ClearEditText;

import java.util.HashMap;

public class EmergencyContactActivity extends RootActivity<ContactPresenter> implements EmergencyContactContract.View2 {

    @BindView(R.id.nav_left_rl)
    RelativeLayout mNavLeftRl;
    @BindView(R.id.nav_left_iv)
    ImageView mImgNavLeft;
    @BindView(R.id.nav_title_tv)
    TextView mNavTitleTv;
    @BindView(R.id.name_edit)
    ClearEditText mNameEdit;
    @BindView(R.id.phone_edit)
    ClearEditText mPhoneEdit;
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;
    /**
     * Holds the "tag" extra; only the value "main" changes behaviour.
     */
    private String entryTag;
    private boolean isEdit;

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_contact;
    }

    @Override
    protected void initEventAndData() {
        mImgNavLeft.setImageResource(R.mipmap.nav_back);
        mNavTitleTv.setText(getString(R.string.emergency_contact_person));
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitContact();
            }
        });

        entryTag = getIntent().getStringExtra("tag");
        // Putting the constant first keeps the comparison false, without an exception, when no tag
        // extra was passed.
        if ("main".equals(entryTag)) {
            mNavLeftRl.setVisibility(View.INVISIBLE);
        }
        // The stored contact, if any, arrives in showEmergencyContact.
        loadContact();
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    private void loadContact() {
        mPresenter.loadContactInfo();
    }

    @Override
    public void showEmergencyContact(EmergencyContactInfo emergencyInfo) {
        if (emergencyInfo != null) {
            // isEdit only decides which success message showContactSaved shows.
            isEdit = true;
            mNameEdit.setText(emergencyInfo.getEmergencyContactName());
            mPhoneEdit.setText(emergencyInfo.getEmergencyContactMobile());
        }
    }

    @Override
    public void showContactSaved() {
        // Shows the edit or add message depending on isEdit, then finishes in both cases.
        if (isEdit) {
            showToast("修改成功");
        } else {
            showToast("添加成功");
        }
        finish();
    }

    private void submitContact() {
        // The phone is checked first, so when both fields are wrong only the phone message
        // appears.
        if (!CommonUtils.isValidPhone(mPhoneEdit.getText().toString())) {
            showToast(getString(R.string.input_right_phone_tip));
            return;
        }
        if (TextUtils.isEmpty(mNameEdit.getText().toString())) {
            showToast("请输入名字");
            return;
        }
        // Both values are read again from the fields, as typed, with no trimming.
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mPhoneEdit.getText().toString());
        map.put("name", mNameEdit.getText().toString());
        mPresenter.addContact(map);
    }

    public void getPhone(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // Request code 1 is what onActivityResult matches to handle the picked contact.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // A cancelled pick returns a non-OK code and leaves the fields as they were.
                if (resultCode == RESULT_OK) {
                    fillFromPickedContact(data);
                }
                break;
        }
    }

    private void fillFromPickedContact(Intent data) {
        if (data == null) {
            return;
        }
        // Any exception from the contact queries is logged, and the fields keep whatever they held
        // at that point.
        try {
            Uri contactUri = data.getData();
            if (contactUri == null) {
                return;
            }
            String[] items = queryContactFields(contactUri);
            if (items != null && items.length == 2) {
                mNameEdit.setText(items[0]);
                // Spaces are stripped from the number, so "138 0000 0000" becomes "13800000000".
                // An empty or missing number leaves the phone field untouched, while the name is
                // still replaced.
                if (!TextUtils.isEmpty(items[1])) {
                    mPhoneEdit.setText(items[1].replace(" ", ""));
                }
            }
        } catch (Exception e) {
            Log.e("hym", e.toString());
        }
    }

    private String[] queryContactFields(Uri contactUri) {
        // Index 0 holds the display name; index 1 holds the first phone number, or null.
        String[] temp = new String[2];
        ContentResolver cr = getContentResolver();
        Cursor cc = cr.query(contactUri, null, null, null, null);
        if (cc == null) {
            return null;
        }
        // Reads the picked contact's first row; its _ID then selects that contact's rows in the
        // phone data table.
        cc.moveToFirst();
        temp[0] = cc.getString(cc.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        String contactId = cc.getString(cc.getColumnIndex(ContactsContract.Contacts._ID));
        // Only the first matching phone row is read, so a contact with several numbers gives the
        // one that comes first in cursor order.
        Cursor cp = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);
        if (cp != null) {
            // A contact without a phone row keeps a null number.
            if (cp.moveToFirst()) {
                temp[1] = cp.getString(cp.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            cp.close();
        }
        cc.close();
        return temp;
    }

    /**
     * 监听整个Activity
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed only on its down event and only while the nav-left view is not
        // visible, as after a "main" entry; every other key event goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && mNavLeftRl.getVisibility() != View.VISIBLE) {
            showToast("不填，无法下单哦~");
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
