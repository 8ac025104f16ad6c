/*
 * Builds ViewModels from a fixed list of initializers matched by class; only the two-argument
 * create, which takes extras, produces an instance.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory
        implements ViewModelProvider.Factory {

    /**
     * The array is kept as passed in, and create scans it in that registration order.
     */
    public final ViewModelInitializer<?>[] initializers;

    public ViewModelFactory(ViewModelInitializer<?> ... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // lifecycle 2.3.1 has no default create(Class) to delegate to; as in later versions, this factory
        // only builds from extras
        throw new UnsupportedOperationException("Factory.create(Class) is unsupported; this factory needs extras");
    }

    /**
     * Runs every initializer whose class equals modelClass exactly (a subclass does not match),
     * each on the same extras, so two matches both run. If nothing matched, or the last result was
     * not a ViewModel, an IllegalArgumentException names the class.
     */
    public <T extends ViewModel> T create(Class<T> modelClass, ViewModelExtras extras) {
        ViewModel viewModel = null;
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // the last initializer registered for the class wins
        for (ViewModelInitializer<?> initializer : this.initializers) {
            if (!Intrinsics.areEqual(initializer.getViewModelClass(), modelClass)) continue;
            Function1<ViewModelExtras, ? extends ViewModel> function = initializer.getInitializer();
            Object invoke = function.invoke(extras);
            viewModel = invoke instanceof ViewModel ? (ViewModel) invoke : null;
        }
        if (viewModel == null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("No initializer set for given class ");
            stringBuilder.append(modelClass.getName());
            throw new IllegalArgumentException(stringBuilder.toString());
        }
        return (T) viewModel;
    }
}
