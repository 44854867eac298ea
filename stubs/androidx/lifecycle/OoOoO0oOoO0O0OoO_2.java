// Stands in for the app's R8-renamed ViewModel initializer lambda (androidx.lifecycle).
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public final class OoOoO0oOoO0O0OoO_2 implements Function1 {
    public static final OoOoO0oOoO0O0OoO_2 OoOo0oO0o0o0oOo0 = new OoOoO0oOoO0O0OoO_2();

    @Override
    public Object invoke(Object extras) {
        return new ViewModel();
    }
}
