/*
 * Stand-in for androidx.databinding's ViewDataBinding (databinding-runtime is not served by any
 * registry here). Only the members the app's binding classes call: it maps the views of an
 * inflated layout into the binding's fields, runs pending bindings, and inflates a layout through
 * the app's DataBinderMapperImpl.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private static final DataBinderMapper MAPPER = new com.example.kamus.DataBinderMapperImpl();

    private final View root;
    private LifecycleOwner lifecycleOwner;

    /**
     * Only root is kept and bindingComponent is ignored, whereas the library's ViewDataBinding
     * stores the component for the binding to use.
     */
    protected ViewDataBinding(Object bindingComponent, View root) {
        this.root = root;
    }

    /** Writes the pending values into the views. */
    public abstract void executeBindings();

    /** Whether values are waiting to be written into the views. */
    public abstract boolean hasPendingBindings();

    /** A variable changed: nothing observes the bindings, so there is nothing to notify. */
    public void notifyChange() {
    }

    /** Asks for a rebind; it runs at once, on the caller's thread. */
    public void requestRebind() {
        // The library instead posts the rebind to the next frame and skips it while the lifecycle
        // owner is not started.
        executePendingBindings();
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public View getRoot() {
        return root;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only stores the owner, whereas the library also observes its lifecycle so that deferred
        // rebinds run once it starts.
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Returns the views of root's tree by index: root at 0, a view tagged "binding_N" at N, and a
     * view whose id is a key of viewsWithIds at that key's value.
     */
    public static Object[] mapBindings(View root, int count, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        bindings[0] = root;
        mapChildren(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            bindings[Integer.parseInt(((String) tag).substring("binding_".length()))] = view;
        }
        int index = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
        if (index > 0) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapChildren(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        T binding = (T) bind(MAPPER, (DataBindingComponent) bindingComponent, view, layoutId);
        if (binding == null) {
            throw new IllegalArgumentException("No data binding for layout " + layoutId);
        }
        return binding;
    }

    private static ViewDataBinding bind(DataBinderMapper mapper, DataBindingComponent component, View view,
            int layoutId) {
        ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
        if (binding != null) {
            return binding;
        }
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            binding = bind(dependency, component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
