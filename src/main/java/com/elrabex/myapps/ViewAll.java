/*
 * Fragment with one button that reads every row of the child table and shows them as labelled text
 * in an AlertDialog, or an error dialog when the table is empty. It opens its own DbManager in
 * onCreateView, wires the button there, and closes the database in onDestroyView, so the handler
 * works only while the view exists.
 */
package com.elrabex.myapps;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class ViewAll extends Fragment {
    DbManager myDb;
    Button btnviewAll;
    public ViewAll() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_view_all, container, false);
        myDb = new DbManager(getContext());
        myDb.open();
        btnviewAll = (Button)view.findViewById(R.id.buttonViewAll);
        // Runs after btnviewAll is found, because it attaches the listener to that button.
        viewAll();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        myDb.close();
    }

    public void viewAll() {
        btnviewAll.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Cursor res = myDb.getAllData();
                        // Closing before the early return keeps the empty-table cursor from
                        // staying open.
                        if (res.getCount() == 0) {
                            res.close();
                            showMessage("Error", "Nothing found");
                            return;
                        }
                        StringBuffer buffer = new StringBuffer();
                        // Each row adds twelve labelled lines read by column position from select
                        // *, so the values follow the table's own column order.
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
                        // Closed once the text is built, since the dialog needs only the string.
                        res.close();

                        // Show all data
                        showMessage("Data", buffer.toString());
                    }
                }
        );
    }

    /**
     * The builder takes getActivity, so call this only while the fragment is attached;
     * setCancelable lets back dismiss the dialog.
     */
    public void showMessage(String title, String Message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(Message);
        builder.show();
    }

}
