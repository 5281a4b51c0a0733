/*
 * Stand-in for the phone's contacts provider (ContactsContract), which Robolectric lacks: holds the
 * people a user picks in the contact picker (AppDriver.pick NAME NUMBER) and answers the app's
 * queries for a contact's name and its phone numbers.
 */
package com.rallarex.peltavik.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;

public class PhoneContacts extends ContentProvider {
    private final List<String[]> people = new ArrayList<>();

    /** Adds a person to the phone's contacts; returns the contact id. */
    public static long add(String name, String number) {
        ContentProvider known = ShadowContentResolver.getProvider(ContactsContract.Contacts.CONTENT_URI);
        PhoneContacts provider = known instanceof PhoneContacts ? (PhoneContacts) known
                : Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        provider.people.add(new String[]{String.valueOf(provider.people.size() + 1), name, number});
        return provider.people.size();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** contacts/ID gives _id and display_name; data/phones with contact_id=? gives data1, the number. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        boolean phones = uri.getPath().startsWith("/data/phones");
        MatrixCursor rows = new MatrixCursor(phones ? new String[]{"data1"} : new String[]{"_id", "display_name"});
        String id = phones ? (args == null ? null : args[0]) : uri.getLastPathSegment();
        for (String[] person : people) {
            if (id == null || id.equals(person[0]) || "contacts".equals(id)) {
                rows.addRow(phones ? new Object[]{person[2]} : new Object[]{person[0], person[1]});
            }
        }
        return rows;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
