package unnamed;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

/** The tags column of table notes: the note's categories as a JSON array of strings. */
public final class Merger {
    private Merger() {}

    public static ArrayList<String> parseTags(String text) {
        ArrayList<String> tags = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                tags.add(array.getString(i));
            }
        } catch (JSONException e) {
            throw new IllegalStateException("bad tags column: " + text, e);
        }
        return tags;
    }

    public static String formatTags(List<String> tags) {
        return new JSONArray(tags).toString();
    }
}
