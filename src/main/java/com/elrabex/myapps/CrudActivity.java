/*
 * Fragment form for one child record. It opens its own DbManager when the view is built and fills
 * the fields from the arguments Bundle when one is given. It then wires the Save button so that a
 * filled hidden id updates that row, while an empty id inserts a new one. The database stays open
 * until onDestroyView closes it, so every click handler relies on the view still being alive. The
 * Bundle keys written by the list adapter are read back here, and a key renamed on one side only
 * would leave that field blank. Results of each write show as a Toast, and full listings show in
 * an AlertDialog.
 */
package com.elrabex.myapps;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class CrudActivity extends Fragment {
    /**
     * One field per column the form edits. editTextId carries the row id from the arguments to the
     * save handler even though it is hidden.
     */
    EditText editTextId, editname, editage, editdob, editheight, editweight, editaddress, editparentname, editphonenumber, editcity, editstate, editcountry;
    TextView textViewId;
    DbManager myDb;
    Button btnAddData, btnviewAll, btnviewSave, btnDelete;

    public CrudActivity() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_crud, container, false);

        // Opened here and closed in onDestroyView, so the connection lives exactly as long as the
        // fragment's view, and every handler below uses it.
        myDb = new DbManager(getContext());
        myDb.open();
        // Null when no arguments were set; then the form starts empty and Save inserts.
        Bundle bundle = this.getArguments();
        textViewId = (TextView)view.findViewById(R.id.textViewId);
        editTextId = (EditText) view.findViewById(R.id.editTextId);
        editname = (EditText) view.findViewById(R.id.editTextChildName);
        editage = (EditText) view.findViewById(R.id.editTextChildAge);
        editdob = (EditText) view.findViewById(R.id.editTextDob);
        editheight = (EditText) view.findViewById(R.id.editTextChildHeight);
        editweight = (EditText) view.findViewById(R.id.editTextChildWeight);
        editaddress = (EditText) view.findViewById(R.id.editTextAddress);
        editparentname = (EditText) view.findViewById(R.id.editTextParentName);
        editphonenumber = (EditText) view.findViewById(R.id.editTextPhone);
        editcity = (EditText) view.findViewById(R.id.editTextCity);
        editstate = (EditText) view.findViewById(R.id.editTextState);
        editcountry = (EditText) view.findViewById(R.id.editTextCountry);
        btnviewSave = (Button) view.findViewById(R.id.buttonSave);
        // Keys must match those the adapter's edit handler puts. For example, editing the child
        // with id 5 puts "5" under childId, which later sends Save down the update path.
        if(bundle != null){
            editTextId.setText(bundle.getString("childId"));
            editname.setText(bundle.getString("childName"));
            editage.setText(bundle.getString("childAge"));
            editdob.setText(bundle.getString("childDob"));
            editheight.setText(bundle.getString("childHeight"));
            editweight.setText(bundle.getString("childWeight"));
            editaddress.setText(bundle.getString("childAddress"));
            editparentname.setText(bundle.getString("childParentName"));
            editphonenumber.setText(bundle.getString("childPhone"));
            editcity.setText(bundle.getString("childCity"));
            editstate.setText(bundle.getString("childState"));
            editcountry.setText(bundle.getString("childCountry"));
        }
        // The id stays in the form only as state for saveData, and hiding both views keeps the key
        // out of the user's reach.
        editTextId.setVisibility(View.GONE);
        textViewId.setVisibility(View.GONE);
        // Must run after btnviewSave is found, because it attaches the listener to that button.
        saveData();
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the helper opened in onCreateView, so listeners built earlier must not touch myDb
        // after this.
        myDb.close();
    }

    /**
     * Attaches a listener that deletes the row whose id is in the hidden field. btnDelete must be
     * assigned before this is called.
     */
    public void DeleteData() {
       btnDelete.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // deleteData returns the count of removed rows, so an empty or unknown id
                        // matches none and yields 0.
                        Integer deletedRows = myDb.deleteData(editTextId.getText().toString());
                        if(deletedRows > 0)
                            Toast.makeText(getActivity(),"Data Deleted", Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(getActivity(),"Data not Deleted", Toast.LENGTH_LONG).show();
                    }
                }
        );
    }

    /**
     * Attaches the Save listener. The handler reads every field at click time, so edits made after
     * onCreateView are what get written.
     */
    public void saveData() {
        btnviewSave.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // An existing id means the record is updated, otherwise a new one is inserted
                            boolean isSaved = false;
                            // For example, id "7" calls updateData with "7" first, while an empty
                            // id goes to insertData, which writes no ID of its own.
                            if(editTextId.getText().toString() != null && !editTextId.getText().toString().equals("")) {
                                isSaved = myDb.updateData(editTextId.getText().toString(),
                                        editname.getText().toString(),
                                        editage.getText().toString(),
                                        editdob.getText().toString(),
                                        editheight.getText().toString(),
                                        editweight.getText().toString(),
                                        editaddress.getText().toString(),
                                        editparentname.getText().toString(),
                                        editphonenumber.getText().toString(),
                                        editcity.getText().toString(),
                                        editstate.getText().toString(),
                                        editcountry.getText().toString());
                            } else {
                                isSaved = myDb.insertData(editname.getText().toString(),
                                        editage.getText().toString(),
                                        editdob.getText().toString(),
                                        editheight.getText().toString(),
                                        editweight.getText().toString(),
                                        editaddress.getText().toString(),
                                        editparentname.getText().toString(),
                                        editphonenumber.getText().toString(),
                                        editcity.getText().toString(),
                                        editstate.getText().toString(),
                                        editcountry.getText().toString());
                            }

                            // updateData returns true in every case, so after an update this shows
                            // the success message; only the insert path can reach the other toast.
                            if (isSaved == true)
                                Toast.makeText(getActivity(), "Data Saved/Updated Successfully", Toast.LENGTH_LONG).show();
                            else
                                Toast.makeText(getActivity(), "Data not Updated", Toast.LENGTH_LONG).show();

                    }
                }
        );
    }

    /**
     * Attaches a listener that always inserts and ignores the hidden id. btnAddData must be
     * assigned first.
     */
    public void AddData() {
        btnAddData.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isInserted = myDb.insertData(editname.getText().toString(),
                                editage.getText().toString(),
                                editdob.getText().toString(),
                                editheight.getText().toString(),
                                editweight.getText().toString(),
                                editaddress.getText().toString(),
                                editparentname.getText().toString(),
                                editphonenumber.getText().toString(),
                                editcity.getText().toString(),
                                editstate.getText().toString(),
                                editcountry.getText().toString()

                        );
                        if (isInserted == true)
                            Toast.makeText(getActivity(), "Data Inserted", Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(getActivity(), "Data not Inserted", Toast.LENGTH_LONG).show();
                    }
                }
        );
    }

    /**
     * Lists every row of the table in one dialog, using the cursor from getAllData, which is
     * closed on both the empty and the filled path.
     */
    public void viewAll() {
        btnviewAll.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Cursor res = myDb.getAllData();
                        // An empty table returns before the loop, and the cursor is closed first
                        // so it is not left open.
                        if (res.getCount() == 0) {
                            res.close();
                            showMessage("Error", "Nothing found");
                            return;
                        }
                        StringBuffer buffer = new StringBuffer();
                        // moveToNext starts before the first row, so the first call lands on row
                        // 0. Columns are read by position in the order select * yields them.
                        while (res.moveToNext()) {
                            buffer.append("Id :" + res.getString(0) + "\n");
                            buffer.append("childName :" + res.getString(1) + "\n");
                            buffer.append("ChildAge :" + res.getString(2) + "\n");
                            buffer.append("ChildDob :" + res.getString(3) + "\n\n");
                            buffer.append("ChildHeight :" + res.getString(4) + "\n\n");
                            buffer.append("ChildWeight :" + res.getString(5) + "\n\n");
                            buffer.append("ChildParentsname :" + res.getString(6) + "\n\n");
                            buffer.append("ChildAddress :" + res.getString(7) + "\n\n");
                            buffer.append("ChildPhoneno :" + res.getString(8) + "\n\n");
                            buffer.append("Childcity :" + res.getString(9) + "\n\n");
                            buffer.append("Childstate :" + res.getString(10) + "\n\n");
                            buffer.append("Childcountry :" + res.getString(11) + "\n\n");

                        }
                        res.close();
                        // Show all data
                        showMessage("Data", buffer.toString());
                    }
                }
        );
    }

    /**
     * Builds and shows a dialog that back can dismiss. The builder takes getActivity, so call this
     * only while the fragment is attached.
     */
    public void showMessage(String title, String Message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(Message);
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment takes part in the options menu, so the two overrides below
        // get called.
        setHasOptionsMenu(true);
    }

    /**
     * Adds no items of its own, so whatever the host inflated stays as is.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Handles no item itself and passes every selection on to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
