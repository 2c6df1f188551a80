/*
 * Covers the rest of the watch's contact pages: renaming and deleting a contact, agreeing to a
 * follow request, and importing entries from the phone's address book. Each of these runs against
 * the in-test backend after signInWithWatch. PhoneBook is registered as the contacts provider, so
 * the import page reads four fixed entries. row forces a layout so that list children exist before
 * they are clicked. The last test builds ContactListAdapter on its own to check that a view holder
 * rebound to another contact shows that contact's own tick.
 */
package com.telvanex.xplorao2o.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexEditText;
import com.telvanex.xplorao2o.fragment.home.device.contact.ContactDetailFragment;
import com.telvanex.xplorao2o.fragment.home.device.contact.ContactListFragment;
import com.telvanex.xplorao2o.fragment.home.device.contact.ImportContactsFragment;
import com.telvanex.xplorao2o.fragment.home.device.contact.adapter.ContactListAdapter;
import com.telvanex.xplorao2o.model.sample.Contact;
import com.telvanex.xplorao2o.start.AppDriver;
import com.telvanex.xpushapi.common.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The watch's contacts page: edit and remove a contact, accept a follow request, import the phone's contacts. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WatchContactsMoreJobTest {

    /** The family tab's contacts card → the contacts page, once it shows the text. */
    static View openContacts(AppDriver app, String shown) {
        // The page fills from the backend after it opens, so openContacts waits for the given text
        // before returning the view.
        ContactsJobTest.family(app).requireView().findViewById(R.id.cvContacts).performClick();
        app.idle();
        assertTrue(app.top() instanceof ContactListFragment);
        app.waitFor(() -> AppDriver.texts(app.top().requireView()).contains(shown));
        return app.top().requireView();
    }

    static View row(View page, int list, int index) {
        RecyclerView r = page.findViewById(list);
        // A RecyclerView adds its child views only during layout, and nothing lays it out here, so
        // the list is measured and laid out at an exact 1080 by 1920 before getChildAt; without
        // this, getChildAt returns null.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
        return r.getChildAt(index);
    }

    /**
     * Presses the positive button of the latest dialog and fails if none was shown.
     */
    static void confirm(AppDriver app) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.idle();
    }

    @Test
    public void editAndRemoveAContact() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String ward = ContactsJobTest.signInWithWatch(app);
            // The contact is stored under the signed-in guardian's id and the watch's id before
            // the page opens, so the first load already holds it.
            app.backend.addContact(app.main.getMe().getId(), ward, "Grandma", "82", "1077778888");
            View list = openContacts(app, "Grandma");
            // Clicking a row opens its detail page, where the name is edited and saved.
            row(list, R.id.contactRecyclerView, 0).performClick();
            app.idle();
            assertTrue(app.top() instanceof ContactDetailFragment);
            ((TelvanexEditText) app.top().requireView().findViewById(R.id.xpName)).setText("Granny");
            app.top().requireView().findViewById(R.id.btnSave).performClick();
            app.waitFor(() -> app.top() instanceof ContactListFragment && AppDriver.texts(app.top().requireView()).contains("Granny"));

            row(app.top().requireView(), R.id.contactRecyclerView, 0).performClick();
            app.idle();
            app.top().requireView().findViewById(R.id.btnDelete).performClick();
            app.idle();
            confirm(app);
            app.waitFor(() -> app.top() instanceof ContactListFragment && !AppDriver.texts(app.top().requireView()).contains("Granny"));
            // One contact record is left after the delete, so the removal took a single record
            // from the backend.
            assertEquals(1, app.backend.records("contact").size());
        }
    }

    @Test
    public void acceptAFollowRequest() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            ContactsJobTest.signInWithWatch(app);
            String other = app.backend.addUser("grandpa@example.com", "82", "1033334444", AppUtil.getMD5("secret-2"));
            // The request names the watch by its QR code, QR7 from signInWithWatch's default.
            app.backend.requestFollow(other, "QR7");
            // The requester's email is what the page shows for the pending request.
            View list = openContacts(app, "grandpa@example.com");
            // Agree is a button inside the follower row, and it opens a confirmation dialog.
            row(list, R.id.followerRecyclerView, 0).findViewById(R.id.btnAgree).performClick();
            app.idle();
            confirm(app);
            // Accepting empties the follower list; the adapter's count is checked because an empty
            // list has no row to inspect.
            app.waitFor(() -> ((RecyclerView) app.top().requireView().findViewById(R.id.followerRecyclerView)).getAdapter().getItemCount() == 0);
            // The accepted requester now shows as the first contact row, and no followrequest
            // record remains in the backend.
            assertTrue(AppDriver.texts(row(app.top().requireView(), R.id.contactRecyclerView, 0)).contains("grandpa@example.com"));
            assertTrue(app.backend.records("followrequest").isEmpty());
        }
    }

    /** The phone's address book as the contacts provider gives it: name, number and its international form. */
    public static class PhoneBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returns the same four rows for any query. MatrixCursor.addRow needs one value per
         * projection column, so these seven-value rows fit only a seven-column projection whose
         * first three columns take the number as written, its international form and the display
         * name.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            // 010-1234-5678 is the guardian's 1012345678 with a leading 0, the entry the import
            // page leaves out.
            c.addRow(new Object[] {"010-1234-5678", "+821012345678", "Dad", null, null, null, null});
            c.addRow(new Object[] {"010-2222-3333", "+821022223333", "Uncle Bob", null, null, null, null});
            c.addRow(new Object[] {"010-8282-1234", "+821082821234", "Yuna", null, null, null, null});
            c.addRow(new Object[] {"+82 10 5555 6666", "+821055556666", "Zed", null, null, null, null});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void importPhoneContacts() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String ward = ContactsJobTest.signInWithWatch(app);
            // Registering PhoneBook under ContactsContract.AUTHORITY makes queries for that
            // authority reach it. This registration and the READ_CONTACTS grant both come before
            // the import page opens and reads the address book.
            Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
            View list = openContacts(app, "1012345678");
            list.findViewById(R.id.lvImportContacts).performClick();
            app.idle();
            assertTrue(app.top() instanceof ImportContactsFragment);
            View page = app.top().requireView();
            // the guardian's own number is on the watch already, so only the other contact is offered
            assertFalse(AppDriver.texts(page).contains("Dad"));
            // Rows 0 to 2 are the three entries left once Dad is dropped, and all three are ticked
            // before Add.
            row(page, R.id.contactRecyclerView, 0).performClick();
            // a number holding its country code's digits, and one written in groups, are imported whole
            for (int i = 1; i < 3; i++) row(page, R.id.contactRecyclerView, i).performClick();
            page.findViewById(R.id.btnAdd).performClick();
            // Imported numbers are stored without the leading 0 or the country code: 010-2222-3333
            // becomes 1022223333 and +82 10 5555 6666 becomes 1055556666. The country code is
            // stored separately as +82.
            app.waitFor(() -> app.backend.records("contact").stream().anyMatch(c -> "1022223333".equals(str(c, "phoneNumber"))));
            assertTrue(app.backend.records("contact").stream().anyMatch(c -> "1082821234".equals(str(c, "phoneNumber"))));
            assertTrue(app.backend.records("contact").stream().anyMatch(c -> "1055556666".equals(str(c, "phoneNumber"))));
            // Only the first matching record is checked for its name, owner and country code.
            JsonObject added = app.backend.records("contact").stream().filter(c -> "1022223333".equals(str(c, "phoneNumber"))).findFirst().get();
            assertEquals("Uncle Bob", str(added, "name"));
            assertEquals(ward, str(added, "uid"));
            assertEquals("+82", str(added, "countryPhoneNumber"));
        }
    }

    @Test
    public void aRecycledContactRowShowsItsOwnTick() {
        // The adapter is built directly on a themed context, so no activity or backend is
        // involved.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Telvanex);
        ContactListAdapter adapter = new ContactListAdapter(context, new ArrayList<>(List.of(
                new Contact(0, "Anna", "82", "1011112222"), new Contact(0, "Ben", "82", "1033334444"))));
        List<String> ticked = new ArrayList<>();
        // The listener adds and removes names as rows are ticked and unticked, so the final list
        // shows which contacts end up ticked.
        adapter.setItemChanged((view, position, item, checked) -> {
            if (checked) ticked.add(item.name); else ticked.remove(item.name);
        });
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        ContactListAdapter.ViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 0);
        // Ticks Anna through the holder bound to position 0.
        row.itemView.performClick();
        // the holder scrolls on to Ben, then back to Anna
        adapter.onBindViewHolder(row, 1);
        assertFalse(row.getCbSelect().isChecked());
        // Two clicks on Ben tick and then untick him, so his name is added and then removed.
        row.itemView.performClick();
        row.itemView.performClick();
        // Rebound to Anna, the holder must show her tick again even though its checkbox was last
        // unticked for Ben.
        adapter.onBindViewHolder(row, 0);
        assertTrue(row.getCbSelect().isChecked());
        // Only Anna remains: she was ticked once, while Ben was ticked and then unticked.
        assertEquals(List.of("Anna"), ticked);
    }

    static String str(JsonObject o, String key) {
        // Returns null for a missing key or a JSON null, where get would give null or getAsString
        // would throw, so the stream checks can call equals on a literal safely.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
