package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.e0_2;

import functions.Function1;

import runtime.Intrinsics;

/**
 * Builds view models from a fixed list of initializers, matched by view model class.
 */
public final class ViewModelFactory
        implements ViewModelProvider.Factory {

    public final ViewModelInitializer<?>[] initializers;

    public ViewModelFactory(ViewModelInitializer<?> ... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        // Keeps the caller's array itself; no copy is made.
        this.initializers = initializers;
    }

    @Override
    public ViewModel create(Class modelClass) {
        return e0_2.a(this, modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, ViewModelExtras extras) {
        ViewModel viewModel = null;
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // the last initializer registered for the class wins
        for (ViewModelInitializer<?> initializer : this.initializers) {
            // Classes must match exactly, so a subclass of a registered class finds no
            // initializer.
            if (!Intrinsics.areEqual(initializer.getViewModelClass(), modelClass)) continue;
            Function1<ViewModelExtras, ? extends ViewModel> function = initializer.getInitializer();
            Object invoke = function.invoke(extras);
            // A result that is not a ViewModel becomes null. A later match of that kind therefore
            // replaces an earlier, valid result.
            viewModel = invoke instanceof ViewModel ? (ViewModel) invoke : null;
        }
        // Thrown both when no initializer matched and when the last match produced no ViewModel.
        if (viewModel == null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("No initializer set for given class ");
            stringBuilder.append(modelClass.getName());
            throw new IllegalArgumentException(stringBuilder.toString());
        }
        return (T) viewModel;
    }
}
