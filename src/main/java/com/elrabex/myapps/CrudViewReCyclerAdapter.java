/*
 * Binds child records to list rows that show the id and name, with a delete icon and an edit icon
 * on each row. Delete removes the record from the database and from the list, then asks
 * MainActivity to refresh. Edit packs every field of the record into a Bundle and asks
 * MainActivity to show a CrudActivity form with it. Both actions reach the host only through the
 * Context passed in, which must be a MainActivity for anything beyond the database and list change
 * to happen.
 */
package com.elrabex.myapps;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

/**
 * Holds the list it is given, not a copy. Removals in deleteChild change the caller's list too.
 */
public class CrudViewReCyclerAdapter extends RecyclerView.Adapter<CrudViewReCyclerAdapter.ViewHolder> {
        private List<ChildModel> childModList;
        private Context context;
        /**
         * Shared with the creating fragment, which opens and closes it, so deletes need that
         * fragment's view to still exist.
         */
        DbManager myDb;

        public CrudViewReCyclerAdapter(List<ChildModel> cList, Context context, DbManager myDb) {
            this.childModList = cList;
            this.context = context;
            this.myDb = myDb;
        }

        public List<ChildModel> getChildModList() {
            return childModList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_crud_view_child, parent, false);
            return new ViewHolder(itemView);
          }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
           // Listeners are set again on every bind, replacing those left from the row's previous
           // item, because holders are reused for other positions.
           final ChildModel child = childModList.get(position);
            holder.childId.setText(String.valueOf(child.getChildId()));
            holder.childName.setText(child.getChildName());
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteChild(position);
                }
            });
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final CrudActivity fragment = new CrudActivity();
                    final Bundle args = new Bundle();
                    // Taken from the bound TextView, so it is the id as text, for example "12". A
                    // non-empty id here makes the form update instead of insert.
                    args.putString("childId", holder.childId.getText().toString());
                    args.putString("childName", child.getChildName());
                    args.putString("childAge", child.getChildAge());
                    args.putString("childDob", child.getChildDob());
                    args.putString("childHeight", child.getChildHeight());
                    args.putString("childWeight", child.getChildWeight());
                    args.putString("childAddress", child.getChildAddress());
                    args.putString("childParentName", child.getChildParentName());
                    args.putString("childPhone", child.getPhoneNo());
                    args.putString("childCity", child.getChildCity());
                    args.putString("childState", child.getChildState());
                    args.putString("childCountry", child.getChildCountry());
                    fragment.setArguments(args);
                    // The form reads these keys back in its onCreateView.
                    fragmentJump(fragment);
                }
            });

        }

        @Override
        public int getItemCount() {
            return childModList.size();
        }

        /**
         * Caches the four views of a row so binding does no lookups. Its onClick does nothing,
         * because clicks go to the icon listeners.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView childId;
            public TextView childName;
           ImageView delete;
            ImageView edit;
            public ViewHolder(View v) {
                super(v);
                childId =  (TextView) v.findViewById(R.id.childId);
                childName =  (TextView) v.findViewById(R.id.childName);
                delete = (ImageView) v.findViewById(R.id.delete);
                edit = (ImageView) v.findViewById(R.id.edit);
             }

            @Override
            public void onClick(View v) {

            }
        }
    /**
     * Deletes by id first, then removes the list entry. The refresh and toast happen only when the
     * context is a MainActivity.
     */
    private void deleteChild(int position) {
        myDb.deleteData(String.valueOf(childModList.get(position).getChildId()));
        childModList.remove(position);
        if (context == null)
            return;
        if(context instanceof MainActivity) {
           ((MainActivity) context).notifyAdapter(position);
            Toast.makeText(context, "Data Deleted" , Toast.LENGTH_LONG).show();
        }
    }


    private void fragmentJump(CrudActivity fragment) {
        switchContent(R.layout.activity_crud, fragment);
    }

    /**
     * Hands the fragment to MainActivity.changeFragment with the fixed value 2. The id argument is
     * not passed on, and without a MainActivity context nothing happens.
     */
    public void switchContent(int id, Fragment fragment) {
        if (context == null)
            return;
        if(context instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) context;
            mainActivity.changeFragment(2, fragment);
        }

    }
    }
