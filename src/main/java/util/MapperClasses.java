package util;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * The data binding mappers name some bindings and other modules' mappers by class and create them by
 * reflection: a missing class gives no binding, as a layout of no mapper does, and no mapper.
 */
public final class MapperClasses {
    private MapperClasses() {
    }

    public static ViewDataBinding bindingByName(String className, DataBindingComponent component, View view) {
        try {
            return (ViewDataBinding) Class.forName(className)
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void addByName(List<DataBinderMapper> mappers, String className) {
        try {
            mappers.add((DataBinderMapper) Class.forName(className).getConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            // no such mapper
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
