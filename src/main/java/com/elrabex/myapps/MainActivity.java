package com.elrabex.myapps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The start: one fragment container, opened on HomeFragment. The options menu lists the screens
 * in changeFragment's position order (R.array.screens).
 */
public class MainActivity extends FragmentActivity implements OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After a restart the fragment manager brings back the screen that was showing.
        if (savedInstanceState == null)
            changeFragment(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String[] screens = getResources().getStringArray(R.array.screens);
        for (int position = 0; position < screens.length; position++)
            menu.add(Menu.NONE, position, position, screens[position]);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        changeFragment(item.getItemId());
        return true;
    }

    @Override
    public void changeFragment(int position) {
        Fragment fragment;
        switch (position) {
            case 1:
                fragment = new CrudView();
                break;
            case 2:
                fragment = new CrudActivity();
                break;
            case 3:
                fragment = new ViewAll();
                break;
            default:
                fragment = new HomeFragment();
        }
        changeFragment(position, fragment);
    }

    @Override
    public void changeFragment(int id, Fragment detail) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, detail).commit();
    }

    /**
     * Called by the list's adapter after it removed the row at position from its list. The rows
     * below move up, and are bound again so their listeners capture their new positions.
     */
    public void notifyAdapter(int position) {
        RecyclerView.Adapter adapter = ((RecyclerView) findViewById(R.id.childList)).getAdapter();
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
    }
}
