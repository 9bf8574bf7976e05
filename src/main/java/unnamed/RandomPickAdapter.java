/*
 * Adapter that shows words in a fixed three-row list and can hide chosen rows while keeping their
 * place. hidePosition records a row index, and getView makes that row invisible on the next
 * redraw. shuffle is a static helper that returns the words of a list in random order.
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
import java.util.Random;

import xyz.dalvidex.android.R;

public class RandomPickAdapter extends BaseAdapter {

	private int selectedIndex = -1;
	List<String> data;
	Context context;
	List<Integer> hiddenPositions;

	public RandomPickAdapter(Context context, List<String> data) {
		this.context = context;
		this.data = data;
		hiddenPositions = new ArrayList<>();
	}

	public List<String> getData() {
		return data;
	}

	@Override
	public int getCount() {
		// Always three rows, so data must hold at least three words or getView fails on
		// data.get(i).
		return 3;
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
		text.setText(data.get(i));

		for (int j = 0; j < hiddenPositions.size(); j++) {
			if (hiddenPositions.get(j) == i) {
				// INVISIBLE rather than GONE keeps the hidden row's slot, so the other words do
				// not move.
				itemView.setVisibility(View.INVISIBLE);
			}
		}

		return itemView;
	}

	public static List<String> shuffle(ArrayList<String> list) {

		ArrayList<String> shuffleList = new ArrayList<>(list.size());

		// Drains the caller's list: each pass removes one random element and appends it, so [a, b,
		// c] might become [c, a, b] and the input ends up empty.
		while (list.size() > 0) {

			Random random = new Random();
			int index = Math.abs(random.nextInt(list.size()));
			String word = list.remove(index);
			shuffleList.add(word);

		}

		return shuffleList;
	}

	public int hidePosition(int i) {
		selectedIndex = i;
		hiddenPositions.add(i);
		return i;
	}
}
