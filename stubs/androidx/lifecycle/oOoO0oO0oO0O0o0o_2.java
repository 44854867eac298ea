// Stands in for androidx.lifecycle.ViewModelProvider.Factory (R8-renamed), with androidx's default methods.
package androidx.lifecycle;

import viewmodel.CreationExtras;
import viewmodel.ViewModelExtras;

public interface oOoO0oO0oO0O0o0o_2 {
    default ViewModel create(Class clazz) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    default ViewModel create(Class clazz, CreationExtras extras) {
        return create(clazz);
    }

    default OoOo0OoOo0oO0O0O_2 oOoOoOo0O0O0oO0o(Class clazz) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    default OoOo0OoOo0oO0O0O_2 OoO0oOoO0o0OoOo0(Class clazz, ViewModelExtras extras) {
        return oOoOoOo0O0O0oO0o(clazz);
    }
}
