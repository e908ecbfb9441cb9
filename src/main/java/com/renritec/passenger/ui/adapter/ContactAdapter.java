/*
 * Shows contacts as rows of name and phone from a layout the caller chooses, reusing row views
 * through a tag holder.
 */
package com.renritec.passenger.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renritec.passenger.R;
import com.renritec.passenger.data.entity.ContactInfo;

import java.util.List;

public class ContactAdapter extends ArrayAdapter<ContactInfo> {

    private int resourceId;
    private Context context;
    /**
     * This is the same list handed to ArrayAdapter; getView reads it by position.
     */
    private List<ContactInfo> contacts;

    public ContactAdapter(Context context, int resource, List<ContactInfo> contacts) {
        super(context, resource, contacts);
        this.context = context;
        this.resourceId = resource;
        this.contacts = contacts;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ContactHolder holder;
        if (convertView == null) {
            // The layout given as resource must contain name_tv and phone_tv; inflating without a
            // parent means the root's layout params from the XML are not applied.
            convertView = LayoutInflater.from(context).inflate(resourceId, null);
            holder = new ContactHolder();
            holder.nameView = convertView.findViewById(R.id.name_tv);
            holder.phoneView = convertView.findViewById(R.id.phone_tv);
            convertView.setTag(holder);
        } else {
            holder = (ContactHolder) convertView.getTag();
        }

        ContactInfo contact = contacts.get(position);
        holder.nameView.setText(contact.getName());
        holder.phoneView.setText(contact.getPhone());

        return convertView;
    }

    static class ContactHolder{

        TextView nameView;

        TextView phoneView;

    }
}
