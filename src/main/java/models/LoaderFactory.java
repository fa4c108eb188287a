package models;

import androidx.appcompat.app.FactoryPool;

import java.util.ArrayList;
import java.util.List;

public class LoaderFactory {
    private final List<Class> modelClasses = new ArrayList<>();
    private final List<Object> loaders = new ArrayList<>();

    public LoaderFactory(FactoryPool pool) {
    }

    /**
     * Both lists grow together, so index i pairs a class with its loader.
     */
    public synchronized void append(Class modelClass, Object loader) {
        modelClasses.add(modelClass);
        loaders.add(loader);
    }

    // The loaders added for a class that model is assignable to, in the order they were added.
    public synchronized ArrayList buildAll(Class model) {
        ArrayList built = new ArrayList();
        for (int i = 0; i < modelClasses.size(); i++) {
            // A loader registered for Object matches every model; one registered for a subclass
            // misses a superclass model.
            if (modelClasses.get(i).isAssignableFrom(model)) {
                built.add(loaders.get(i));
            }
        }
        return built;
    }
}
