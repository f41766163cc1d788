/*
 * Measures items for a paragraph-style layout and wraps each result in a ParagraphItem.
 * measureItem first checks a per-instance cache of measured placeables by index. On a miss, it
 * takes the measurables from the node's cache, or, failing that, creates content through the
 * node's factory, subcomposes it and caches that list on the node. It then measures every
 * measurable with the given child constraints and caches the results.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ParagraphLayout {
    public final ItemMeasureScope root;
    public final IntKeyMap itemCache;
    public final int itemCount;
    public final int lastItemSpacing;
    public final ItemAlignment alignment;
    public final int paragraphSpacing;
    public final int maxLines;
    public final long id;
    public final ItemStyle style;
    public final long constraints;

    public final ItemProvider itemProvider;
    public final ItemMeasureScope measureNode;

    public ParagraphLayout(
        long containerConstraints,
        ItemProvider itemProvider,
        ItemMeasureScope node,
        int itemCount,
        int lastItemSpacing,
        ItemAlignment alignment,
        int paragraphSpacing,
        int maxLines,
        long id,
        ItemStyle style
    ) {
        // root and measureNode are both the same node argument.
        this.root = node;
        this.itemCount = itemCount;
        this.alignment = alignment;
        this.paragraphSpacing = paragraphSpacing;
        this.maxLines = maxLines;
        this.lastItemSpacing = lastItemSpacing;
        this.id = id;
        this.style = style;

        IntKeyMap emptyCache = Defaults.EMPTY;
        this.itemCache = new IntKeyMap();
        this.itemProvider = itemProvider;
        this.measureNode = node;
        this.constraints = ConstraintUtils.of(
            0,
            Units.toInt(containerConstraints),
            0,
            Integer.MAX_VALUE,
            5
        );
    }

    public final ParagraphItem measureItem(int index, long childConstraints) {
        // Key and content type for the returned item come from this.itemProvider, while
        // composition below uses node.provider.
        Object itemKey = this.itemProvider.getKey(index);
        Object itemTag = this.itemProvider.getContentType(index);

        // Cached placeables are reused for a repeated index even if childConstraints differ from
        // the first call.
        List placeables = (List) itemCache.get(index);

        if (placeables == null) {
            ItemMeasureScope node = measureNode;
            ItemProvider provider = node.provider;
            IntKeyMap nodeCache = node.cache;

            // This cache lives on the node, so it outlives this instance's itemCache, which is
            // created fresh in each constructor.
            List measurables = (List) nodeCache.get(index);

            if (measurables == null) {
                Object key = provider.getKey(index);
                Object contentType = provider.getContentType(index);

                ItemContent content = node.factory.create(index, key, contentType);

                measurables = node.scope.subcompose(content, key);

                nodeCache.put(index, measurables);
            }

            int size = measurables.size();
            ArrayList<Object> measured = new ArrayList<>(size);

            for (int i = 0; i < size; i++) {
                measured.add(((MeasurableItem) measurables.get(i)).measure(childConstraints));
            }

            itemCache.put(index, measured);
            placeables = measured;
        }

        // Every item but the last gets lastItemSpacing, e.g. with itemCount 4, indexes 0 to 2 get
        // it and index 3 gets 0.
        return new ParagraphItem(
            index,
            placeables,
            alignment,
            root.scope.getLayoutDirection(),
            paragraphSpacing,
            maxLines,
            index != itemCount - 1
                ? lastItemSpacing
                : 0,
            id,
            itemKey,
            itemTag,
            style.params,
            childConstraints
        );
    }
}
