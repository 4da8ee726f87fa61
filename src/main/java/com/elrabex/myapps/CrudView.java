/*
 * Fragment listing all child records. onCreateView opens a DbManager, reads every row into
 * ChildModel objects through getChildList, and hands both the list and the open DbManager to
 * CrudViewReCyclerAdapter, which does deletes and edits from there. onDestroyView closes the
 * DbManager, so the adapter's database access holds only while this view exists. Rows are stacked
 * vertically with a divider between items.
 */
package com.elrabex.myapps;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CrudView extends Fragment {
    RecyclerView childRecyclerView;
    DbManager myDb;
    public CrudView() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_crud_view, container, false);
        myDb = new DbManager(getContext());
        myDb.open();
        childRecyclerView = (RecyclerView)view.findViewById(R.id.childList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        childRecyclerView.setLayoutManager(layoutManager);
        // The divider follows the layout manager's orientation, which is vertical by default.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(childRecyclerView.getContext(), layoutManager.getOrientation());
        childRecyclerView.addItemDecoration(dividerItemDecoration);
        // getChildList needs myDb opened above. The list is built once here, so later database
        // changes show only if the adapter's own list is changed.
        CrudViewReCyclerAdapter adapter = new CrudViewReCyclerAdapter(getChildList(), getContext(), myDb);
        childRecyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        myDb.close();
    }


    /**
     * Copies each cursor row into a ChildModel by column index, following the column array in
     * fetchChildList: 0 id, 1 name, 6 address, 7 parent name, 11 country. An empty table gives an
     * empty list.
     */
    private List<ChildModel> getChildList() {
        Cursor cursor = myDb.fetchChildList();
        List<ChildModel> childList = new ArrayList<ChildModel>();
        // Repeats the move fetchChildList already made. On an empty cursor isAfterLast is then
        // true, so the loop never runs.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            ChildModel child = new ChildModel();
            child.setChildId(cursor.getInt(0));
            child.setChildName(cursor.getString(1));
            child.setChildAge(cursor.getString(2));
            child.setChildDob(cursor.getString(3));
            child.setChildHeight(cursor.getString(4));
            child.setChildWeight(cursor.getString(5));
            child.setChildAddress(cursor.getString(6));
            child.setChildParentName(cursor.getString(7));
            child.setPhoneNo(cursor.getString(8));
            child.setChildCity(cursor.getString(9));
            child.setChildState(cursor.getString(10));
            child.setChildCountry(cursor.getString(11));
            childList.add(child);
            cursor.moveToNext();
        }
        // Closed once all rows are copied, since the returned list holds no reference to it.
        cursor.close();
        return childList;
    }
}
