package com.example.kamus;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.oguzata.kamus.R;

import app.binding.ActivityMainBindingImpl;
import app.binding.FragmentFavoriteBindingImpl;
import app.binding.FragmentHomeBindingImpl;
import app.binding.FragmentProverbDetailBindingImpl;
import app.binding.ActivityRuleDetailBindingImpl;
import app.binding.FragmentSearchBindingImpl;
import app.binding.FragmentWordDetailBindingImpl;
import app.binding.LayoutToolbarBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * A Binder Mapper that handles loading layouts for data binding.
 * <p>
 * <p>
 * It maps layouts to their associated data binding classes.
 * </p>
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Static SparseIntArray mapping layout resource IDs to layout type constants
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    // Static initializer block that populates the SparseIntArray
    static {

        // Maps activity_main layout resource ID to 1
        layoutIds.put(R.layout.activity_main, 1);

        // Maps fragment_favorite layout resource ID to 2
        layoutIds.put(R.layout.fragment_favorite, 2);

        // Maps fragment_home layout resource ID to 3
        layoutIds.put(R.layout.fragment_home, 3);

        // Maps fragment_proverb_detail layout resource ID to 4
        layoutIds.put(R.layout.fragment_proverb_detail, 4);

        // Maps fragment_rule_detail layout resource ID to 5
        layoutIds.put(R.layout.fragment_rule_detail, 5);

        // Maps fragment_search layout resource ID to 6
        layoutIds.put(R.layout.fragment_search, 6);

        // Maps fragment_word_detail layout resource ID to 7
        layoutIds.put(R.layout.fragment_word_detail, 7);

        // Maps fragment_writing_rules layout resource ID to 8
        layoutIds.put(R.layout.fragment_writing_rules, 8);
    }

    /**
     * This constructor just calls the superclass constructor.
     */
    public DataBinderMapperImpl() {
        super();
    }

    /**
     * This method returns the other Binder Mappers this one depends on.
     * <p>
     * <p>
     * It returns a list containing a new instance of the base adapters' `DataBinderMapperImpl`.
     * </p>
     *
     * @return a list of Binder Mappers that can be used to map layouts to data binders.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single mapper added. A new list and a new mapper are
        // created on every call.
        ArrayList<DataBinderMapper> binderMappers = new ArrayList<>(1);

        binderMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());

        return binderMappers;
    }

    /**
     * This method creates the binding for the specified {@link View} and layout.
     * <p>
     * <p>
     * The view's tag must match the tag expected for the layout.
     * </p>
     *
     * @param binderComponent The data binding component that manages the data binding process.
     * @param view            The root view of the inflated layout.
     * @param layoutId        The layout resource ID of the view.
     * @return The binding for the specified view, or null if the layout is not known.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent binderComponent, View view,
            int layoutId) {

        // Retrieves the layout type constant for layoutId from the 'layoutIds'
        // SparseIntArray.
        int incomingViewLayoutType = layoutIds.get(layoutId);

        // Checks if the retrieved value is greater than zero.
        if (incomingViewLayoutType > 0) {

            // Retrieves the tag of the view.
            Object incomingViewTag = view.getTag();

            // The view must have a tag set.
            if (incomingViewTag == null) {
                // Only layouts registered in layoutIds get this far, so an untagged root of a
                // known layout throws instead of returning null.
                throw new RuntimeException("view must have a tag");
            }

            // Switch statement to handle different layout types based on their associated constants.
            switch (incomingViewLayoutType) {
                // SparseIntArray.get returns 0 for ids it does not hold, and 0 is not a case, so
                // unknown layouts fall through to null. The case numbers must stay in step with
                // the values put into layoutIds, so adding a layout needs both an entry and a
                // case.
                case 1: {

                    // Check if the retrieved tag is not "layout/activity_main_0".
                    if (!"layout/activity_main_0".equals(incomingViewTag)) {
                        // The tag must equal this exact string. A tag of any other value or type
                        // fails equals and throws, and the received tag is put in the message.
                        throw new IllegalArgumentException("The tag for activity_main is invalid." +
                                " Received: " + incomingViewTag);
                    }

                    // Return a new ActivityMainBindingImpl instance
                    return new ActivityMainBindingImpl(binderComponent, view);
                }
                // The same rule applies as in case 1: an exact tag match or an
                // IllegalArgumentException.
                case 2: {

                    // Check if the retrieved tag is not "layout/fragment_favorite_0".
                    if (!"layout/fragment_favorite_0".equals(incomingViewTag)) {
                        throw new IllegalArgumentException("The tag for fragment_favorite is" +
                                " invalid. Received: " + incomingViewTag);
                    }

                    // Return a new FragmentFavoriteBindingImpl instance.
                    return new FragmentFavoriteBindingImpl(binderComponent, view);
                }
                case 3: {

                    // Check if the retrieved tag is not "layout/fragment_home_0".
                    if (!"layout/fragment_home_0".equals(incomingViewTag)) {
                        throw new IllegalArgumentException("The tag for fragment_home is invalid." +
                                " Received: " + incomingViewTag);
                    }

                    // Return a new FragmentHomeBindingImpl instance.
                    return new FragmentHomeBindingImpl(binderComponent, view);
                }
                // An exact tag match is needed here too. The binding gets the same component and
                // root view that were passed in.
                case 4: {

                    // Check if the retrieved tag is not "layout/fragment_proverb_detail_0".
                    if (!"layout/fragment_proverb_detail_0".equals(incomingViewTag)) {
                        throw new IllegalArgumentException("The tag for fragment_proverb_detail " +
                                "is invalid. Received: " + incomingViewTag);
                    }

                    // Return a new FragmentProverbDetailBindingImpl instance.
                    return new FragmentProverbDetailBindingImpl(binderComponent, view);
                }
                case 5: {

                    // Check if the retrieved tag is not "layout/fragment_rule_detail_0".
                    if (!"layout/fragment_rule_detail_0".equals(incomingViewTag)) {
                        throw new IllegalArgumentException("The tag for fragment_rule_detail is" +
                                " invalid. Received: " + incomingViewTag);
                    }

                    // Return a new ActivityRuleDetailBindingImpl instance.
                    return new ActivityRuleDetailBindingImpl(binderComponent, view);
                }
                case 6: {

                    // Check if the retrieved tag is not "layout/fragment_search_0".
                    if (!"layout/fragment_search_0".equals(incomingViewTag)) {
                        throw new IllegalArgumentException("The tag for fragment_search is invalid" +
                                ". Received: " + incomingViewTag);
                    }

                    // Return a new FragmentSearchBindingImpl instance.
                    return new FragmentSearchBindingImpl(binderComponent, view);
                }
                case 7: {

                    // Check if the retrieved tag is not "layout/fragment_word_detail_0".
                    if (!"layout/fragment_word_detail_0".equals(incomingViewTag)) {
                        throw new IllegalArgumentException("The tag for fragment_word_detail is " +
                                "invalid. Received: " + incomingViewTag);
                    }

                    // Return a new FragmentWordDetailBindingImpl instance.
                    return new FragmentWordDetailBindingImpl(binderComponent, view);
                }
                case 8: {

                    // Check if the retrieved tag is not "layout/fragment_writing_rules_0".
                    if (!"layout/fragment_writing_rules_0".equals(incomingViewTag)) {
                        throw new IllegalArgumentException("The tag for fragment_writing_rules is" +
                                " invalid. Received: " + incomingViewTag);
                    }

                    // Return a new LayoutToolbarBindingImpl instance.
                    return new LayoutToolbarBindingImpl(binderComponent, view);
                }
            }
        }

        // If no matching layout type is found, return null.
        return null;
    }
}
