/*
 * Drives MainActivity as a user would, through Robolectric, with a fresh activity and a DbManager
 * opened on it before each test. Tests seed rows straight through insertData, then open a screen
 * by its menu position: 0 home, 1 list, 2 form, 3 view all. They then click and type, and check
 * the outcome through the table, read back with getAllData, and through the list's visible rows.
 * Each menu pick or click is followed by idle(), so the queued fragment transaction or UI work
 * runs before anything is asserted.
 */
package com.elrabex.myapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Each job of the app, used from MainActivity as a user would: menu, buttons, typed fields. */
@RunWith(RobolectricTestRunner.class)
public class ChildRecordsTest {
    /** The form's fields, in the order insertData takes them. */
    private static final int[] FIELDS = {R.id.editTextChildName, R.id.editTextChildAge,
            R.id.editTextDob, R.id.editTextChildHeight, R.id.editTextChildWeight,
            R.id.editTextAddress, R.id.editTextParentName, R.id.editTextPhone, R.id.editTextCity,
            R.id.editTextState, R.id.editTextCountry};
    /** The table's columns in that same order. */
    private static final String[] COLUMNS = {DbManager.COLUMN_CHILD_NAME,
            DbManager.COLUMN_CHILD_AGE, DbManager.COLUMN_CHILD_DOB, DbManager.COLUMN_CHILD_HEIGHT,
            DbManager.COLUMN_CHILD_WEIGHT, DbManager.COLUMN_ADRESS, DbManager.COLUMN_PARENTSNAME,
            DbManager.COLUMN_PHONENO, DbManager.COLUMN_CITY, DbManager.COLUMN_STATE,
            DbManager.COLUMN_COUNTRY};
    /**
     * The default record. named() swaps only the name, so expected rows and the view-all message
     * both follow from these eleven values.
     */
    private static final List<String> ANN = Arrays.asList("Ann", "5", "2020-01-02", "110", "18",
            "1 Main St", "Bob", "555", "Springfield", "IL", "USA");

    private MainActivity activity;
    private DbManager db;

    @Before
    public void start() {
        // setup() runs onCreate with no saved state, so HomeFragment is already in the container
        // when each test starts.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        db = new DbManager(activity).open();
    }

    @Test
    public void startsOnHomeAndMenuReachesEachScreen() {
        assertTrue(screen() instanceof HomeFragment);
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertEquals(4, menu.size());
        Class<?>[] screens = {HomeFragment.class, CrudView.class, CrudActivity.class, ViewAll.class};
        // Walks from 3 down to 0, so every step replaces a different screen, and the last step
        // reaches home through the switch's default branch.
        for (int position = 3; position >= 0; position--) {
            assertTrue(activity.onOptionsItemSelected(menu.getItem(position)));
            idle();
            assertEquals(screens[position], screen().getClass());
        }
    }

    @Test
    public void addInsertsARowPerSaveWithEveryField() {
        open(2);
        for (int i = 0; i < FIELDS.length; i++)
            field(FIELDS[i]).setText(ANN.get(i));
        click(R.id.buttonSave);
        assertEquals("Data Saved/Updated Successfully", ShadowToast.getTextOfLatestToast());
        // Saving a second time from the same form must insert another row (id 2) rather than
        // update the first one.
        click(R.id.buttonSave);
        assertEquals(Arrays.asList(withId("1", ANN), withId("2", ANN)), rows());
    }

    @Test
    public void listShowsIdAndNameOfEachRecord() {
        add("Ann");
        add("Ben");
        open(1);
        assertEquals(Arrays.asList("1 Ann", "2 Ben"), listRows());
    }

    @Test
    public void editFillsTheFormAndUpdatesThatRow() {
        add("Ann");
        // Every value differs from Ann's except the country, so a column landing in the wrong
        // field would change the comparison.
        add(Arrays.asList("Ben", "7", "2018-03-04", "120", "22", "2 Oak Rd", "Cy", "556", "Dover",
                "DE", "USA"));
        open(1);
        row(1).findViewById(R.id.edit).performClick();
        idle();
        assertTrue(screen() instanceof CrudActivity);
        List<String> shown = new ArrayList<>();
        for (int id : FIELDS)
            shown.add(field(id).getText().toString());
        // subList(1, 12) drops the id, leaving the eleven columns in FIELDS order to match the
        // form's fields.
        assertEquals(rows().get(1).subList(1, 12), shown);

        field(R.id.editTextChildAge).setText("8");
        click(R.id.buttonSave);
        // Only Ben's age changes and Ann's row stays the same, so the save updated row 2 alone.
        assertEquals(Arrays.asList(withId("1", named("Ann")), Arrays.asList("2", "Ben", "8",
                "2018-03-04", "120", "22", "2 Oak Rd", "Cy", "556", "Dover", "DE", "USA")), rows());
    }

    @Test
    public void deleteRemovesTheTappedRowFromTableAndList() {
        add("Ann");
        add("Ben");
        add("Cid");
        open(1);
        row(0).findViewById(R.id.delete).performClick();
        idle();
        assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
        // Ids are not renumbered after a delete: the remaining rows keep 2 and 3.
        assertEquals(Arrays.asList("2 Ben", "3 Cid"), listRows());
        // The row that moved up must delete itself, not the record now below it.
        row(0).findViewById(R.id.delete).performClick();
        idle();
        assertEquals(Arrays.asList("3 Cid"), listRows());
        assertEquals(Arrays.asList(withId("3", named("Cid"))), rows());
    }

    @Test
    public void viewAllShowsEveryFieldUnderItsLabelOrNothingFound() {
        open(3);
        click(R.id.buttonViewAll);
        // With an empty table, the button shows an error dialog instead of data.
        assertDialog("Error", "Nothing found");

        add("Ann");
        click(R.id.buttonViewAll);
        // The labels follow the table's column order, with parent name (column 6) before address
        // (column 7). Only the first four values end in a single newline; the rest end in two.
        assertDialog("Data", "Id :1\nchildName :Ann\nChildAge :5\nChildDob :2020-01-02\n\n"
                + "ChildHeight :110\n\nChildWeight :18\n\nChildParentsname :Bob\n\n"
                + "ChildAddress :1 Main St\n\nChildPhoneno :555\n\nChildcity :Springfield\n\n"
                + "Childstate :IL\n\nChildcountry :USA\n\n");
    }

    @Test
    public void getAllChildDataReturnsEachRowsIdAndName() {
        add("Ann");
        add("Ben");
        List<ChildModel> children = db.getAllChildData();
        assertEquals(2, children.size());
        assertEquals(1, children.get(0).getChildId());
        assertEquals("Ann", children.get(0).getChildName());
        assertEquals(2, children.get(1).getChildId());
        assertEquals("Ben", children.get(1).getChildName());
    }

    private void add(String name) {
        add(named(name));
    }

    /**
     * insertData takes its eleven values in the same order as FIELDS and COLUMNS.
     */
    private void add(List<String> values) {
        db.insertData(values.get(0), values.get(1), values.get(2), values.get(3), values.get(4),
                values.get(5), values.get(6), values.get(7), values.get(8), values.get(9),
                values.get(10));
    }

    private static List<String> named(String name) {
        // A copy is made because Arrays.asList supports set, so writing into ANN itself would
        // alter the constant for later tests.
        List<String> values = new ArrayList<>(ANN);
        values.set(0, name);
        return values;
    }

    private static List<String> withId(String id, List<String> values) {
        List<String> row = new ArrayList<>();
        row.add(id);
        row.addAll(values);
        return row;
    }

    /** Every table row as its ID followed by the columns in the form's order. */
    private List<List<String>> rows() {
        List<List<String>> rows = new ArrayList<>();
        Cursor cursor = db.getAllData();
        while (cursor.moveToNext()) {
            List<String> row = new ArrayList<>();
            // Columns are looked up by name, so the result does not depend on the order of the
            // select's columns.
            row.add(cursor.getString(cursor.getColumnIndexOrThrow(DbManager.COLUMN_ID)));
            for (String column : COLUMNS)
                row.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
            rows.add(row);
        }
        // The cursor is closed here because it is not used after the loop.
        cursor.close();
        return rows;
    }

    private void open(int position) {
        // This works because onCreateOptionsMenu uses each item's position as its id, so position
        // 2 clicks the form's item.
        assertTrue(shadowOf(activity).clickMenuItem(position));
        idle();
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private View row(int index) {
        // The index counts the list's child views on screen, which with only a few rows are all of
        // them, in order.
        return ((RecyclerView) activity.findViewById(R.id.childList)).getChildAt(index);
    }

    /** The list's rows on screen, each as "id name". */
    private List<String> listRows() {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.childList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.childId)).getText() + " "
                    + ((TextView) row.findViewById(R.id.childName)).getText());
        }
        return rows;
    }

    private static void assertDialog(String title, String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle());
        assertEquals(message, shadowOf(dialog).getMessage());
    }

    private static void idle() {
        // A fragment commit is posted, not run at once. Without this, screen() and findViewById
        // would still see the previous screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
