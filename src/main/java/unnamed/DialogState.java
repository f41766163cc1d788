package unnamed;

/** The state of the dialog whose buttons ScreenContentLambda kind 2 shows; the first commit gives it no members. */
public final class DialogState {
}
