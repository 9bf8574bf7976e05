/*
 * Adapter over a word list that starts with the initial word and goes back to it on reset, drawn
 * as four rows. addItem and reset change the list in place and return it, so callers share the
 * list the rows are drawn from.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import xyz.dalvidex.android.R;

public class WordListAdapter extends BaseAdapter {

    Context context;
    String initialItem;
    ArrayList<String> items = new ArrayList<>();

    public WordListAdapter(Context context, String initial_item) {
        this.context = context;
        this.initialItem = initial_item;
        items.add(initial_item);
    }

    public List<String> addItem(String item) {
        items.add(item);

        return items;
    }

    public List<String> getItems() {
        return items;
    }

    public List<String> reset() {
        items.clear();
        items.add(initialItem);

        return items;
    }

    @Override
    public int getCount() {
        // Fixed at four rows whatever the list size.
        return 4;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final View itemView = View.inflate(context, R.layout.item_word_list, null);

        ImageView icon = itemView.findViewById(R.id.item_word_list_icon);
        TextView text = itemView.findViewById(R.id.item_word_list_text);

        // draw words
        if (items.size() > i) {
            // Rows past the end of the list get no text, so with two words rows 2 and 3 stay
            // blank.
            text.setText(items.get(i));
        }

        return itemView;
    }

}
