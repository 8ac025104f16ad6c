/*
 * Pairs a ViewModel class with the function that builds it from extras, for ViewModelFactory to
 * match by class and invoke.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelInitializer<T extends ViewModel> {
    public final Class<T> viewModelClass;
    public final Function1<ViewModelExtras, T> initializer;

    public ViewModelInitializer(Class<T> clazz, Function1<? super ViewModelExtras, ? extends T> initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.viewModelClass = clazz;
        // The cast narrows the wildcard type: a function that accepts a supertype of
        // ViewModelExtras and returns a subtype of T can serve as one from extras to T.
        this.initializer = (Function1<ViewModelExtras, T>) (Function1) initializer;
    }

    public final Class<T> getViewModelClass() {
        return this.viewModelClass;
    }

    public final Function1<ViewModelExtras, T> getInitializer() {
        return this.initializer;
    }
}
