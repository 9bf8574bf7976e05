/*
 * Declares an empty model class with no fields or methods.
 */
package xyz.dalvidex.android.Model;

public class VideoListDetailsModel {

}
