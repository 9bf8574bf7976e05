/*
 * Parses an emotion-items response with Gson into EmotionItemsModel and stores the full list in
 * activity.emotionItems. It then sorts each item into the activity's angryList, sadList,
 * nervousList or scaryList by its emotion string, and error responses go to the base class.
 */
package unnamed;

import xyz.dalvidex.android.Model.EmotionItemsModel;
import xyz.dalvidex.android.activity.RealizeActivity;

public class RealizeEmotionCallback extends JsonResponseCallback {
    final RealizeActivity activity;

    public RealizeEmotionCallback(RealizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<String> response) {
        if (ApiResponseParser.isSuccessCode(response.getBody())) {
            EmotionItemsModel model = GsonUtils.fromJson(response.getBody(), EmotionItemsModel.class);
            activity.emotionItems = model.getData().getEmotionItems();

            // This loop only appends; it does not clear the four lists first. An emotion other
            // than the four matched strings, such as "HAPPY", lands in no list, and a null emotion
            // throws from equals.
            for (int i = 0; i < activity.emotionItems.size(); i++) {
                if (activity.emotionItems.get(i).getEmotion().equals("ANGRY")) {
                    activity.angryList.add(activity.emotionItems.get(i));
                } else if (activity.emotionItems.get(i).getEmotion().equals("SAD")) {
                    activity.sadList.add(activity.emotionItems.get(i));
                } else if (activity.emotionItems.get(i).getEmotion().equals("NERVOUS")) {
                    activity.nervousList.add(activity.emotionItems.get(i));
                } else if (activity.emotionItems.get(i).getEmotion().equals("SCARED")) {
                    activity.scaryList.add(activity.emotionItems.get(i));
                }
            }


        }
    }

    @Override
    public void onError(ApiResponse<String> response) {
        super.onError(response);
    }
}
