/*
 * Pairs an integer action id with an android AccessibilityNodeInfo.AccessibilityAction, and
 * defines the standard actions in a static initializer that runs once when the class loads. The
 * constructor keeps a supplied platform action, or builds one from the id and label when given
 * null, so platformAction is never null after construction. Equality rests on the platform object:
 * equals and hashCode use it alone and ignore actionId. toString prefers a name looked up from
 * actionId and falls back to the platform action's label.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {

    /**
     * The id given to the constructor: a power of two for the older actions created first, or an
     * android.R.id value for the newer ones; toString looks up its name.
     */
    public final int actionId;

    // Backend object
    public final Object platformAction;

    /**
     * Focus actions kept in fields, with ids 64 and 128 and platform objects built by the
     * constructor.
     */
    public static final AccessibilityActionCompat ACTION_ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionCompat ACTION_CLEAR_ACCESSIBILITY_FOCUS;

    /**
     * Scroll forward and backward, with ids 4096 and 8192, likewise built from their ids.
     */
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;

    /**
     * This field and the three directional fields below wrap the platform's own scroll constants,
     * so actionId holds the matching android.R.id value.
     */
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;

    public static final AccessibilityActionCompat ACTION_SCROLL_LEFT;

    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;

    public static final AccessibilityActionCompat ACTION_SCROLL_RIGHT;

    static {
        // Ids from 1 to 2097152 double at each step, so each is a single bit. With null as the
        // platform action, the constructor creates a new AccessibilityAction from that id and a
        // null label.
        new AccessibilityActionCompat(null, 1, null, null);
        new AccessibilityActionCompat(null, 2, null, null);
        new AccessibilityActionCompat(null, 4, null, null);
        new AccessibilityActionCompat(null, 8, null, null);
        new AccessibilityActionCompat(null, 16, null, null);
        new AccessibilityActionCompat(null, 32, null, null);
        ACTION_ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(null, 64, null, null);
        ACTION_CLEAR_ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(null, 128, null, null);
        new AccessibilityActionCompat(null, 256, null, CollapseAction.class);
        new AccessibilityActionCompat(null, 512, null, CollapseAction.class);
        new AccessibilityActionCompat(null, 1024, null, ExpandAction.class);
        new AccessibilityActionCompat(null, 2048, null, ExpandAction.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(null, 4096, null, null);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(null, 8192, null, null);
        new AccessibilityActionCompat(null, 16384, null, null);
        new AccessibilityActionCompat(null, 32768, null, null);
        new AccessibilityActionCompat(null, 65536, null, null);
        new AccessibilityActionCompat(null, 131072, null, DismissAction.class);
        new AccessibilityActionCompat(null, 262144, null, null);
        new AccessibilityActionCompat(null, 524288, null, null);
        new AccessibilityActionCompat(null, 1048576, null, null);
        new AccessibilityActionCompat(null, 2097152, null, ScrollAction.class);
        // From here a platform constant is passed, and the constructor stores it as is instead of
        // building one; the id comes from android.R.id.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, ScrollToPositionAction.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null);
        ACTION_SCROLL_LEFT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null);
        ACTION_SCROLL_RIGHT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null);
        // Actions newer than the running SDK_INT get null, so the constructor builds an
        // AccessibilityAction from the android.R.id value instead; on SDK_INT 28, for example, the
        // four page actions take that path while the tooltip ones use the platform constants.
        int i = Build.VERSION.SDK_INT;
        new AccessibilityActionCompat((i >= 29) ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null);
        new AccessibilityActionCompat((i >= 29) ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, null);
        new AccessibilityActionCompat((i >= 29) ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, null);
        new AccessibilityActionCompat((i >= 29) ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, SetProgressAction.class);
        new AccessibilityActionCompat((i >= 26) ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, null, MoveWindowAction.class);
        new AccessibilityActionCompat((i >= 28) ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, null, null);
        new AccessibilityActionCompat((i >= 28) ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, null, null);
        new AccessibilityActionCompat((i >= 30) ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null);
        new AccessibilityActionCompat((i >= 30) ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null);
        new AccessibilityActionCompat((i >= 32) ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null);
        new AccessibilityActionCompat((i >= 32) ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null);
        new AccessibilityActionCompat((i >= 32) ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null);
        new AccessibilityActionCompat((i >= 33) ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null);
        // ScrollDirections.getAction() is called only when SDK_INT is at least 34, since the
        // conditional evaluates just the chosen branch.
        new AccessibilityActionCompat((i >= 34) ? ScrollDirections.getAction() : null, android.R.id.accessibilityActionScrollInDirection, null, null);
        int level = ApiLevel.level;
        // Once i >= 36 holds, the inner i < 36 branch cannot be taken, so the test reduces to
        // SDK_INT_FULL exceeding 3600000 (36 * 100000); SDK_INT_FULL is read only when i is at
        // least 36.
        new AccessibilityActionCompat((i >= 36 && (i < 36 ? i * 100000 : Build.VERSION.SDK_INT_FULL) >= 3600001) ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_EXTENDED_SELECTION : null, android.R.id.accessibilityActionSetExtendedSelection, null, null);
    }

    /**
     * label is used only when platformAction is null; a non-null platformAction is stored
     * unchanged and label is not kept.
     */
    public AccessibilityActionCompat(Object platformAction, int i, CharSequence label, Class commandClass) {
        this.actionId = i;
        if (platformAction == null) {
            this.platformAction = new AccessibilityNodeInfo.AccessibilityAction(i, label);
            return;
        }
        this.platformAction = platformAction;
    }

    /**
     * Builds an action with a custom label: no platform object is given, so one is created from
     * actionId and name.
     */
    public AccessibilityActionCompat(String name, int actionId) {
        this(null, actionId, name, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (!(other instanceof AccessibilityActionCompat)) {
            return false;
        } else {
            // Only the platform actions are compared, so two instances with different actionId
            // values are equal when their platform objects are equal.
            Object otherAction = ((AccessibilityActionCompat) other).platformAction;
            Object thisAction = this.platformAction;
            // Two null platform actions count as equal; a null on one side only does not.
            if (thisAction == null) {
                if (otherAction != null) {
                    return false;
                }
            } else if (!thisAction.equals(otherAction)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same field as equals, with 0 for null, so equal instances share a hash.
        Object platformAction = this.platformAction;
        return (platformAction != null) ? platformAction.hashCode() : 0;
    }

    @Override
    public final String toString() {
        // Example: if nameOf returns ACTION_UNKNOWN for an action built with the label Archive,
        // the result is AccessibilityActionCompat: Archive; with a null label the text
        // ACTION_UNKNOWN stays.
        String res0 = ActionNames.nameOf(this.actionId);
        if (res0.equals("ACTION_UNKNOWN")) {
            // The cast throws ClassCastException if a platform object of another type was passed
            // to the constructor.
            AccessibilityNodeInfo.AccessibilityAction action = (AccessibilityNodeInfo.AccessibilityAction) this.platformAction;
            if (action.getLabel() != null) {
                res0 = ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getLabel().toString();
            }
        }
        return new StringBuilder("AccessibilityActionCompat: ").append(res0).toString();
    }
}
