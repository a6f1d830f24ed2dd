// Stand-in for the ButterKnife runtime's entry point (not served by any registry here).
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Binds a target's views by running its generated {@code <Target>_ViewBinding} class, whose
 * (Target, View) constructor looks the views up under the given source view.
 */
public final class ButterKnife {
    private static final Map<Class<?>, Constructor<? extends Unbinder>> BINDINGS = new HashMap<>();

    private ButterKnife() {
    }

    /**
     * Binds an activity, looking its views up under the window's decor view, so setContentView
     * must have run first.
     */
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /**
     * Binds target with views looked up under source. A target whose class (or superclass) has no
     * binding gets {@link Unbinder#EMPTY}.
     */
    public static Unbinder bind(Object target, View source) {
        Constructor<? extends Unbinder> constructor = findBindingConstructor(target.getClass());
        if (constructor == null) {
            return Unbinder.EMPTY;
        }
        try {
            return constructor.newInstance(target, source);
        } catch (IllegalAccessException | InstantiationException e) {
            throw new RuntimeException("Unable to invoke " + constructor, e);
        } catch (InvocationTargetException e) {
            // A missing or mistyped view surfaces as the binding's own IllegalStateException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unable to create binding instance.", cause);
        }
    }

    /**
     * Loads {@code cls.getName() + "_ViewBinding"} (a nested class gives {@code Outer$Inner_ViewBinding}),
     * walking up the superclasses until framework classes; results, null included, are cached.
     */
    @SuppressWarnings("unchecked")
    private static Constructor<? extends Unbinder> findBindingConstructor(Class<?> cls) {
        if (BINDINGS.containsKey(cls)) {
            return BINDINGS.get(cls);
        }
        String name = cls.getName();
        Constructor<? extends Unbinder> constructor;
        if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
            constructor = null;
        } else {
            try {
                Class<?> bindingClass = cls.getClassLoader().loadClass(name + "_ViewBinding");
                constructor = (Constructor<? extends Unbinder>) bindingClass.getConstructor(cls, View.class);
            } catch (ClassNotFoundException e) {
                constructor = findBindingConstructor(cls.getSuperclass());
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Unable to find binding constructor for " + name, e);
            }
        }
        BINDINGS.put(cls, constructor);
        return constructor;
    }
}
