/*
 * Both ways of choosing a passenger end in returnPassenger. The caller therefore always receives
 * the same two extras with RESULT_OK, and this page closes. Saved contacts come from the
 * DataManager once, at start. The phone-input route writes to that store before returning, so the
 * new or renamed contact shows up next time this page opens. A cancelled phone input leaves this
 * page open and saves nothing.
 */
package com.renritec.passenger.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.quabevo.baselib.base.SimpleActivity;
import com.renritec.passenger.R;
import com.renritec.passenger.app.MyApplication;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.ContactInfo;
import com.renritec.passenger.ui.adapter.ContactAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 更换乘车人：列出本地保存的联系人，点一个即返回；新增的乘车人经 OrderInputActivity（type=phone，
 * 按手机号向服务器查姓名）录入，保存到本地后返回。结果为 "phone" 和 "name"。
 */
public class ChangePassengerActivity extends SimpleActivity {

    /**
     * Request code checked in onActivityResult so that only the phone-input result is handled.
     */
    private static final int REQUEST_INPUT_PHONE = 1;

    private DataManager dataManager;
    /**
     * Backs the adapter and is filled once in initEventAndData, so a list position maps straight
     * to an entry here.
     */
    private List<ContactInfo> contacts = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_passenger;
    }

    @Override
    protected void initEventAndData() {
        ((TextView) findViewById(R.id.nav_title_tv)).setText(getString(R.string.change_passenger_title));
        dataManager = MyApplication.getInstance().getDataManager();
        contacts.addAll(dataManager.queryContactList());

        ListView contactList = findViewById(R.id.contact_lv);
        contactList.setAdapter(new ContactAdapter(this, R.layout.activity_contact_item_view, contacts));
        contactList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes contacts directly because the adapter was built over this same
                // list.
                ContactInfo contact = contacts.get(position);
                returnPassenger(contact.getPhone(), contact.getName());
            }
        });
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChangePassengerActivity.this, OrderInputActivity.class);
                intent.putExtra("type", "phone");
                startActivityForResult(intent, REQUEST_INPUT_PHONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any resultCode other than RESULT_OK, or another request code, skips saving and
        // returning.
        if (resultCode == RESULT_OK && requestCode == REQUEST_INPUT_PHONE) {
            String phone = data.getStringExtra("phone");
            String name = data.getStringExtra("name");
            // 手机号是本地联系人表的主键：已有的更新姓名，没有的新增
            ContactInfo contact = new ContactInfo(phone, name);
            if (dataManager.queryContactById(phone) != null) {
                dataManager.updateContactInfo(contact);
            } else {
                dataManager.insertContactInfo(contact);
            }
            returnPassenger(phone, name);
        }
    }

    /**
     * Uses the same "phone" and "name" keys for both paths, sets RESULT_OK and finishes this page.
     */
    private void returnPassenger(String phone, String name) {
        Intent data = new Intent();
        data.putExtra("phone", phone);
        data.putExtra("name", name);
        setResult(RESULT_OK, data);
        finish();
    }
}
