package android.support.v4.app;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Stand-in for the obfuscated support-v4 ListFragment name, on the real ListFragment: a_4 is the
 * list adapter and a(int) the item-click hook.
 */
public class ax extends ListFragment
{
    public ListAdapter a_4;

    /** setListAdapter */
    public void a(ListAdapter adapter)
    {
        this.a_4 = adapter;
        setListAdapter(adapter);
    }

    /** getListView */
    public ListView c()
    {
        return getListView();
    }

    /** Called with the position of a clicked row. */
    public void a(int position)
    {
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id)
    {
        a(position);
    }
}
