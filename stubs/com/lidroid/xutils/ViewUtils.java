// Stand-in for xUtils 2.x (not served), written for this project: fills @ViewInject fields and
// wires @OnClick methods by reflection.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** The activity's own classes are scanned, from its class up to the first framework class. */
public class ViewUtils {

    private ViewUtils() {
    }

    public static void inject(final Activity activity) {
        for (Class<?> c = activity.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject != null) {
                    field.setAccessible(true);
                    try {
                        // A view that is not found still sets the field, to null, and a failure
                        // throws; xUtils 2.x sets the field only for a found view and logs
                        // failures.
                        field.set(activity, activity.findViewById(inject.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            for (final Method method : c.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick == null) {
                    continue;
                }
                method.setAccessible(true);
                for (int id : onClick.value()) {
                    View view = activity.findViewById(id);
                    if (view != null) {
                        view.setOnClickListener(v -> invoke(method, activity, v));
                    }
                }
            }
        }
    }

    private static void invoke(Method method, Object target, View view) {
        try {
            if (method.getParameterTypes().length == 0) {
                method.invoke(target);
            } else {
                method.invoke(target, view);
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
