package unnamed;

import java.util.ArrayList;

/** The tags column of table notes: the tags joined with commas. */
public final class Merger {
    public static ArrayList<String> parseTags(String column) {
        ArrayList<String> tags = new ArrayList<>();
        for (String tag : column.split(",")) {
            if (!tag.trim().isEmpty()) {
                tags.add(tag.trim());
            }
        }
        return tags;
    }
}
