/*
 * Adapter that shows one image row per category tag of the tag data, loading each tag's image URL
 * into the row.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import xyz.dalvidex.android.Model.TagListModel;
import xyz.dalvidex.android.R;

public class TagCategoryAdapter extends BaseAdapter {

    private Context context;
    private TagListModel.DataBean tagData;

    public TagCategoryAdapter(Context context, TagListModel.DataBean tagData) {
        this.context = context;
        this.tagData = tagData;
    }

    @Override
    public int getCount() {
        // Returns the category tag count, so an empty list gives zero rows.
        return tagData.getCategoryTags().size() > 0 ? tagData.getCategoryTags().size() : 0;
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
        // Inflates a new row on every call without reusing the recycled view; row i takes category
        // tag i's image.
        View itemView = View.inflate(context, R.layout.item_tag_list2, null);

        ImageView img = itemView.findViewById(R.id.item_recycler_img);
        ImageLoader.loadImage(context, tagData.getCategoryTags().get(i).getTagImageUrl(), img);

        return itemView;
    }
}
