/*
 * Feeds tag lists and wanted names through the data-binding adapter into a TagsLayout, then reads
 * back which positions and texts the layout reports as selected. Each test builds a fresh layout
 * on a plain Robolectric activity, so no selection carries over between tests.
 */
package oms.mmc.liba_name.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oms.mmc.liba_name.ext.bindingadapter.TagsLayoutBindAdapter;

/**
 * The tag rows of the name screens: which tags a bound selection marks, and what the layout
 * reports back as chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class TagsLayoutSelectionTest {

    private TagsLayout tagsLayout;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        tagsLayout = new TagsLayout(activity);
    }

    /**
     * Sorts a copy, so the position checks do not depend on the order in which the layout reports
     * them.
     */
    private static List<Integer> sorted(List<Integer> positions) {
        List<Integer> copy = new ArrayList<>(positions);
        Collections.sort(copy);
        return copy;
    }

    @Test
    public void boundSelectionMarksEveryMatchingTagAndIgnoresUnknownNames() {
        List<String> tags = new ArrayList<>(Arrays.asList("金", "木", "金", "水"));
        // 金 sits at positions 0 and 2, so both must be marked; 火 matches no tag and is simply
        // skipped.
        TagsLayoutBindAdapter.setSelectedList(tagsLayout, Arrays.asList("金", "火"), tags);

        assertEquals(Arrays.asList(0, 2), sorted(tagsLayout.getSelectedPositionList()));
        assertEquals(Arrays.asList("金", "金"), tagsLayout.getSelectedTagsData());
        assertEquals(4, tagsLayout.getRealTagLayout().getChildCount());
        assertTrue(tagsLayout.getRealTagLayout().getChildAt(2).isSelected());
    }

    @Test
    public void emptyTagListKeepsWhatTheLayoutHolds() {
        TagsLayoutBindAdapter.setSelectedList(tagsLayout, Collections.singletonList("木"),
                new ArrayList<>(Arrays.asList("金", "木")));
        // An empty tag list leaves the earlier tags and the 木 selection in place instead of
        // clearing the layout.
        TagsLayoutBindAdapter.setSelectedList(tagsLayout, Collections.singletonList("金"), new ArrayList<>());

        assertEquals(Collections.singletonList("木"), tagsLayout.getSelectedTagsData());
    }
}
