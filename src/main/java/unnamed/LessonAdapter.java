/*
 * Adapter for a list view that shows one row per lesson, with the lesson title as text and its
 * image URL loaded as a rounded picture. The adapter renders straight from the list given to the
 * constructor, and getLessons hands back that same list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import xyz.dalvidex.android.Model.LessonModel;
import xyz.dalvidex.android.R;

public class LessonAdapter extends BaseAdapter {

	private Context context;
	List<LessonModel.DataBean> lessons;

	public LessonAdapter(Context context, List<LessonModel.DataBean> lessons) {
		this.context = context;
		this.lessons = lessons;
	}

	@Override
	public int getCount() {
		// Returns the list size, so an empty list gives zero rows.
		return lessons.size() > 0 ? lessons.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	public List<LessonModel.DataBean> getLessons() {
		return lessons;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		// Inflates a new row on every call and does not reuse the recycled view argument.
		View itemView = View.inflate(context, R.layout.item_lesson, null);

		ImageView img = itemView.findViewById(R.id.item_lesson_icon);

		TextView text = itemView.findViewById(R.id.item_lesson_text);
		text.setText(lessons.get(i).getTitle());

		ImageLoader.loadRoundedImage(context, lessons.get(i).getImageUrl(), img);

		return itemView;
	}
}
