/*
 * Writes the given string into one of the view model's three fields, and kind alone picks which
 * field.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The sign-in screen's field setters: kind 0 sets the server URL, 1 the user name, 2 the password. */
public final class LoginFieldSetter implements Function1 {
    public final LoginViewModel view;
    public final byte kind;

    public LoginFieldSetter(LoginViewModel view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        String text = (String) value;
        switch (kind) {
            case 0:
                view.serverUrl.setValue(text);
                break;
            case 1:
                view.email.setValue(text);
                break;
            // Kind 2, and any kind other than 0 or 1, writes password.
            default:
                view.password.setValue(text);
        }
        return Unit.INSTANCE;
    }
}
